package lib.page.core

/**
 * Names one bound card: its tag and its data.
 */
data class BindingKey(val tag: String, val data: Any?)
