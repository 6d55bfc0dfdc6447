package lib.page.core

/**
 * Loads what a div needs before it shows; its callback hears when that is done.
 */
interface Preloader {
    /**
     * The flag tells whether loading went wrong; false means everything loaded.
     */
    fun interface Callback {
        fun finish(failed: Boolean)
    }
}
