/*
 * Deletes the raw_json rows whose ids are in the set. Each id is quoted and its single quotes are
 * doubled, so ids a and b'c give IN ('a', 'b''c').
 */
package lib.page.core

internal class RawJsonDeleter(rawJsonIds: LinkedHashSet<String>) : StorageStatement {
    val rawJsonIds: Set<String> = rawJsonIds

    override fun execute(database: DatabaseHandle) {
        database
            .compileStatement(
                "DELETE FROM raw_json WHERE raw_json_id IN ${rawJsonIds.joinToString(
                    "', '",
                    "('",
                    "')"
                ) { it.replace("'", "''") }}"
            )
            .executeUpdateDelete()
    }

    override fun toString(): String {
        return "Deleting raw jsons with ids: $rawJsonIds"
    }
}
