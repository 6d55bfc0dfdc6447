/*
 * Walks the RFC 2253 string form of an X.500 principal with a single cursor, pos, which each
 * reader moves forward as it consumes characters. readAttributeType reads one type up to its '='
 * and leaves pos on the first character of the value. readEscapedChar expects pos on a backslash
 * and leaves pos on the last character it consumed, using readHexByte for hex pairs. Malformed or
 * truncated input throws IllegalStateException with the whole DN in the message.
 */
package lib.page.core;

import javax.security.auth.x500.X500Principal;

/**
 * Reads attribute types and escaped characters of a distinguished name in RFC 2253 form.
 * The characters to parse are taken from {@link #chars}.
 */
public final class DnParser {
    /**
     * The characters of dn, set by the constructor.
     */
    public char[] chars;
    /**
     * Length of dn. Every reader treats this as the end of input.
     */
    public final int length;
    public int mark;
    /**
     * Shared read cursor into chars, moved forward by each reader.
     */
    public int pos;
    /**
     * End, exclusive, of the last attribute type read.
     */
    public int tokenEnd;
    /**
     * Start of the last attribute type read. It moves past an "OID." prefix when that prefix is
     * stripped.
     */
    public int tokenStart;
    public final String dn;

    public DnParser(X500Principal principal) {
        this.dn = principal.getName("RFC2253");
        this.length = this.dn.length();
        this.chars = this.dn.toCharArray();
    }

    // Decodes the two hex digits at start and start + 1 into one byte value.
    public final int readHexByte(int start) {
        // Both digits must lie inside the DN, or it is malformed.
        int lowIndex = start + 1;
        if (lowIndex >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        // Each digit maps '0'-'9' to 0-9 and 'a'-'f' or 'A'-'F' to 10-15. Any other character
        // throws.
        int high = this.chars[start];
        if (high >= 48 && high <= 57) {
            high -= 48;
        } else if (high >= 97 && high <= 102) {
            high -= 87;
        } else if (high < 65 || high > 70) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            high -= 55;
        }
        int low = this.chars[lowIndex];
        if (low >= 48 && low <= 57) {
            low -= 48;
        } else if (low >= 97 && low <= 102) {
            low -= 87;
        } else if (low < 65 || low > 70) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            low -= 55;
        }
        // For "4F" this gives (4 << 4) + 15 = 79.
        return (high << 4) + low;
    }

    // Reads the character after a backslash; hex escapes are decoded as UTF-8, '?' on invalid sequences.
    public final char readEscapedChar() {
        char extraBytes;
        // Steps from the backslash to the escaped character. A backslash at the very end throws
        // below.
        int index = this.pos + 1;
        this.pos = index;
        if (index != this.length) {
            char ch = this.chars[index];
            // An escaped special character stands for itself and is returned as is, with pos left
            // on it.
            if (!(ch == ' ' || ch == '%' || ch == '\\' || ch == '_' || ch == '\"' || ch == '#')) {
                switch (ch) {
                    case '*':
                    case '+':
                    case ',':
                        break;
                    default:
                        switch (ch) {
                            case ';':
                            case '<':
                            case '=':
                            case '>':
                                break;
                            default:
                                // Anything else must begin a two-digit hex escape. After the next
                                // line, pos sits on its second digit.
                                int value = readHexByte(index);
                                this.pos++;
                                if (value < 128) {
                                    return (char) value;
                                }
                                // Lead bytes 192-223, 224-239 and 240-247 start 2-, 3- and 4-byte
                                // UTF-8 sequences, and the mask keeps only their payload bits.
                                // Lead bytes of 128-191 or 248-255 give '?'.
                                if (value >= 192 && value <= 247) {
                                    if (value <= 223) {
                                        extraBytes = 1;
                                        value &= 31;
                                    } else if (value <= 239) {
                                        extraBytes = 2;
                                        value &= 15;
                                    } else {
                                        extraBytes = 3;
                                        value &= 7;
                                    }
                                    for (int k = 0; k < extraBytes; k++) {
                                        int next = this.pos + 1;
                                        this.pos = next;
                                        // Each continuation byte must be another backslash escape,
                                        // and a missing one gives '?'.
                                        if (next == this.length || this.chars[next] != '\\') {
                                            return '?';
                                        }
                                        int hexStart = next + 1;
                                        this.pos = hexStart;
                                        int nextValue = readHexByte(hexStart);
                                        this.pos++;
                                        // Continuation bytes must have the form 10xxxxxx, and
                                        // their low six bits are appended to the value.
                                        if ((nextValue & 192) != 128) {
                                            return '?';
                                        }
                                        value = (value << 6) + (nextValue & 63);
                                    }
                                    // For "\C3\A9": 195 & 31 = 3, then (3 << 6) + (169 & 63) =
                                    // 233, which is the character é.
                                    return (char) value;
                                }
                                return '?';
                        }
                }
            }
            return ch;
        }
        throw new IllegalStateException("Unexpected end of DN: " + this.dn);
    }

    public final String readAttributeType() {
        // Skips spaces before the type.
        while (true) {
            int current = this.pos;
            if (current >= this.length || this.chars[current] != ' ') {
                break;
            }
            this.pos = current + 1;
        }
        int start = this.pos;
        // If only spaces are left, there are no more attributes, and null signals this.
        if (start == this.length) {
            return null;
        }
        this.tokenStart = start;
        this.pos = start + 1;
        while (true) {
            int current = this.pos;
            if (current >= this.length) {
                break;
            }
            char ch = this.chars[current];
            // The type runs up to the first '=' or space.
            if (ch == '=' || ch == ' ') {
                break;
            }
            this.pos = current + 1;
        }
        int end = this.pos;
        // A type with no '=' after it is an error.
        if (end >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.tokenEnd = end;
        // Spaces between the type and '=' are allowed, but an '=' must follow them.
        if (this.chars[end] == ' ') {
            while (true) {
                int current = this.pos;
                if (current >= this.length) {
                    break;
                }
                char ch = this.chars[current];
                if (ch == '=' || ch != ' ') {
                    break;
                }
                this.pos = current + 1;
            }
            int current = this.pos;
            if (this.chars[current] != '=' || current == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        // Steps over '=' and any spaces after it, leaving pos on the first character of the value.
        this.pos++;
        while (true) {
            int current = this.pos;
            if (current >= this.length || this.chars[current] != ' ') {
                break;
            }
            this.pos = current + 1;
        }
        int typeEnd = this.tokenEnd;
        int typeStart = this.tokenStart;
        // Strip an "OID." prefix from the attribute type.
        if (typeEnd - typeStart > 4 && this.chars[typeStart + 3] == '.'
                && (this.chars[typeStart] == 'O' || this.chars[typeStart] == 'o')
                && (this.chars[typeStart + 1] == 'I' || this.chars[typeStart + 1] == 'i')
                && (this.chars[typeStart + 2] == 'D' || this.chars[typeStart + 2] == 'd')) {
            this.tokenStart = typeStart + 4;
        }
        return new String(this.chars, this.tokenStart, typeEnd - this.tokenStart);
    }

}
