/*
 * Robolectric tests for the image-loading pieces: model loaders in a shared Registry, decoders,
 * resource wrappers, recycling on eviction, request tracking, the per-lifecycle manager store,
 * encoder lookup and option equality. Most tests build their subject directly and check only its
 * result. The loader tests go through the registry field and the load helper, which runs a fetcher
 * to completion on the calling thread. The Counted and FakeRequest classes count recycle and begin
 * calls, so the tests can check when and how often the code under test calls them.
 */
package lib.page.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestManager
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    /**
     * The Robolectric application; its assets and resources feed the loaders below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh registry. Each
     * model class here maps to one loader, so the tests pick it with single(). The Int loader
     * turns an id into a Uri rather than a stream, and URL models reach the network through the
     * GlideUrl entry.
     */
    private val registry = Registry()
        .append(Uri::class.java, InputStream::class.java, AssetUriLoader.StreamFactory(context.assets))
        .append(Int::class.javaObjectType, Uri::class.java, ResourceUriLoader.ResourceUriFactory(context.resources))
        .append(URL::class.java, InputStream::class.java, UrlModelLoader.Factory())
        .append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())

    /**
     * Works only for fetchers that call back before loadData returns; an asynchronous fetcher
     * would leave the result null. onLoadFailed rethrows, so a failure becomes the test's own
     * exception.
     */
    private fun load(fetcher: DataFetcher<*>): Any? {
        var result: Any? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any?> {
            override fun onDataReady(data: Any?) { result = data }
            override fun onLoadFailed(e: Exception) = throw e
        })
        return result
    }

    /**
     * A resource with a fixed size that counts recycle calls and then runs onRecycle, so a test
     * can start a second recycle from inside the first.
     */
    private class Counted(private val bytes: Int, val onRecycle: () -> Unit = {}) : Resource<String> {
        var recycled = 0
        override fun getResourceClass() = String::class.java
        override fun get() = "r"
        override fun getSize() = bytes
        override fun recycle() { recycled++; onRecycle() }
    }

    /**
     * begin counts calls and undoes a clear. isRunning is true only after some begin and before
     * the next clear. Completion is fixed at construction, and a request is equivalent only to
     * itself.
     */
    private class FakeRequest(val complete: Boolean = false, var cleared: Boolean = false) : Request {
        var begun = 0
        override fun begin() { begun++; cleared = false }
        override fun clear() { cleared = true }
        override fun pause() {}
        override fun isRunning() = begun > 0 && !cleared
        override fun isComplete() = complete
        override fun isCleared() = cleared
        override fun isAnyResourceSet() = complete
        override fun isEquivalentTo(other: Request?) = other === this
    }

    @Test
    fun assetUriLoadsTheAssetAfterTheAssetPrefix() {
        val uri = Uri.parse("file:///android_asset/images/android-logo-mask.png")
        val loader = registry.getModelLoaders(uri).single()
        val data = loader.buildLoadData(uri, 1, 1, Options())!!
        assertEquals(ObjectKey(uri), data.sourceKey)
        // Reads the first four bytes of the stream, which must be the start of the PNG signature.
        val head = ByteArray(4).also { (load(data.fetcher) as InputStream).read(it) }
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), head)
        // only file URIs whose first segment is android_asset
        assertFalse(loader.handles(Uri.parse("file:///sdcard/images/a.png")))
        // No path segment at all, so there is no android_asset segment to match.
        assertFalse(loader.handles(Uri.parse("file:///")))
        // The android_asset name in the authority does not count; only the file scheme is
        // accepted.
        assertFalse(loader.handles(Uri.parse("content://android_asset/a.png")))
    }

    @Test
    fun resourceIdBecomesAnAndroidResourceUriOrNothing() {
        // A framework id, so its package is android. The loader turns it into an android.resource
        // Uri made of package, type and entry name.
        val loader = registry.getModelLoaders(android.R.drawable.star_on).single()
        val data = loader.buildLoadData(android.R.drawable.star_on, 1, 1, Options())!!
        assertEquals(Uri.parse("android.resource://android/drawable/star_on"), load(data.fetcher))
        // For this id the loader gives no load data at all, so the caller gets null rather than a
        // fetcher that fails later.
        assertNull(loader.buildLoadData(0x7f7f7f7f, 1, 1, Options()))
    }

    @Test
    fun urlLoadsThroughTheGlideUrlLoader() {
        // Only buildLoadData runs, so no request is made. The URL is wrapped in a GlideUrl, which
        // is both the cache key and the input of the HTTP fetcher.
        val url = URL("https://example.com/a.png")
        val data = registry.getModelLoaders(url).single().buildLoadData(url, 1, 1, Options())!!
        assertEquals(GlideUrl(url), data.sourceKey)
        assertTrue(data.fetcher is HttpUrlFetcher)
    }

    @Test
    fun drawableDecodesIntoAResourceThatHandsOutCopies() {
        // ARGB_8888 takes 4 bytes per pixel, so the expected size is 10 * 20 * 4 = 800 bytes.
        val bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)
        val source = BitmapDrawable(context.resources, bitmap)
        val decoder = DrawableDecoder()
        assertTrue(decoder.handles(source, Options()))
        val resource = decoder.decode(source, 1, 1, Options())!!
        val copy = resource.get() as BitmapDrawable
        // Each get hands out a new drawable that shares the source's bitmap instead of copying
        // pixels.
        assertNotSame(source, copy)
        assertSame(bitmap, copy.bitmap)
        assertEquals(10 * 20 * 4, resource.size)
        // Recycling the resource must leave the shared bitmap usable.
        resource.recycle()
        assertFalse(bitmap.isRecycled)
    }

    @Test
    fun byteBufferDecodesIntoABitmapAndDescriptorsWaitForARealDevice() {
        val png = ByteArrayOutputStream().also {
            // Encodes an 8x4 bitmap to PNG so the decoder gets real image bytes.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val downsampler = Downsampler(listOf(DefaultImageHeaderParser()), context.resources.displayMetrics, BitmapPoolAdapter(), LruArrayPool())
        // The second argument picks the input type: here 1 gives a decoder for ByteBuffer and 0
        // one for ParcelFileDescriptor.
        val buffers = ImageResourceDecoder(downsampler, 1)
        assertTrue(buffers.handles(ByteBuffer.wrap(png), Options()))
        // The requested size equals the image size, so the decoded bitmap keeps 8x4.
        val bitmap = buffers.decode(ByteBuffer.wrap(png), 8, 4, Options())!!.get() as Bitmap
        assertEquals(8, bitmap.width)
        assertEquals(4, bitmap.height)
        // The JVM closes a descriptor with its stream, so descriptors are refused under Robolectric.
        val descriptors = ImageResourceDecoder(downsampler, 0)
        val file = File.createTempFile("img", ".png").apply { writeBytes(png) }
        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        assertFalse(descriptors.handles(pfd, Options()))
        // Only the build fingerprint changes between the two checks, so handles depends on the
        // fingerprint alone.
        ShadowBuild.setFingerprint("device")
        assertTrue(descriptors.handles(pfd, Options()))
    }

    @Test
    fun descriptorIsRewoundToItsStart() {
        val file = File.createTempFile("pfd", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val bytes = ByteArray(2)
        // Reading two bytes moves the shared file offset to 2, and the fetcher must undo that.
        Os.read(pfd.fileDescriptor, bytes, 0, 2)
        val rewound = ParcelFileDescriptorFetcher.Factory().build(pfd).rewindAndGet() as ParcelFileDescriptor
        // lseek by 0 from SEEK_CUR reports the current offset without moving it, so 0 proves the
        // rewind.
        assertEquals(0L, Os.lseek(rewound.fileDescriptor, 0L, OsConstants.SEEK_CUR))
    }

    @Test
    fun gifResourceReportsItsSizeAndReleasesItsFrames() {
        val gif = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, 0xFF.toByte(), 0, 0,
            0, 0, 0, 0x21, 0xF9.toByte(), 4, 0, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B)
        // read parses the bytes, and advance moves to the first frame so nextFrame can render it.
        val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter())).apply { read(gif); advance() }
        val frame = decoder.nextFrame!!
        val drawable = GifDrawable(context, decoder, UnitTransformation.get(), 1, 1, frame)
        val resource = GifDrawableResource(drawable)
        // The size adds the decoder's own byte size to the first frame's bitmap allocation.
        assertEquals(decoder.byteSize + frame.allocationByteCount, resource.size)
        // Started first, so the assertions show that recycle stops a running animation and drops
        // the first frame.
        drawable.start()
        resource.recycle()
        assertFalse(drawable.isRunning)
        assertNull(drawable.firstFrame)
    }

    @Test
    fun evictedResourcesAreRecycledOnTheMainThreadOnlyWithAListener() {
        // The cache holds 10 bytes and each entry takes 6, so putting "b" (6 + 6 = 12) evicts "a".
        val cache = SizeAdapter(10)
        cache.listener = ResourceEngine()
        val first = Counted(6)
        val second = Counted(6)
        cache.put("a", first)
        cache.put("b", second)
        // Eviction only posts the recycle to the main looper; it runs once the looper is idled.
        assertEquals(0, first.recycled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, first.recycled)
        // Without a listener, evicting "b" for "c" recycles nothing.
        cache.listener = null
        cache.put("c", Counted(6))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, second.recycled)
    }

    @Test
    fun recyclerRecyclesAtOnceButPostsNestedOrForcedCalls() {
        val recycler = Recycler()
        val nested = Counted(1)
        // outer's recycle calls the recycler again while the recycler is still busy with outer.
        val outer = Counted(1) { recycler.recycle(nested, false) }
        recycler.recycle(outer, false)
        assertEquals(1, outer.recycled)
        // The nested call is posted, not run inside the running recycle.
        assertEquals(0, nested.recycled)
        val forced = Counted(1)
        // A forced call is posted even when the recycler is idle.
        recycler.recycle(forced, true)
        assertEquals(0, forced.recycled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, nested.recycled)
        assertEquals(1, forced.recycled)
    }

    @Test
    fun trackerRestartsIncompleteRequestsOrQueuesThemWhilePaused() {
        val tracker = RequestTracker()
        val running = FakeRequest()
        val done = FakeRequest(complete = true)
        val cleared = FakeRequest(cleared = true)
        tracker.requests.addAll(listOf(running, done, cleared))
        // Only requests that are neither complete nor cleared are begun: running once, the other
        // two never.
        tracker.restartIncomplete()
        assertEquals(listOf(1, 0, 0), listOf(running, done, cleared).map { it.begun })
        tracker.isPaused = true
        // While paused, a request still running is cleared and moved to pendingRequests instead of
        // begun again.
        tracker.restartIncomplete()
        assertEquals(1, running.begun)
        assertTrue(running.isCleared)
        assertEquals(setOf(running), tracker.pendingRequests)
        // numRequests is 3, so pausing leaves the request in requests as well.
        assertTrue(tracker.toString().endsWith("{numRequests=3, isPaused=true}"))
    }

    @Test
    fun trackerClearsOnlyTheRequestsItHolds() {
        val tracker = RequestTracker()
        val tracked = FakeRequest()
        val pending = FakeRequest()
        val stranger = FakeRequest()
        tracker.requests.add(tracked)
        tracker.pendingRequests.add(pending)
        // Each request is found in either set, removed from it and cleared; the result is true.
        assertTrue(tracker.removeRequest(tracked))
        assertTrue(tracker.removeRequest(pending))
        // A request held by neither set gives false and is not cleared.
        assertFalse(tracker.removeRequest(stranger))
        // A null request counts as removed.
        assertTrue(tracker.removeRequest(null))
        assertEquals(listOf(true, true, false), listOf(tracked, pending, stranger).map { it.cleared })
        assertTrue(tracker.requests.isEmpty() && tracker.pendingRequests.isEmpty())
    }

    @Test
    fun storeKeepsOneManagerForEachLifecycleUntilItIsDestroyed() {
        val glide = Glide.get(context)
        // The factory receives what the store passes and only builds a plain RequestManager.
        val store = RequestManagerStore { g, l, node, c -> RequestManager(g, l, node, c) }
        fun owner() = object : LifecycleOwner {
            // CREATED is not yet STARTED, so a new manager for this lifecycle begins paused.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
            override val lifecycle get() = registry
        }
        val one = owner().registry
        val other = owner().registry
        val manager = store.getRequestManager(context, glide, one, null, false)
        // The same lifecycle gets the same manager; a true last argument on a later call does not
        // change the paused state.
        assertSame(manager, store.getRequestManager(context, glide, one, null, true))
        assertTrue(manager.isPaused)
        // On a manager's first request, a true last argument gives an unpaused manager even though
        // the lifecycle is only CREATED.
        assertFalse(store.getRequestManager(context, glide, other, null, true).isPaused)
        // The manager follows its lifecycle: STARTED resumes it.
        one.currentState = Lifecycle.State.STARTED
        assertFalse(manager.isPaused)
        // DESTROYED drops the stored manager, so the next request builds a new one.
        one.currentState = Lifecycle.State.DESTROYED
        assertNotSame(manager, store.getRequestManager(context, glide, one, null, false))
    }

    @Test
    fun encoderIsFoundForTheDataClassOrItsSubclasses() {
        val registry = EncoderRegistry()
        val encoder = Encoder<CharSequence> { _, _, _ -> true }
        registry.entries.add(EncoderRegistry.Entry(CharSequence::class.java, encoder))
        // Lookup accepts an entry whose class the requested class extends or implements, so the
        // CharSequence encoder serves String.
        assertSame(encoder, registry.getEncoder(String::class.java))
        // No entry matches Integer, so the result is null rather than an exception.
        assertNull(registry.getEncoder(Int::class.javaObjectType))
    }

    @Test
    fun optionsEqualOnlyTheirOwnClass() {
        assertEquals(ValueEntity(), ValueEntity())
        // Same default values, but the classes differ, so the objects are not equal.
        assertNotEquals(ValueEntity(), RequestOptions())
        // A changed value breaks equality within one class.
        assertNotEquals(ValueEntity(), ValueEntity().override(10))
        assertEquals(TranscodeRequestBuilder<Any>(), TranscodeRequestBuilder<Any>())
        assertNotEquals(TranscodeRequestBuilder<Any>(), GenericTransitionOptions<Any>())
    }

    @Test
    fun elapsedTimeIsInMilliseconds() {
        // The argument is a start time in nanoseconds; 2,500,000 ns gives 2.5 ms. The tolerance is
        // so tight because Robolectric's clock stands still between the two reads.
        assertEquals(2.5, ElapsedTimeUtils.elapsedMillis(SystemClock.elapsedRealtimeNanos() - 2_500_000), 1e-9)
    }
}
