package lib.page.core

/**
 * One change to DivKit's storage database.
 */
interface StorageStatement {
    /**
     * The database handle comes with each run rather than being held.
     */
    fun execute(database: DatabaseHandle)
}
