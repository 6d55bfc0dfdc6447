package lib.page.core;

/**
 * Adds no state, so equality rests on the base class plus the exact type check.
 */
public final class TranscodeRequestBuilder<TranscodeType>
        extends TranscodeOptionsBase<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {

    @Override
    public final boolean equals(Object obj) {
        // Objects of another subclass never compare equal, even with identical options.
        return (obj instanceof TranscodeRequestBuilder) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Delegates so that objects which are equal also share a hash.
        return super.hashCode();
    }
}
