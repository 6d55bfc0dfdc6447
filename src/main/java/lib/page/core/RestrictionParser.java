package lib.page.core;

import com.iabtcf.utils.FieldDefs;

/**
 * The fields of the publisher restrictions section of an IAB TCF v2 core segment, with their
 * widths and places as the IAB decoder's field definitions give them.
 */
public enum RestrictionParser {
    CORE_NUM_PUB_RESTRICTION(FieldDefs.CORE_NUM_PUB_RESTRICTION),
    PURPOSE_ID(FieldDefs.PURPOSE_ID),
    RESTRICTION_TYPE(FieldDefs.RESTRICTION_TYPE);

    /**
     * A vendor range block at the given offset: a 12-bit entry count, then for each entry an
     * is-a-range bit, a start vendor id and, for a range, an end vendor id. Gives its bit length.
     */
    public static final Reader RANGE = (record, offset) -> {
        int count = record.readCount(offset);
        // end starts just past the entry count field; each entry then adds its own width.
        int end = offset + FieldDefs.NUM_ENTRIES.getLength(record);
        for (int i = 0; i < count; i++) {
            // The is-a-range bit comes first in an entry and decides its width, so it is read
            // before end moves on.
            boolean isRange = record.readBits1(end);
            // In TCF v2 the flag is 1 bit and vendor ids are 16 bits, so a single vendor takes 17
            // bits and a range takes 33.
            end += FieldDefs.IS_A_RANGE.getLength(record) + FieldDefs.START_OR_ONLY_VENDOR_ID.getLength(record)
                    + (isRange ? FieldDefs.END_VENDOR_ID.getLength(record) : 0);
        }
        // This is a length counted from offset, not an end position. A count of 0 gives only the
        // count field's width.
        return end - offset;
    };

    private final FieldDefs field;

    RestrictionParser(FieldDefs field) {
        this.field = field;
    }

    /** The field's bit width. */
    public int read(ConsentRecord record) {
        return field.getLength(record);
    }

    /** The bit offset at which the field starts. */
    public int getHeaderSize(ConsentRecord record) {
        return field.getOffset(record);
    }

    /** A length of part of a record, in bits; a cacheable one is the same each time for one record. */
    public interface Function extends java.util.function.Function<Object, Object> {
        boolean isCacheable();
    }

    /** Reads the bit length of a block that starts at the given offset. */
    public interface Reader {
        int read(ConsentRecord record, int offset);
    }
}
