/*
 * Drives the slide-to-finish gesture: a slide start reveals the slide field and plays the Lottie
 * and text animations or shows a PrefStore count, and each progress update records whether the
 * thumb passed 70%. The flags are caller-supplied Ref.BooleanRef objects, so other holders see
 * these writes. At slide end the UI is hidden again, and then either the current pager item is
 * bookmarked and the activity finishes, or the slider resets.
 */
package net.melsara.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.airbnb.lottie.LottieComposition
import kotlin.jvm.internal.Ref
import lib.page.core.OnSlideListener
import lib.page.core.PrefStore
import lib.page.core.ValueHolder
import lib.page.core.ui.slidetounlock.SlideLayout
import lib.page.core.util.EventLogger
import lib.page.core.util.UiUtil

import net.melsara.databinding.ActivityMainBinding

class SlideListener(private val binding: ActivityMainBinding,
                    private val activity: MainActivity,
                    private val compositionRef: ValueHolder<LottieComposition>,
                    private val finishFlag: Ref.BooleanRef,
                    private val reachedFlag: Ref.BooleanRef) : OnSlideListener {
    override fun onSlide(view: SlideLayout, progress: Float) {
        // Strictly greater: 0.7 leaves both flags false and 0.71 sets them; each update overwrites
        // them, so sliding back clears them.
        finishFlag.element = progress > 0.7;
        reachedFlag.element = progress > 0.7;
    }

    override fun onSlideEnd(view: SlideLayout) {
        binding.sliderThumb.isPressed = false
        activity.binding.fieldSlide.visibility = View.GONE
        activity.binding.fieldToday.visibility = View.GONE
        activity.binding.textCurrent.visibility = View.GONE
        activity.binding.lottieSlide.visibility = View.GONE
        // Stops the Lottie animation, which onSlideStart restarts from progress zero.
        activity.binding.lottieSlide.cancelAnimation();


        if (finishFlag.element) {
            EventLogger.sendEventLog("finish_main_slide")
            // getOrNull yields null when the pager index is past the current list, so no bookmark
            // is saved but the activity still finishes.
            val current = activity.pagerAdapter.asyncListDiffer.currentList.getOrNull(
                activity.binding.viewpager.currentItem
            )
            current?.let {
                activity.viewModel.saveNextBookMark(it)
            }
            activity.finish()
        } else {
            // Returns the slider to its start for another attempt.
            view.reset()
        }
    }

    override fun onSlideStart(view: SlideLayout) {
        binding.sliderThumb.isPressed = true
        // ビューの設定
        activity.binding.fieldSlide.visibility = View.VISIBLE;
        if (activity.animationEnable) {
            // Without a loaded composition this falls through to the static text path.
            if (compositionRef.value != null) {
                // アニメーションの設定
                if (activity.binding.lottieSlide.composition == null) {
                    // Sets the composition only when the view has none, so later slides reuse it.
                    activity.binding.lottieSlide.setComposition(compositionRef.value!!)
                }
                activity.binding.lottieSlide.visibility = View.VISIBLE

                activity.binding.lottieSlide.progress = 0.0f
                activity.binding.lottieSlide.playAnimation();
                // テキストアニメーション
                val translationY = ObjectAnimator.ofFloat(
                    activity.binding.textCurrent,
                    "translationY",
                    UiUtil.getPixel(30).toFloat(),
                    0f
                ).setDuration(500)
                val alpha = ObjectAnimator.ofFloat(
                    activity.binding.textCurrent,
                    View.ALPHA,
                    0f,
                    1f
                ).setDuration(500)
                val animatorSet = AnimatorSet()
                animatorSet.play(translationY).with(alpha)
                // Both 500 ms animators run together: the text rises from a UiUtil.getPixel(30)
                // offset while fading in.
                AnimatorSet().apply { play(animatorSet); start() }
                // Returning skips the text update below, so the animated path keeps textCurrent's
                // existing text.
                return
            }
        }
        activity.binding.textCurrent.apply {
            text = "+" + PrefStore.getInt(0, "KEY_LEAREND_UNTILL")
            visibility = View.VISIBLE
        }
    }

}
