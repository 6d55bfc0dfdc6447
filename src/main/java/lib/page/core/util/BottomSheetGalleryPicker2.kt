package lib.page.core.util

/** The gallery picker's bottom sheet; it needs the photo permissions it asks for. */
class BottomSheetGalleryPicker2 : BaseCoreBottomSheetDialog() {
    companion object {
        /** A permission refused closes the sheet. */
        @JvmStatic
        fun handlePermissionResult(picker: BottomSheetGalleryPicker2, result: Map<String, Boolean>) {
            if (false in result.values) picker.dismiss()
        }
    }
}
