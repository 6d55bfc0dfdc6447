/*
 * Glide transition options typed for this builder; two instances are equal only when both are of
 * this class and the superclass fields match.
 */
package lib.page.core;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeRequestBuilder<TranscodeType>
        extends TransitionOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TranscodeRequestBuilder) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Delegates to super; since equals adds only a type test, hashCode stays consistent with
        // it.
        return super.hashCode();
    }
}
