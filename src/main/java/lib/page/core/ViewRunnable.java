package lib.page.core;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A deferred action on a view, chosen by kind. Kind 29 shows the bookmark animation and plays it.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                LottieAnimationView lottie = (LottieAnimationView) view;
                lottie.setVisibility(View.VISIBLE);
                lottie.playAnimation();
                break;
            default:
        }
    }
}
