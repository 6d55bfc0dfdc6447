/*
 * Wraps a LinkedHashSet, so insertion order is kept, behind a read-write lock. Queries take the
 * read lock and can run together; changes take the write lock and exclude all others.
 */
package lib.page.core

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class LockedLinkedSet<E> : MutableSet<E> {
    private val items = LinkedHashSet<E>()
    private val lock = ReentrantReadWriteLock()

    override val size: Int
        get() = lock.read { items.size }

    override fun add(element: E): Boolean {
        return lock.write { items.add(element) }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        return lock.write { items.addAll(elements) }
    }

    override fun clear() {
        lock.write { items.clear() }
    }

    override fun contains(element: E): Boolean {
        return lock.read { items.contains(element) }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return lock.read { items.containsAll(elements) }
    }

    override fun isEmpty(): Boolean {
        return lock.read { items.isEmpty() }
    }

    // The iterator walks a copy taken under the read lock, and its remove goes through the lock.
    override fun iterator(): MutableIterator<E> = object : MutableIterator<E> {
        // Changes made after the iterator is created do not show up in it. Changes made during
        // iteration raise no ConcurrentModificationException, because the copy is separate.
        private val copy = lock.read { items.toList() }.iterator()
        private var last: E? = null
        override fun hasNext() = copy.hasNext()
        override fun next() = copy.next().also { last = it }
        @Suppress("UNCHECKED_CAST")
        override fun remove() { this@LockedLinkedSet.remove(last as E) }
    }

    override fun remove(element: E): Boolean {
        return lock.write { items.remove(element) }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        return lock.write { items.removeAll(elements) }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return lock.write { items.retainAll(elements) }
    }
}
