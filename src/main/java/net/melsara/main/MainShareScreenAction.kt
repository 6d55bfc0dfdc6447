/*
 * Shares the current screen, either through the magnified view or by capturing the whole root view
 * as a half-size bitmap. When the tagged fragment exists, its shareScreen receives the image's
 * drawable, or its background if there is no drawable. Otherwise the activity is put into share
 * mode 4, the capture runs now or after fieldShareExtra's next layout, the bitmap goes to
 * ExtraScreenShare or shareBitmap depending on shareExtra, and share mode 0 is restored
 * afterwards.
 */
package net.melsara.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.ViewCompat
import com.callalin.delivery.ExtraScreenShare

/**
 * 画面共有処理のアクション。
 *
 * 拡大画面が表示されている場合は Fragment に委譲し、
 * そうでない場合は画面全体を半分のサイズのビットマップにキャプチャして共有します。
 *
 * @property activity 共有処理を実行する MainActivity
 * @property shareExtra true の場合は追加共有機能を使う
 */
class MainShareScreenAction(
    private val activity: MainActivity,
    private val shareExtra: Boolean
) {
    /**
     * アクションを実行します。
     *
     * 拡大画面が表示されている場合はその共有機能を呼び出し、
     * そうでない場合は画面全体をキャプチャして共有します。
     */
    fun run() {
        val fragment = activity.supportFragmentManager.findFragmentByTag("MagnifyContentFragment")
        if (fragment != null) {
            // If both the drawable and the background are null, nothing is shared.
            val drawable = activity.binding.image.drawable ?: activity.binding.image.background
            if (drawable != null) {
                (fragment as MagnifyContentFragment).shareScreen(drawable, shareExtra)
            }
        } else {
            // The half size is read before share mode 4 is set and is reused by the listener; for
            // example, a 1080x1920 root gives a 540x960 bitmap.
            val w = (activity.binding.root.width * 0.5f).toInt()
            val h = (activity.binding.root.height * 0.5f).toInt()
            // The mode is set before the layout check, so a layout requested by this mode change
            // makes the capture wait for the next pass.
            activity.setShareMode(4)
            // Capture runs immediately only if fieldShareExtra is laid out and has no pending
            // layout; otherwise it is deferred to a one-shot layout listener.
            if (ViewCompat.isLaidOut(activity.binding.fieldShareExtra) &&
                !activity.binding.fieldShareExtra.isLayoutRequested
            ) {
                // Skips creating a bitmap when the root has no size, because createBitmap rejects
                // zero dimensions.
                val bitmap = if (activity.binding.root.width > 0 && activity.binding.root.height > 0) {
                    Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
                } else {
                    null
                }
                if (bitmap != null) {
                    val canvas = Canvas(bitmap)
                    // Halving the canvas scale fits the full-size root drawing into the half-size
                    // bitmap.
                    canvas.scale(0.5f, 0.5f)
                    activity.binding.root.draw(canvas)
                    if (shareExtra) {
                        ExtraScreenShare.share(bitmap, activity.binding.root)
                    } else {
                        activity.shareBitmap(bitmap)
                    }
                }
                // The bitmap is recycled right after the share call returns, so both share paths
                // must finish using its pixels by then.
                bitmap?.recycle()
                // Share mode is reset even when no bitmap was made.
                activity.setShareMode(0)
            } else {
                activity.binding.fieldShareExtra.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removes itself first so later layout passes do not share again.
                            v.removeOnLayoutChangeListener(this)
                            val bitmap = if (activity.binding.root.width > 0 && activity.binding.root.height > 0) {
                                Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
                            } else {
                                null
                            }
                            if (bitmap != null) {
                                val canvas = Canvas(bitmap)
                                canvas.scale(0.5f, 0.5f)
                                activity.binding.root.draw(canvas)
                                if (shareExtra) {
                                    ExtraScreenShare.share(bitmap, activity.binding.root)
                                } else {
                                    activity.shareBitmap(bitmap)
                                }
                            }
                            bitmap?.recycle()
                            // Restores the normal mode after the deferred capture, as in the
                            // immediate path.
                            activity.setShareMode(0)
                        }
                    }
                )
            }
        }
    }
}
