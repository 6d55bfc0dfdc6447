package net.melsara.ai.data.model

/** The profile the user gave the AI counsel. */
data class UserInformation(
    val gender: Int = -1,
    val job: String = "",
    val age: Int = 0,
    val nickname: String = "",
    val address: String = "",
    val name: String = "",
    val profilePhotoUrl: String = "",
)
