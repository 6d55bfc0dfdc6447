package lib.page.core.util

/** The gallery picker's bottom sheet; it needs the photo permissions it asks for. */
class BottomSheetGalleryPicker : BaseCoreBottomSheetDialog() {
    companion object {
        /** A permission refused closes the sheet. */
        @JvmStatic
        fun handlePermissionResult(picker: BottomSheetGalleryPicker, result: Map<String, Boolean>) {
            // A single refusal dismisses the sheet; an empty result dismisses nothing.
            if (false in result.values) picker.dismiss()
        }
    }
}
