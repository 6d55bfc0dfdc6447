package lib.page.core.util

import androidx.fragment.app.DialogFragment

/** Base of the library's dialogs. */
open class BaseCoreDialogFragment : DialogFragment()
