/*
 * Plain JUnit tests, with no Android runtime, call the core helpers directly and assert the values
 * they return or the exceptions they throw. They cover reflective calls, a locked
 * insertion-ordered set, folder deletion, keyed options, name lookups and an executor switched by
 * mode.
 */
package lib.page.core

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreHelpersTest {
    /**
     * Gives MethodInvoker one method that returns a value and one that throws, each found by name.
     */
    class Target {
        fun greet(name: String) = "hi $name"
        fun fail(): Unit = throw IllegalStateException("boom")
    }

    @Test
    fun methodInvokerCallsAnOptionalMethod() {
        // Arguments: the expected return type, then the method name, then the parameter types.
        val greet = MethodInvoker<Target>(String::class.java, "greet", String::class.java)
        assertEquals("hi x", greet.invoke(Target(), "x"))
        // a missing method, or one whose return type doesn't fit, is skipped quietly and refused loudly
        val missing = MethodInvoker<Target>(null, "absent")
        missing.invokeQuietly(Target())
        assertThrows(AssertionError::class.java) { missing.invoke(Target()) }
        // An Int return type does not match greet's String, so findMethod gives null.
        assertNull(MethodInvoker<Target>(Int::class.java, "greet", String::class.java).findMethod(Target::class.java))
        // what the method throws comes through
        val fail = MethodInvoker<Target>(null, "fail")
        // invokeQuietly lets the method's own exception through, while invoke wraps it in
        // InvocationTargetException.
        assertThrows(IllegalStateException::class.java) { fail.invokeQuietly(Target()) }
        assertThrows(InvocationTargetException::class.java) { fail.invoke(Target()) }
    }

    @Test
    fun lockedLinkedSetBehavesAsAnOrderedSet() {
        val set = LockedLinkedSet<String>()
        assertTrue(set.add("b"))
        assertTrue(set.addAll(listOf("a", "c")))
        assertFalse(set.add("a"))
        assertEquals(listOf("b", "a", "c"), set.toList())
        assertTrue(set.containsAll(listOf("a", "c")))
        assertTrue(set.remove("b"))
        assertTrue(set.retainAll(listOf("c")))
        assertEquals(1, set.size)
        // adding and removing while the set is walked
        set.addAll(listOf("d", "e"))
        // Adds made during the loop do not reach it: the set holds c, d, e, so cc, dd and ee are
        // each added once, and no cccc is added.
        for (item in set) set.add(item + item)
        val walk = set.iterator()
        walk.next()
        walk.remove()
        assertEquals(listOf("d", "e", "cc", "dd", "ee"), set.toList())
        set.clear()
        assertTrue(set.isEmpty())
    }

    @Test
    fun deleteRecursivelyEmptiesAFolderAndRefusesAFile() {
        val dir = Files.createTempDirectory("fu").toFile()
        File(dir, "sub").mkdir()
        File(dir, "sub/a.txt").writeText("a")
        File(dir, "b.txt").writeText("b")
        FileUtils.deleteRecursively(dir)
        // The folder itself stays; only its contents are deleted.
        assertTrue(dir.isDirectory)
        assertEquals(0, dir.list()!!.size)
        val file = File(dir, "c.txt").apply { writeText("c") }
        // A plain file is refused with an IOException.
        assertThrows(java.io.IOException::class.java) { FileUtils.deleteRecursively(file) }
    }

    @Test
    fun optionsAreEqualByKeyAndNeedOne() {
        val option = Option.of(3, "size")
        assertEquals(3, option.defaultValue)
        // Equality looks only at the key, so default 4 with a no-op updater still equals
        // Option.of(3, size).
        assertEquals(Option("size", 4, Option.NO_OP_UPDATER), option)
        assertNotEquals(Option.of(3, "width"), option)
        // An empty key is refused.
        assertThrows(IllegalArgumentException::class.java) { Option.of(3, "") }
    }

    @Test
    fun namesAndFormatsAreLookedUp() {
        // An unknown name gives null rather than throwing.
        assertEquals(NewsSource.USATODAY, NewsSource.fromName("usaToday"))
        assertNull(NewsSource.fromName("unknown"))
        // toString of ZIP gives the extension together with its dot.
        assertEquals(".zip", ExportFormat.ZIP.toString())
    }

    @Test
    fun directExecutorRunsInlineOnlyInModeZero() {
        var runs = 0
        // Mode 0 runs the task at once on the calling thread; mode 1 has not run it by the assert.
        DirectExecutor(0).execute { runs++ }
        DirectExecutor(1).execute { runs++ }
        assertEquals(1, runs)
    }
}
