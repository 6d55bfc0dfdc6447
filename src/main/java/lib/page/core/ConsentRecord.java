package lib.page.core;

import com.iabtcf.utils.BitReader;

/**
 * The bits of an IAB TCF v2 consent string's core segment, read with the IAB decoder's reader.
 */
public final class ConsentRecord extends BitReader {
    public ConsentRecord(byte[] bits) {
        super(bits);
    }

    /** Reads the 12-bit count that starts at the given bit offset. */
    public int readCount(int offset) {
        // The offset counts bits from the start, not bytes.
        return readBits12(offset);
    }
}
