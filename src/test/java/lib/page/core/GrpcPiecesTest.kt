/*
 * Tests gRPC channel internals: address-group equality, gzip and identity encodings, a transport
 * that fails each stream, a panic picker, the channel shutdown and subchannel termination tasks, a
 * name resolver wrapped with backoff retries, and a base readable buffer's checks. Transports and
 * streams are dynamic proxies from recorder that append "name.method code" to a shared log, so a
 * test checks both which calls happened and their order. The resolver tests run callbacks in a
 * SynchronizationContext that turns any uncaught exception into an AssertionError, with a real
 * scheduled executor running the retries.
 */
package lib.page.core

import io.grpc.Attributes
import io.grpc.ChannelLogger
import io.grpc.NameResolver
import io.grpc.Status
import io.grpc.SynchronizationContext
import io.grpc.internal.BackoffPolicy
import io.grpc.internal.ClientStream
import io.grpc.internal.ClientStreamListener
import io.grpc.internal.ManagedClientTransport
import io.grpc.internal.ReadableBuffer
import io.grpc.internal.StreamListener
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class GrpcPiecesTest {
    @Test
    fun addressGroupsCompareByOrderedAddressesAndAttributes() {
        val a = InetSocketAddress("127.0.0.1", 1)
        val b = InetSocketAddress("127.0.0.1", 2)
        // Attributes carrying the authority override key, showing that attributes affect equality
        // but not the hash.
        val tagged = Attributes.newBuilder().set(EquivalentAddressGroup.authorityOverrideKey, "x").build()
        val group = EquivalentAddressGroup(listOf(a, b), Attributes.EMPTY)
        assertEquals(group, EquivalentAddressGroup(listOf(a, b), Attributes.EMPTY))
        // The hash covers only the addresses, so differing attributes still hash alike.
        assertEquals(group.hashCode(), EquivalentAddressGroup(listOf(a, b), tagged).hashCode())
        // Address order matters: [b, a] is not equal to [a, b].
        assertNotEquals(group, EquivalentAddressGroup(listOf(b, a), Attributes.EMPTY))
        assertNotEquals(group, EquivalentAddressGroup(listOf(a, b), tagged))
        // toString prints the address list and then the attributes, {} when empty.
        assertEquals("[[$a]/{}]", EquivalentAddressGroup(a).toString())
        // An empty address list is refused.
        assertThrows(IllegalArgumentException::class.java) { EquivalentAddressGroup(emptyList(), Attributes.EMPTY) }
    }

    @Test
    fun gzipRoundTripsAndIdentityPassesThrough() {
        val bytes = ByteArrayOutputStream()
        // use closes the gzip stream, writing its trailer before the bytes are read back.
        ContentEncoding.Gzip().compress(bytes).use { it.write("hello hello hello".toByteArray()) }
        // The written bytes are not the plain text.
        assertNotEquals("hello hello hello", bytes.toString())
        val back = ContentEncoding.Gzip().decompress(ByteArrayInputStream(bytes.toByteArray())).readBytes()
        assertEquals("hello hello hello", String(back))
        // Identity returns the very stream it was given, with no wrapper.
        assertSame(bytes, ContentEncoding.Identity.IDENTITY.compress(bytes))
        assertEquals("gzip", ContentEncoding.Gzip().messageEncoding)
        // Four zero bytes lack the gzip header, so reading fails with IOException.
        assertThrows(IOException::class.java) { ContentEncoding.Gzip().decompress(ByteArrayInputStream(ByteArray(4))) }
    }

    @Test
    fun failingTransportClosesEveryStreamWithItsStatus() {
        // The status and progress handed to each new stream.
        val transport = FailingTransport(Status.UNAVAILABLE, ClientStreamListener.RpcProgress.DROPPED)
        var closed: Pair<Status, ClientStreamListener.RpcProgress>? = null
        // Starting the stream closes it at once with the stored status and progress.
        transport.newStream(null, null, null, emptyArray()).start(object : ClientStreamListener {
            override fun closed(status: Status, progress: ClientStreamListener.RpcProgress, trailers: io.grpc.Metadata) {
                closed = status to progress
            }
            override fun headersRead(headers: io.grpc.Metadata) {}
            override fun messagesAvailable(producer: StreamListener.MessageProducer) {}
            override fun onReady() {}
        })
        assertEquals(Status.UNAVAILABLE to ClientStreamListener.RpcProgress.DROPPED, closed)
        // The status must be an error; OK is refused.
        assertThrows(IllegalArgumentException::class.java) { FailingTransport(Status.OK, null) }
    }

    @Test
    fun panicPickerDropsEveryPickWithTheCause() {
        val cause = IllegalStateException("boom")
        val result = PanicPicker(cause).pickSubchannel(null)
        // Each pick is a drop rather than a wait, with an INTERNAL status that carries the cause.
        assertTrue(result.isDrop)
        assertEquals(Status.Code.INTERNAL, result.status.code)
        assertEquals("Panic! This is a bug!", result.status.description)
        assertSame(cause, result.status.cause)
    }

    @Test
    fun shutdownTaskCancelsQueuedCallsStreamsAndTransport() {
        val log = mutableListOf<String>()
        // The channel's transport is a recorder logging under "transport".
        val channel = ChannelManager(recorder(ManagedClientTransport::class.java, "transport", log), ChannelRegistry())
        // One queued call whose handler logs the message it is failed with.
        channel.pendingCalls = listOf(ChannelManager.ChannelHandle.QueuedCall { message, _ -> log += "call $message" })
        channel.streamRegistry.streams += recorder(ClientStream::class.java, "stream", log)
        val handle = ChannelManager.ChannelHandle(channel)
        // Runs on this thread, so the log is complete when it returns.
        ChannelShutdownTask(handle).run()
        // The handle's state reference is cleared.
        assertNull(handle.stateRef.get())
        // Order: queued calls fail first, then live streams are cancelled, then the transport is
        // shut down at once, each with UNAVAILABLE.
        assertEquals(
            listOf("call Channel is forcefully shutdown", "stream.cancel UNAVAILABLE", "transport.shutdownNow UNAVAILABLE"),
            log)

        // No queued calls and no streams: the transport is shut down gracefully, then forcefully;
        // a state other than the initial one stays.
        log.clear()
        val idle = ChannelManager.ChannelHandle(
            ChannelManager(recorder(ManagedClientTransport::class.java, "transport", log), ChannelRegistry()))
        idle.stateRef.set("resolved")
        ChannelShutdownTask(idle).run()
        assertEquals("resolved", idle.stateRef.get())
        assertEquals(listOf("transport.shutdown UNAVAILABLE", "transport.shutdownNow UNAVAILABLE"), log)
    }

    @Test
    fun terminatorDropsTheSubchannelAndTerminatesAShutChannelWithNoneLeft() {
        val logged = mutableListOf<String>()
        // Only the two-argument log is recorded, as "LEVEL message"; formatted messages are
        // dropped.
        val logger = object : ChannelLogger() {
            override fun log(level: ChannelLogLevel, message: String) { logged += "$level $message" }
            override fun log(level: ChannelLogLevel, messageFormat: String, vararg args: Any?) {}
        }
        // No transport and shutdown already set, so the channel may terminate once its last
        // subchannel goes.
        val channel = ChannelManager(null, ChannelRegistry()).apply { shutdown = true }
        // Each subchannel is registered twice: in the channel's set and in the channelz map under
        // ids 1 and 2.
        val (first, second) = (1L..2L).map { id ->
            ManagedSubchannel(logger, SubchannelCallback(ChannelManager.SubchannelHandle(channel))).also {
                channel.subchannels += it
                channel.channelz.subchannels[id] = it
            }
        }
        // Terminating the first logs one INFO line and removes it from both registries.
        TaskTerminator(first).run()
        assertEquals(listOf("INFO Terminated"), logged)
        assertEquals(setOf(second), channel.subchannels)
        assertEquals(listOf(second), channel.channelz.subchannels.values.toList())
        // One subchannel remains, so the channel is not terminated.
        assertFalse(channel.terminated)
        TaskTerminator(second).run()
        // With none left and shutdown set, the channel terminates.
        assertTrue(channel.terminated)
    }

    @Test
    fun retryingResolverTagsResultsAndRefreshesAfterAnError() {
        // An exception in a sync task fails the test at once.
        val sync = SynchronizationContext { _, e -> throw AssertionError(e) }
        val timer = Executors.newSingleThreadScheduledExecutor()
        // A backoff of 0 ns, so the retry runs at once on the timer thread.
        val scheduler = BackoffRetryScheduler({ BackoffPolicy { 0L } }, timer, sync)
        val inner = FakeResolver()
        val results = mutableListOf<NameResolver.ResolutionResult>()
        val errors = mutableListOf<Status>()
        val resolver = RetryingNameResolver(inner, scheduler, sync)
        resolver.start(object : NameResolver.Listener2() {
            override fun onResult(result: NameResolver.ResolutionResult) { results += result }
            override fun onError(error: Status) { errors += error }
        })
        val addresses = listOf(io.grpc.EquivalentAddressGroup(InetSocketAddress("127.0.0.1", 1)))
        // The forwarded result keeps its addresses and gains an attribute under resultListenerKey.
        inner.listener.onResult(NameResolver.ResolutionResult.newBuilder().setAddresses(addresses).build())
        assertNotNull(results.single().attributes.get(RetryingNameResolver.resultListenerKey))
        assertEquals(addresses, results.single().addresses)
        // A result that already carries that key is refused.
        assertThrows(IllegalStateException::class.java) { inner.listener.onResult(results.single()) }

        // The error goes to the listener and schedules a retry; it is sent inside the sync
        // context.
        sync.execute { inner.listener.onError(Status.UNAVAILABLE) }
        assertEquals(listOf(Status.UNAVAILABLE), errors)
        // The refresh runs on the timer thread, so poll for up to 10 s.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (inner.refreshes == 0 && System.nanoTime() < deadline) Thread.sleep(10)
        // One error led to exactly one refresh.
        assertEquals(1, inner.refreshes)
        timer.shutdown()
    }

    @Test
    fun shuttingTheResolverDownCancelsThePendingRetry() {
        val sync = SynchronizationContext { _, e -> throw AssertionError(e) }
        val timer = Executors.newSingleThreadScheduledExecutor()
        // An hour's backoff keeps the retry pending for the checks below.
        val scheduler = BackoffRetryScheduler({ BackoffPolicy { TimeUnit.HOURS.toNanos(1) } }, timer, sync)
        val inner = FakeResolver()
        val resolver = RetryingNameResolver(inner, scheduler, sync)
        resolver.start(object : NameResolver.Listener2() {
            override fun onResult(result: NameResolver.ResolutionResult) {}
            override fun onError(error: Status) {}
        })
        sync.execute { inner.listener.onError(Status.UNAVAILABLE) }
        // The error scheduled a retry.
        assertTrue(scheduler.scheduledHandle.isPending)
        // Shutting down inside the context shuts the inner resolver once and cancels the pending
        // retry.
        sync.execute { resolver.shutdown() }
        assertEquals(1, inner.shutdowns)
        assertFalse(scheduler.scheduledHandle.isPending)
        // Calling shutdown again, here outside the context, throws.
        assertThrows(IllegalStateException::class.java) { resolver.shutdown() }
        timer.shutdownNow()
    }

    @Test
    fun baseBufferChecksRemainingBytesAndMarkSupport() {
        val buffer = Bytes(3)
        // Exactly the readable count passes; one more throws.
        buffer.ensureRemaining(3)
        assertThrows(IndexOutOfBoundsException::class.java) { buffer.ensureRemaining(4) }
        assertFalse(buffer.markSupported())
        // Implementing MarkableBuffer turns mark support on.
        assertTrue(MarkableBytes(3).markSupported())
        // reset without mark support throws.
        assertThrows(UnsupportedOperationException::class.java) { buffer.reset() }
    }

    /**
     * Counts refresh and shutdown calls and keeps the listener so tests can feed it results and
     * errors directly.
     */
    private class FakeResolver : NameResolver() {
        lateinit var listener: Listener2
        /**
         * Volatile because refresh runs on the timer thread while the test thread polls it.
         */
        @Volatile var refreshes = 0
        var shutdowns = 0
        override fun getServiceAuthority() = "fake"
        override fun start(listener: Listener2) { this.listener = listener }
        override fun refresh() { refreshes++ }
        override fun shutdown() { shutdowns++ }
    }

    /**
     * Reports size readable bytes and does nothing on reads, so only the base class's checks are
     * exercised.
     */
    private open class Bytes(private val size: Int) : BaseInputStream() {
        override fun readableBytes() = size
        override fun readUnsignedByte() = 0
        override fun readInt() = 0
        override fun skipBytes(length: Int) {}
        override fun readBytes(dest: ByteArray, destOffset: Int, length: Int) {}
        override fun readBytes(dest: OutputStream, length: Int) {}
        override fun readBytes(length: Int): ReadableBuffer = this
        override fun hasArray() = false
        override fun array() = ByteArray(0)
        override fun arrayOffset() = 0
        override fun byteBufferSupported() = false
        override fun getByteBuffer(): ByteBuffer? = null
    }

    private class MarkableBytes(size: Int) : Bytes(size), ReadBuffers.MarkableBuffer

    /** An instance of the interface that logs each call with its first argument's status code. */
    private fun <T> recorder(type: Class<T>, name: String, log: MutableList<String>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> { log += "$name.${method.name} ${(args?.get(0) as? Status)?.code}"; null }
            }
        })
}
