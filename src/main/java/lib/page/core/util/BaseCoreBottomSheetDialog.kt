package lib.page.core.util

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the library's bottom sheets. */
open class BaseCoreBottomSheetDialog : BottomSheetDialogFragment()
