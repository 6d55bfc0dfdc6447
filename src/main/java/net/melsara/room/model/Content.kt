package net.melsara.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One affirmation or quote of a category, in the order given by position. The image fields hold
 * image keys of the image server, or null; the user's own contents hold their pictures' URIs, and
 * the time they were written (createdAt).
 */
@Entity(tableName = "content")
data class Content(
    @PrimaryKey val id: String,
    val categoryId: Int,
    val position: Int,
    val text: String,
    val subText: String? = null,
    val author: String? = null,
    val image1: String? = null,
    val image2: String? = null,
    val image3: String? = null,
    val image4: String? = null,
    val image5: String? = null,
    val createdAt: Long? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(categoryId)
        dest.writeInt(position)
        // The eight strings go out in this order, and createFromParcel reads them back in the same
        // order, so both must change together.
        for (value in listOf(text, subText, author, image1, image2, image3, image4, image5)) {
            dest.writeString(value)
        }
        // writeValue carries a null createdAt through as null.
        dest.writeValue(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(source: Parcel) = Content(
            source.readString()!!, source.readInt(), source.readInt(), source.readString()!!,
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readValue(null) as Long?
        )

        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }
}
