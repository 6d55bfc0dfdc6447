package lib.page.core

/** The outcome of a [PermissionRequester] request. */
interface PermissionResultListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
