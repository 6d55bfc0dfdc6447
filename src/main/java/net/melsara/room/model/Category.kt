package net.melsara.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A content category. code is what the user selects and the settings store; groupId and type tell
 * affirmations (1) from quotes (2); group names a quote group, and is null for affirmations.
 */
@Entity(tableName = "category")
data class Category(
    @PrimaryKey val id: Int,
    val code: Int,
    val groupId: Int,
    val type: Int?,
    val group: String?,
    val name: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(code)
        dest.writeInt(groupId)
        // writeValue keeps a null type apart from a number. createFromParcel reads the fields in
        // exactly this order.
        dest.writeValue(type)
        dest.writeString(group)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(source: Parcel) = Category(
            source.readInt(), source.readInt(), source.readInt(),
            source.readValue(null) as Int?, source.readString(), source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Category>(size)
    }
}
