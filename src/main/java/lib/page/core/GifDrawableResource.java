package lib.page.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class GifDrawableResource extends DrawableHolder<AnimatedGifDrawable> {

	public GifDrawableResource(AnimatedGifDrawable drawable) {
		super(drawable);
	}

	@NonNull
	@Override
	public final Class<AnimatedGifDrawable> getResourceClass() {
		return AnimatedGifDrawable.class;
	}

	@Override
	public final int getSize() {
		FrameLoader loader = ((AnimatedGifDrawable) content).state.frameLoader;
		// The reported size is the decoder's byte size plus the size of the first frame.
		return loader.decoder.getByteSize() + loader.firstFrameSize;
	}

	@Override
	public final void initialize() {
		((AnimatedGifDrawable) content).state.frameLoader.firstFrame.prepareToDraw();
	}

	@Override
	public final void recycle() {
		// Playback is stopped and marked recycled before the frame loader is torn down.
		AnimatedGifDrawable gif = (AnimatedGifDrawable)content;
		gif.stop();
		gif.recycled = true;

		FrameLoader drawable = gif.state.frameLoader;
		drawable.callbacks.clear();
		Bitmap bitmap = drawable.firstFrame;
		// The first frame goes back to the pool. Each target is cleared and nulled, so a repeated
		// call skips the parts already released.
		if (bitmap != null) {
			drawable.bitmapPool.put(bitmap);
			drawable.firstFrame = null;
		}
		drawable.isRunning = false;
		FrameLoader.DelayTarget current = drawable.current;
		RequestManagerBase manager = drawable.requestManager;
		if (current != null) {
			manager.clear(current);
			drawable.current = null;
		}
		FrameLoader.DelayTarget next = drawable.next;
		if (next != null) {
			manager.clear(next);
			drawable.next = null;
		}
		FrameLoader.DelayTarget pending = drawable.pendingTarget;
		if (pending != null) {
			manager.clear(pending);
			drawable.pendingTarget = null;
		}
		drawable.decoder.clear();
		drawable.isCleared = true;
	}

}
