package net.melsara.main

/**
 * onScreenShotTriggerOnlyBtn を false で呼び出すアクション。
 *
 * @property activity 親の MainActivity
 */
class MainScreenShotOffAction(private val activity: MainActivity) : () -> Unit {
    /**
     * コールバックが設定されていれば false で呼び出します。
     */
    override fun invoke() {
        // Does nothing when no callback is set; the first argument is always null here.
        activity.onScreenShotTriggerOnlyBtn?.invoke(null, false)
    }
}
