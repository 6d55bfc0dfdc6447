package lib.page.core;

import com.bumptech.glide.TransitionOptions;

/**
 * The self type is bound to this class, so chained calls inherited from TransitionOptions return
 * TypedRequestBuilder.
 */
public final class TypedRequestBuilder<TranscodeType> extends TransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {}
