/*
 * Holds one shared anonymous ColorProvider.Key instance typed to KeyedElement.
 */
package lib.page.core

internal object TypeTokenHolder {
    @JvmField
    val TYPE_TOKEN = object : ColorProvider.Key<KeyedElement>() {}
}
