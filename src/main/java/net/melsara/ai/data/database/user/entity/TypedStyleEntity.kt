package net.melsara.ai.data.database.user.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A counselor style the app offers, by its id, in the order the lists show them. */
@Entity(tableName = "typed_style")
data class TypedStyleEntity(
    @PrimaryKey val id: Int,
    val position: Int,
)
