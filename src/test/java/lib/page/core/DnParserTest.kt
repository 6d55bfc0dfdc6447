/*
 * Tests a DN parser that walks a char array with a public cursor pos: reading attribute types,
 * single escaped characters, two-digit hex bytes and multi-byte UTF-8 escapes. over puts arbitrary
 * text in the array while a principal of the same length satisfies the constructor, and escaped
 * starts reading just past "CN=". Bad hex, a lone backslash or a type without '=' throw
 * IllegalStateException.
 */
package lib.page.core

import javax.security.auth.x500.X500Principal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class DnParserTest {
    @Test
    fun readsAttributeTypesAndEscapedValues() {
        // The name holds an escaped comma.
        val parser = DnParser(X500Principal("CN=a\\,b"))
        assertEquals("CN", parser.readAttributeType())
        // After the type, pos sits on the value's first character, past '='.
        assertEquals('a', parser.chars[parser.pos])
        // Moves pos onto the backslash so the escape can be read.
        parser.pos++
        assertEquals(',', parser.readEscapedChar())
        // The read leaves pos on the escaped comma, so 'b' is one past it.
        assertEquals('b', parser.chars[parser.pos + 1])
    }

    @Test
    fun stripsOidPrefixAndReturnsNullAtTheEnd() {
        val parser = over("OID.2.5.4.3 = v")
        // The "OID." prefix is stripped and spaces around '=' are skipped.
        assertEquals("2.5.4.3", parser.readAttributeType())
        assertEquals('v', parser.chars[parser.pos])
        // Only blanks left gives null, not an error.
        assertNull(over("    ").readAttributeType())
    }

    @Test
    fun decodesHexAndUtf8Escapes() {
        // Two hex digits at offset 3: 0x3F is 63, and mixed case is read too.
        assertEquals(63, over("CN=3F").readHexByte(3))
        assertEquals(0xAB, over("CN=aB").readHexByte(3))
        // Escaped bytes C3 and A9 form one UTF-8 character.
        assertEquals('é', escaped("\\C3\\A9"))
        assertEquals('A', escaped("\\41"))
        // A lead byte with no escape after it, a bad continuation byte or a lone continuation byte
        // each give '?'.
        assertEquals('?', escaped("\\C3A9"))
        assertEquals('?', escaped("\\C3\\41"))
        assertEquals('?', escaped("\\80"))
    }

    @Test
    fun malformedInputThrows() {
        assertThrows(IllegalStateException::class.java) { over("CN=G0").readHexByte(3) }
        // Only one hex digit remains.
        assertThrows(IllegalStateException::class.java) { over("CN=0").readHexByte(3) }
        assertThrows(IllegalStateException::class.java) { escaped("\\") }
        assertThrows(IllegalStateException::class.java) { over("CNxx").readAttributeType() }
    }

    /** A parser whose characters are [text]; the DN it is made from only gives it that length. */
    private fun over(text: String) =
        DnParser(X500Principal("CN=" + "a".repeat(text.length - 3))).apply { chars = text.toCharArray() }

    /**
     * Reads one escape with pos at 3, just past the "CN=" prefix.
     */
    private fun escaped(value: String): Char = over("CN=$value").run {
        pos = 3
        readEscapedChar()
    }
}
