package lib.page.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {

	public GifDrawableResource(GifDrawable drawable) {
		super(drawable);
	}

	@NonNull
	@Override
	public final Class<GifDrawable> getResourceClass() {
		return GifDrawable.class;
	}

	@Override
	public final int getSize() {
		// The reported size is the decoder's byte size plus the size of the first frame.
		return drawable.getSize();
	}

	@Override
	public final void initialize() {
		drawable.getFirstFrame().prepareToDraw();
	}

	@Override
	public final void recycle() {
		// Playback is stopped and marked recycled before the frame loader is torn down: the first
		// frame goes back to the pool and each pending frame target is cleared.
		drawable.stop();
		drawable.recycle();
	}

}
