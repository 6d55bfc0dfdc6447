package net.melsara.ai.data.model

/** How the user rated a counsel. */
enum class EvaluateMode { SoSo, Good, Best }
