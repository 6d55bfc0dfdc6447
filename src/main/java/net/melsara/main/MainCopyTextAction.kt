package net.melsara.main

/**
 * 画面のテキストをコピーするアクション。
 *
 * @property activity 親の MainActivity
 */
class MainCopyTextAction(private val activity: MainActivity) : () -> Unit {
    /**
     * テキストのコピー処理を実行します。
     */
    override fun invoke() {
        // All copy logic lives in the activity.
        activity.copyText()
    }
}
