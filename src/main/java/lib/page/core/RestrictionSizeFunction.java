/*
 * Computes how far the restriction section of a consent record extends past the header: it starts
 * after the header with the count field, then for each of readCount entries adds the purpose-id
 * and restriction-type widths and the length the range read reports at the running offset.
 * Example: header 10, count field 12 and one entry of 6, 2 and 20 end at 50, so 40 is returned.
 */
package lib.page.core;

public final class RestrictionSizeFunction implements RestrictionParser.Function {
    public final RestrictionParser owner;

    public RestrictionSizeFunction(RestrictionParser restrictionParser) {
        this.owner = restrictionParser;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        ConsentRecord consentRecord = (ConsentRecord) obj;
        int headerSize = this.owner.getHeaderSize(consentRecord);
        int readCount = consentRecord.readCount(headerSize);
        int read = RestrictionParser.CORE_NUM_PUB_RESTRICTION.read(consentRecord) + headerSize;
        for (int i = 0; i < readCount; i++) {
            int purposeIdLength = RestrictionParser.PURPOSE_ID.read(consentRecord);
            int read2 = RestrictionParser.RESTRICTION_TYPE.read(consentRecord) + purposeIdLength + read;
            read = RestrictionParser.RANGE.read(consentRecord, read2) + read2;
        }
        return Integer.valueOf(read - headerSize);
    }
}
