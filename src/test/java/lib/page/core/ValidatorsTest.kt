/*
 * Drives each validator class through its kinds with checkKinds. A spec string holds 30
 * space-separated rule codes: positions 0..28 are the kinds themselves and position 29 is kind 99.
 * Each code is looked up in values for sample inputs the kind must accept or refuse through
 * validate. The same instance must also pass isValid's list-size rule.
 */
package lib.page.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each validator class against its switch: the rule of every kind 0..28 and of an unlisted kind
 * (99), at the values where the rule turns, and the list size that each kind needs.
 */
class ValidatorsTest {
    /**
     * Code to (accepted, refused) samples: L+ wants a long above 0, L0 one at or above 0, D+ a
     * double above 0, D0 one at or above 0, D1 one within 0..1, S a non-empty string, A accepts
     * anything, and 360 a long within 0..360. NaN appears on the refused side for D+ and D1.
     */
    private val values = mapOf(
        "L+" to (listOf<Any?>(1L) to listOf<Any?>(0L)),
        "L0" to (listOf<Any?>(0L) to listOf<Any?>(-1L)),
        "D+" to (listOf<Any?>(0.5) to listOf<Any?>(0.0, Double.NaN)),
        "D0" to (listOf<Any?>(0.0, 5.0) to listOf<Any?>(-0.5)),
        "D1" to (listOf<Any?>(0.0, 1.0) to listOf<Any?>(1.01, -0.1, Double.NaN)),
        "S" to (listOf<Any?>("a") to listOf<Any?>("")),
        "A" to (listOf<Any?>(null, "x") to listOf()),
        "360" to (listOf<Any?>(0L, 360L) to listOf<Any?>(361L, -1L))
    )

    /**
     * Both bounds are needed so one instance can be checked on single values and on lists;
     * twoEntriesKind is the one kind whose list needs two entries, or null for none.
     */
    private fun <V> checkKinds(spec: String, twoEntriesKind: Int?, make: (Int) -> V)
            where V : SingleValueValidator, V : ListValidator {
        val rules = spec.split(" ")
        // Exactly 30 codes are required, so that index 29 exists and maps to kind 99.
        assertEquals(30, rules.size)
        rules.forEachIndexed { i, rule ->
            val kind = if (i == 29) 99 else i
            val validator = make(kind)
            val (accepted, refused) = values.getValue(rule)
            accepted.forEach { assertTrue("kind $kind accepts $it", validator.validate(it)) }
            refused.forEach { assertFalse("kind $kind refuses $it", validator.validate(it)) }
            assertFalse("kind $kind refuses an empty list", validator.isValid(emptyList<Any>()))
            // One entry is accepted unless the kind is twoEntriesKind; for BundleRule with 2, kind
            // 2 refuses listOf(1) but accepts listOf(1, 2).
            assertEquals("kind $kind, one entry", kind != twoEntriesKind, validator.isValid(listOf(1)))
            assertTrue(validator.isValid(listOf(1, 2)))
        }
    }

    @Test
    fun bundleRule() = checkKinds(
        "L+ L0 L0 D0 D0 D0 L0 L0 D1 D1 L0 L0 L0 L0 L0 L0 L0 L0 L0 D0 L0 L0 L0 L0 L+ D1 D1 L0 L+ L0", 2
    ) { BundleRule(it) }

    @Test
    fun valueRule() = checkKinds(
        "L0 L0 L0 L0 L0 L0 L0 L+ L0 L0 D1 D0 D0 L0 D+ L0 L0 L0 L0 L0 L0 L0 L0 L0 L0 L0 L0 L0 L0 L0", 9
    ) { ValueRule(it) }

    @Test
    fun configValidator() = checkKinds(
        "L+ L+ L+ L+ S L0 L0 D+ L0 L+ L0 L0 D1 L0 L0 L0 L0 L0 S L0 D1 L+ L0 L+ L0 L0 L0 L+ D+ L+", null
    ) { ConfigValidator(it) }

    @Test
    fun valueValidator() = checkKinds(
        "D+ L+ L0 L+ D+ D0 D0 D1 L0 L+ L0 D1 L+ L0 L+ D1 L0 D1 L0 D1 L+ L0 L+ L0 L0 L0 L0 L0 L+ L+", 9
    ) { ValueValidator(it) }

    @Test
    fun rangeValidator() = checkKinds(
        "D1 L0 D+ L0 L+ L+ L0 360 D0 D1 D1 D1 D+ D0 D0 L0 D1 D1 L0 L0 L+ L+ L+ L+ D1 L0 L+ L0 L+ L+", null
    ) { RangeValidator(it) }

    @Test
    fun ruleSwitch() = checkKinds(
        "D+ D+ D+ D+ A S D+ L0 L0 D+ L0 D+ L0 L0 L0 D+ L0 L0 L0 L0 D+ D1 L0 L0 D+ D1 L0 D+ L0 D+", null
    ) { RuleSwitch(it) }

    @Test
    fun switchDispatcher() = checkKinds(
        "D0 L0 L0 L0 D1 L+ L0 L+ L0 D1 D1 L0 D1 L0 D0 L0 L0 L0 D1 L0 L0 L0 L0 L+ L0 L0 L0 L0 L0 L0", null
    ) { SwitchDispatcher(it) }
}
