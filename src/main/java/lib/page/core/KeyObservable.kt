package lib.page.core

/**
 * The key of the card that is bound now; each new key is sent to the observers.
 */
class KeyObservable(value: BindingKey) {
    val observers = mutableListOf<OneArgCallback<BindingKey, Unit>>()

    var value = value
        set(key) {
            field = key
            // A copy is iterated, so an observer may add or remove observers while it is being
            // told.
            observers.toList().forEach { it(key) }
        }
}
