/*
 * Plain JUnit tests of library pieces: a JSON write context, a protobuf extension registry, an
 * Observable base class and a disposable observer, coroutine pieces, a mapped flow, class values,
 * reflection descriptors, a consent-restriction size function, load-task callbacks and a resolve
 * listener. Each test builds its subject directly and checks what it returns or throws. Before
 * every test the RxJava error handler is set to append to reported, and after it the plugins are
 * reset. So a test can check errors that RxJava routes to the global handler, and no handler stays
 * installed for later tests.
 */
package lib.page.core

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.json.DupDetector
import com.google.protobuf.Empty
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.WireFormat
import io.reactivex.Flowable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class LibraryPiecesTest {
    /**
     * Errors passed to the RxJava global handler, in arrival order; empty at the start of each
     * test.
     */
    private val reported = mutableListOf<Throwable>()

    @Before
    fun catchRxErrors() = RxJavaPlugins.setErrorHandler { reported += it }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun streamContextTracksNamesAndValuesAndRefusesADuplicateField() {
        // The first argument selects the context type; as used here, 2 is an object, 1 an array
        // and 0 the root. The duplicate detector only tracks names, so a null generator is enough.
        val obj = StreamContext(2, null, DupDetector.rootDetector(null as JsonGenerator?))
        assertEquals(5, obj.advance()) // a value before any name
        assertEquals(0, obj.writeFieldName("a"))
        assertEquals(4, obj.writeFieldName("b")) // a second name before the value
        // After a name, a value returns 2. A name following a value returns 1.
        assertEquals(2, obj.advance())
        assertEquals(1, obj.writeFieldName("b"))
        obj.advance()
        // "a" was written earlier, so writing it again throws even though "b" came in between.
        assertThrows(DuplicateFieldException::class.java) { obj.writeFieldName("a") }
        val array = StreamContext(1, null, null)
        // In an array the first value returns 0 and every later one 1.
        assertEquals(listOf(0, 1, 1), List(3) { array.advance() })
        val root = StreamContext(0, null, null)
        // At the root the first value returns 0 and the second 3.
        assertEquals(listOf(0, 3), List(2) { root.advance() })
    }

    @Test
    fun extensionRegistryKeepsOneExtensionPerTypeAndNumber() {
        val empty = Empty.getDefaultInstance()
        // A singular INT32 extension of Empty with the given field number and default value.
        fun extension(number: Int, default: Int) = GeneratedMessageLite.newSingularGeneratedExtension(
            empty, default, null, null, number, WireFormat.FieldType.INT32, Int::class.javaObjectType)
        val registry = ExtensionRegistry()
        registry.register(extension(5, 1))
        // Same containing type and number as the previous one, so it replaces it rather than
        // adding a second entry.
        registry.register(extension(5, 2))
        registry.register(extension(6, 0))
        // Keys are (containing type, number): (Empty, 5) and (Empty, 6).
        assertEquals(2, registry.registry.size)
        // The replacing extension won, so the default value is 2, not 1.
        assertEquals(2, registry.registry[ExtensionRegistry.ExtensionKey(empty, 5)]!!.defaultValue)
        // A registry built with 0 refuses any registration.
        assertThrows(UnsupportedOperationException::class.java) { ExtensionRegistry(0).register(extension(5, 1)) }
    }

    /**
     * A synchronous source: it signals onSubscribe first, then each item, then completion, all
     * before subscribe returns.
     */
    private fun source(vararg items: Int) = object : Observable<Int>() {
        override fun subscribeActual(observer: Observer<in Int>) {
            observer.onSubscribe(Disposables.empty())
            items.forEach { observer.onNext(it) }
            observer.onComplete()
        }
    }

    @Test
    fun observableSubscribesItsObserverAndChainsSources() {
        val observer = TestObserver<Int>()
        source(1, 2).subscribe(observer)
        observer.assertResult(1, 2)
        // concatWith subscribes to the second source only after the first completes, so the order
        // is kept.
        assertEquals(listOf(1, 2, 3), source(1).concatWith(source(2, 3)).toList().blockingGet())
        val empty = Empty.getDefaultInstance()
        // defaultIfEmpty emits its default only when the source completes without items.
        assertEquals(listOf(empty), source().defaultIfEmpty(empty).toList().blockingGet())
        assertEquals(listOf(1), source(1).defaultIfEmpty(empty).toList().blockingGet())
        // A null source is rejected when concatWith is called, not later at subscribe.
        assertThrows(NullPointerException::class.java) { source().concatWith(null) }
    }

    @Test
    fun observableWrapsAndReportsWhatSubscribingThrows() {
        val boom = IllegalStateException("boom")
        val failing = object : Observable<Int>() {
            override fun subscribeActual(observer: Observer<in Int>) = throw boom
        }
        // An exception other than NullPointerException thrown by subscribeActual comes out of
        // subscribe wrapped in a NullPointerException with the original as cause.
        val thrown = assertThrows(NullPointerException::class.java) { failing.subscribe(TestObserver()) }
        assertSame(boom, thrown.cause)
        // The original exception also goes to the global handler.
        assertEquals(listOf(boom), reported)
        val npe = NullPointerException()
        val passing = object : Observable<Int>() {
            override fun subscribeActual(observer: Observer<in Int>) = throw npe
        }
        // A NullPointerException is rethrown as it is, without wrapping.
        assertSame(npe, assertThrows(NullPointerException::class.java) { passing.subscribe(TestObserver()) })
    }

    @Test
    fun disposableReferenceHoldsOneDisposableAndReportsErrors() {
        val reference = DisposableReference()
        val first = Disposables.empty()
        val second = Disposables.empty()
        reference.onSubscribe(first)
        // A reference that already holds a disposable disposes the new one and keeps the first.
        reference.onSubscribe(second)
        assertTrue(second.isDisposed)
        assertFalse(first.isDisposed)
        reference.dispose()
        assertTrue(first.isDisposed && reference.isDisposed)
        val completed = DisposableReference()
        val held = Disposables.empty()
        completed.onSubscribe(held)
        // Completion marks the reference disposed but does not dispose what it holds.
        completed.onComplete()
        assertTrue(completed.isDisposed)
        assertFalse(held.isDisposed)
        val boom = IllegalStateException()
        // With no error consumer, an error is reported wrapped in OnErrorNotImplementedException.
        DisposableReference().onError(boom)
        assertSame(boom, (reported.last() as OnErrorNotImplementedException).cause)
    }

    @Test
    fun unboundedRequesterLetsEveryItemThrough() {
        val items = mutableListOf<Int>()
        // Used as the onSubscribe consumer, it requests without limit, so all three items arrive
        // synchronously.
        Flowable.range(1, 3).subscribe({ items += it }, { throw it }, {}, UnboundedRequester.INSTANCE)
        assertEquals(listOf(1, 2, 3), items)
    }

    @Test
    fun coroutineContinuationPassesValuesAndFailuresOn() {
        var outcome: Result<Any?>? = null
        // Records whatever result the wrapped continuation passes on.
        val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
        // Success and failure both reach the completion unchanged.
        CoroutineContinuation(completion, EmptyCoroutineContext).resumeWith(Result.success(5))
        assertEquals(5, outcome!!.getOrNull())
        val boom = IllegalStateException()
        CoroutineContinuation(completion, EmptyCoroutineContext).resumeWith(Result.failure(boom))
        assertSame(boom, outcome!!.exceptionOrNull())
    }

    @Test
    fun delaySchedulerRunsLaterAndDropsWhatIsDisposed() {
        // Implements only resumeAfterDelay, through the library's default delay; scheduleTimeout
        // comes from DelayScheduler as it stands.
        val delay = object : DelayScheduler {
            override fun resumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation) =
                DefaultDelay.INSTANCE.resumeAfterDelay(timeMillis, continuation)
        }
        val ran = CountDownLatch(1)
        val dropped = AtomicBoolean()
        // Disposed well before its 50 ms deadline, so its block must never run.
        delay.scheduleTimeout(50, { dropped.set(true) }, EmptyCoroutineContext).dispose()
        delay.scheduleTimeout(10, { ran.countDown() }, EmptyCoroutineContext)
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        // withTimeout stops the test instead of letting it hang if the continuation is never
        // resumed.
        runBlocking { withTimeout(5000) { suspendCancellableCoroutine<Unit> { delay.resumeAfterDelay(10, it) } } }
        // Waits past the disposed task's 50 ms deadline before checking that it never ran.
        Thread.sleep(100)
        assertFalse(dropped.get())
    }

    @Test
    fun mappedFlowMapsEachValueAndThreadLocalKeysMatchByTheirThreadLocal() {
        // The transform runs on each value in order: 1 and 2 give 2 and 4.
        assertEquals(listOf(2, 4), runBlocking { MappedFlow(flowOf(1, 2)) { it * 2 }.toList() })
        val local = ThreadLocal<Int>()
        // Keys are equal when they wrap the same ThreadLocal instance and differ otherwise.
        assertEquals(ThreadLocalKey(local), ThreadLocalKey(local))
        assertNotEquals(ThreadLocalKey(local), ThreadLocalKey(ThreadLocal<Int>()))
    }

    @Test
    fun classValuesComputeOncePerClass() {
        var calls = 0
        // The computed value is cached per class: String is computed once despite two gets, and
        // Integer once more, so there are 2 calls.
        val names = ClassValues.createClassValue { calls++; it.simpleName }
        assertEquals("String", names.get(String::class.java))
        names.get(String::class.java)
        assertEquals("Integer", names.get(Int::class.javaObjectType))
        assertEquals(2, calls)
    }

    @Test
    fun descriptorsResolveTheirTypesFromTheBuiltIns() {
        val builtIns = DefaultBuiltIns()
        // The annotation's type is resolved to the class named by its FqName.
        assertEquals("Deprecated", AnnotationDescriptorImpl(builtIns, FqName("kotlin.Deprecated"), emptyMap()).type.toString())
        assertEquals("Boolean", BooleanConstant(true).getType(builtIns.builtInsModule).toString())
        val descriptor = object : ClassDescriptor {
            override fun getClassId() = ClassId.topLevel(FqName("a.b.C"))
        }
        // The description quotes the class id's full name.
        assertEquals("Class 'a.b.C'", ClassDiagnostic(descriptor, 0).describe())
        // A second argument of 7 is rejected at construction.
        assertThrows(IllegalArgumentException::class.java) { ClassDiagnostic(descriptor, 7) }
    }

    @Test
    fun restrictionSizeCountsEachEntryAndItsVendorRanges() {
        val bits = StringBuilder()
        // Appends value in binary, left-padded with zeros to width bits.
        fun put(value: Int, width: Int) = bits.append(Integer.toBinaryString(value).padStart(width, '0'))
        put(2, 6)
        bits.append("0".repeat(207)) // the rest of the fixed core fields
        put(0, 16); put(0, 1); put(0, 16); put(0, 1) // no vendor consents, no legitimate interests
        // This 12-bit count starts the restriction section that the size covers.
        put(2, 12) // two restrictions
        // Header 6 + 2 = 8 bits, a 12-bit entry count of 2, then a range entry (flag 1 + start 16
        // + end 16 = 33 bits) and a single entry (flag 1 + id 16 = 17 bits).
        put(1, 6); put(1, 2); put(2, 12); put(1, 1); put(3, 16); put(5, 16); put(0, 1); put(9, 16) // vendors 3-5 and 9
        // Another 8-bit header with a 12-bit count of 0 and no entries.
        put(2, 6); put(0, 2); put(0, 12) // no vendors
        // Adds 57 to 64 zero bits, so the length becomes a multiple of 8 and every chunk is a full
        // byte.
        bits.append("0".repeat(64 - bits.length % 8))
        val record = ConsentRecord(bits.chunked(8).map { it.toInt(2).toByte() }.toByteArray())
        val size = RestrictionSizeFunction(RestrictionParser.CORE_NUM_PUB_RESTRICTION).apply(record)
        // 12 for the count, 70 for the first restriction and 20 for the second: 102 bits.
        assertEquals(12 + (8 + 12 + 33 + 17) + (8 + 12), size)
    }

    @Test
    fun lottieLoadListenersForgetTheirTaskAndFlagCompletion() {
        // Null values are allowed; only the keys are needed for the removals to show.
        LoadTaskCache.tasks["a"] = null
        LoadTaskCache.tasks["b"] = null
        val doneA = AtomicBoolean()
        val doneB = AtomicBoolean()
        // One callback removes its key on success and the other on failure, and each sets its
        // flag.
        CleanupCallback("a", doneA).onResult(null)
        RemovalResultCallback("b", doneB).onResult(Exception())
        assertTrue(doneA.get() && doneB.get())
        assertTrue(LoadTaskCache.tasks.isEmpty())
    }

    @Test
    fun listIterableAndResolveListenerHandOutFreshOnes() {
        val list = ListIterable(arrayListOf("a", "b"))
        // Each call makes a new iterator, so advancing this one does not move the next.
        list.createIterator().next()
        assertEquals("a", list.createIterator().next())
        val handler = ResolveHandler()
        val target = object : ResolveTarget {}
        // Each resolve starts a new session on the handler for the given target.
        ResolveListener(handler).onResolved(object : Resolver {}, target)
        val first = handler.session
        assertSame(target, first.target)
        assertTrue(first.started)
        ResolveListener(handler).onResolved(object : Resolver {}, target)
        // A second resolve replaces the session, and the new one differs from the first.
        assertNotEquals(first, handler.session)
    }
}
