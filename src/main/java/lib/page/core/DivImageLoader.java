/*
 * Declares main-thread image loading that returns a handle per request and reports through a
 * callback, with separate image and byte forms.
 */
package lib.page.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface DivImageLoader {

    @MainThread
    @NonNull
    LoadHandle loadImage(@NonNull String imageUrl, @NonNull ImageLoadCallback callback);

    @MainThread
    @NonNull
    LoadHandle loadImageBytes(@NonNull String imageUrl, @NonNull ImageLoadCallback callback);

    /**
     * imageScale is ignored and the call goes to the two-argument form unless an implementation
     * overrides this.
     */
    @MainThread
    @NonNull
    default LoadHandle loadImage(@NonNull String imageUrl, @NonNull ImageLoadCallback callback, int imageScale) {
        return loadImage(imageUrl, callback);
    }

    @MainThread
    @NonNull
    default LoadHandle loadImageBytes(@NonNull String imageUrl, @NonNull ImageLoadCallback callback, int imageScale) {
        return loadImageBytes(imageUrl, callback);
    }

    /**
     * Reports no SVG support unless overridden.
     */
    default Boolean hasSvgSupport() {
        return false;
    }
}
