package lib.page.core;

/**
 * The self type is bound to this class, so chained calls inherited from TransitionConfig return
 * TypedRequestBuilder.
 */
public final class TypedRequestBuilder<TranscodeType> extends TransitionConfig<TypedRequestBuilder<TranscodeType>, TranscodeType> {}
