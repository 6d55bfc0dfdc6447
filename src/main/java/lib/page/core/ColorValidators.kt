package lib.page.core

/**
 * Validators of colour values; a colour is already an int here.
 */
object ColorValidators {
    /**
     * Refuses anything but a colour int.
     */
    val valid = SingleValueValidator { it is Int }
}
