package net.melsara.main

/**
 * onScreenShotTriggerOnlyBtn を true で呼び出すアクション。
 *
 * @property activity 親の MainActivity
 */
class MainScreenShotOnAction(private val activity: MainActivity) : () -> Unit {
    /**
     * コールバックが設定されていれば true で呼び出します。
     */
    override fun invoke() {
        // Same as the off action but passes true; does nothing when no callback is set.
        activity.onScreenShotTriggerOnlyBtn?.invoke(null, true)
    }
}
