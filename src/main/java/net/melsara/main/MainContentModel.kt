package net.melsara.main

/** The server's answer for a page: its AI commentary, and the server's time when it answered. */
data class MainContentModel(val id: String, val commentary: String, val serverTime: Long)
