package lib.page.core

import android.net.Uri

/**
 * One DivKit action: the id it is logged under and the url it runs.
 */
class DivAction(val logId: String, val url: Uri?)
