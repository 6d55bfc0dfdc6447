package lib.page.core;

import com.bumptech.glide.request.target.Target;

/**
 * This is deprecated and declares nothing, so subclasses must implement all of Target
 * themselves.
 */
@Deprecated
public abstract class ResourceWrapper<ResourceT> implements Target<ResourceT> {
}
