package lib.page.core

import android.app.AlertDialog
import android.content.Context

/** A setting's dialog: the user picks one of the items, which is stored; listener hears of it. */
abstract class SettingChoiceDialog(private val context: Context, private val title: Int, private val items: Array<String>) {
    var listener: (() -> Unit)? = null

    /** The item that is chosen now. */
    protected abstract val checked: Int

    protected abstract fun choose(index: Int)

    fun show(): AlertDialog = AlertDialog.Builder(context).setTitle(title)
        .setSingleChoiceItems(items, checked) { dialog, which ->
            choose(which)
            listener?.invoke()
            dialog.dismiss()
        }
        .show()
}
