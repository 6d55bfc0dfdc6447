package net.melsara.ai.util

/** Where a view that takes a counselor style's look is shown. */
enum class ViewType { RequestCounsel }
