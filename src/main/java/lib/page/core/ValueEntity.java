package lib.page.core;

import com.bumptech.glide.request.BaseRequestOptions;

public final class ValueEntity extends BaseRequestOptions<ValueEntity> {
    @Override
    public boolean equals(Object obj) {
        // This requires a ValueEntity, so another BaseRequestOptions subclass with the same fields is
        // never equal. hashCode still delegates, so equal objects hash alike.
        return obj instanceof ValueEntity && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
