package net.melsara.room.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A content as the main screen shows it: its type (1 affirmation, 2 quote), its category, its
 * index within that category and the template it is kept under in favourites.
 */
data class LocalContent(
    val type: Int?,
    val categoryId: Int?,
    val contentIndex: Int?,
    val content: Content,
    val templateType: Int? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable ints go through writeValue so that null survives. The order must match
        // createFromParcel.
        dest.writeValue(type)
        dest.writeValue(categoryId)
        dest.writeValue(contentIndex)
        // The Content is nested with its own CREATOR and read back with its class loader.
        dest.writeParcelable(content, flags)
        dest.writeValue(templateType)
    }

    companion object CREATOR : Parcelable.Creator<LocalContent> {
        override fun createFromParcel(source: Parcel) = LocalContent(
            source.readValue(null) as Int?, source.readValue(null) as Int?, source.readValue(null) as Int?,
            source.readParcelable(Content::class.java.classLoader)!!, source.readValue(null) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<LocalContent>(size)
    }
}
