package net.melsara.data

import android.os.Parcel
import android.os.Parcelable
import net.melsara.room.model.Category
import net.melsara.room.model.LocalContent

/**
 * One page of the main screen: the selected category code it was fetched for, its index in a
 * random run, its category (null for the user's own lists), its content and its page type.
 */
data class ScreenItem(
    val categoryCode: Int,
    val randomIndex: Int,
    val category: Category?,
    val localContent: LocalContent,
    val pageType: Int,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written in constructor order; createFromParcel reads in the same order, so moving a field on
     * one side shifts every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryCode)
        dest.writeInt(randomIndex)
        dest.writeParcelable(category, flags)
        dest.writeParcelable(localContent, flags)
        dest.writeInt(pageType)
    }

    companion object CREATOR : Parcelable.Creator<ScreenItem> {
        /**
         * localContent is non-null, so a parcel lacking it throws here; category may read back as
         * null.
         */
        override fun createFromParcel(source: Parcel) = ScreenItem(
            source.readInt(), source.readInt(), source.readParcelable(Category::class.java.classLoader),
            source.readParcelable(LocalContent::class.java.classLoader)!!, source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ScreenItem>(size)
    }
}
