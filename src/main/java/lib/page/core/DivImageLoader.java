package lib.page.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface DivImageLoader {

    @MainThread
    @NonNull
    LoadHandle loadImage(@NonNull String imageUrl, @NonNull ImageLoadCallback imageOptions);

    @MainThread
    @NonNull
    LoadHandle loadImageBytes(@NonNull String imageUrl, @NonNull ImageLoadCallback imageOptions);

    /**
     * The default ignores imageScale and loads at the normal scale.
     */
    @MainThread
    @NonNull
    default LoadHandle loadImage(@NonNull String imageUrl, @NonNull ImageLoadCallback imageOptions, int imageScale) {
        return loadImage(imageUrl, imageOptions);
    }

    @MainThread
    @NonNull
    default LoadHandle loadImageBytes(@NonNull String imageUrl, @NonNull ImageLoadCallback imageOptions, int imageScale) {
        return loadImageBytes(imageUrl, imageOptions);
    }

    /**
     * Reports no SVG support unless an implementation overrides this.
     */
    default Boolean hasSvgSupport() {
        return false;
    }
}
