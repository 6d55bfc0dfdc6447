/*
 * Robolectric tests build each small Android adapter of the core package directly on real
 * framework and library objects and check the values it produces. They cover drawing a Lottie
 * repeater, a flag read from the application's component, a shared-preference listener that feeds
 * a channel, a shrinking refresh animation and a long-click adapter.
 */
package lib.page.core

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.Transformation
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.animation.content.Content
import com.airbnb.lottie.animation.content.DrawingContent
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatablePathValue
import com.airbnb.lottie.model.animatable.AnimatableTransform
import com.airbnb.lottie.model.content.Repeater
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.value.Keyframe
import com.google.common.collect.ImmutableSet
import kotlinx.coroutines.channels.Channel
import net.melsara.custom.bottomSwipeRefreshLayout.SwipeRefreshLayoutBottom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(org.robolectric.RobolectricTestRunner::class)
class AndroidPiecesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * One constant keyframe, so the value is the same at any progress.
     */
    private fun floats(value: Float) = AnimatableFloatValue(listOf(Keyframe(value)))

    @Test
    fun repeaterDrawsItsContentOncePerCopyWithTheCopysTransformAndOpacity() {
        // A minimal composition with one layer spanning frames 0 to 10, enough to host the
        // repeater.
        val json = """{"v":"5.5.2","fr":30,"ip":0,"op":10,"w":10,"h":10,"layers":[{"ty":3,"ind":1,"ip":0,"op":10,"st":0,"ks":{}}]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, null).value!!
        val drawable = LottieDrawable()
        val layer = CompositionLayer(drawable, composition.layers[0], emptyList(), composition)
        // Each copy moves by position 10,0; the first of the two opacity values is the start
        // opacity (100) and the second is the end opacity (50).
        val transform = AnimatableTransform(null, AnimatablePathValue(listOf(Keyframe(PointF(10f, 0f)))),
            null, null, null, floats(100f), floats(50f), null, null)
        // Four copies with an offset of 0.
        val repeater = RepeaterContent(drawable, layer, Repeater("r", floats(4f), floats(0f), transform, false))
        val draws = mutableListOf<Pair<Float, Int>>()
        val shape = object : DrawingContent {
            override fun draw(canvas: Canvas, matrix: Matrix, alpha: Int) {
                draws += FloatArray(9).also(matrix::getValues)[Matrix.MTRANS_X] to alpha
            }
            override fun getBounds(outBounds: RectF, parentMatrix: Matrix, applyParents: Boolean) = Unit
            override fun getName() = "shape"
            override fun setContents(contentsBefore: List<Content>, contentsAfter: List<Content>) = Unit
        }
        val contents = mutableListOf<Content>(shape, repeater)
        // absorbContent walks back from the end, takes the content before the repeater and removes
        // it from the list.
        repeater.absorbContent(contents.listIterator(contents.size))
        assertEquals(listOf<Content>(repeater), contents)
        repeater.draw(Canvas(), Matrix(), 200)
        // the last copy first; copy i moves by i times the position and fades from 100% to 50% over the copies
        assertEquals(listOf(30f to 125, 20f to 150, 10f to 175, 0f to 200), draws)
    }

    @Test
    fun contextFixFlagDefaultsToTrueAndTakesOneBindingAtMost() {
        // the app binds no value
        assertTrue(ContextFixFlags.isGetContextFixEnabled(context))
        // Bound returns itself as its application context and as its generated component, so the
        // lookup finds its flag set.
        class Bound(vararg flags: Boolean) : ContextWrapper(context), ComponentManagerProvider, ContextFixFlags.FlagSource {
            private val set = ImmutableSet.copyOf(flags.toTypedArray())
            override fun getApplicationContext() = this
            override fun generatedComponent() = this
            override fun values(): ImmutableSet<Boolean> = set
        }
        // A single bound value is returned as it is.
        assertFalse(ContextFixFlags.isGetContextFixEnabled(Bound(false)))
        // Two distinct values are refused; duplicates such as true, true collapse in the set and
        // count as one.
        assertThrows(IllegalStateException::class.java) { ContextFixFlags.isGetContextFixEnabled(Bound(true, false)) }
    }

    @Test
    fun prefChangeListenerSendsOnlyItsKeysValue() {
        val prefs = context.getSharedPreferences("flags", Context.MODE_PRIVATE)
        // UNLIMITED keeps every value sent until it is read below.
        val channel = Channel<Boolean>(Channel.UNLIMITED)
        val listener = PrefChangeListener("lock", ValueChannel(channel))
        prefs.edit().putBoolean("lock", false).putBoolean("other", false).commit()
        // Another key and a null key send nothing.
        listener.onSharedPreferenceChanged(prefs, "other")
        listener.onSharedPreferenceChanged(prefs, null)
        listener.onSharedPreferenceChanged(prefs, "lock")
        prefs.edit().remove("lock").commit()
        // After removal the listener sends true, so a missing key reads as true.
        listener.onSharedPreferenceChanged(prefs, "lock")
        assertEquals(false, channel.tryReceive().getOrNull())
        assertEquals(true, channel.tryReceive().getOrNull())
        assertNull(channel.tryReceive().getOrNull())
    }

    @Test
    fun bottomRefreshAnimationShrinksTheIndicatorAsItRuns() {
        val layout = SwipeRefreshLayoutBottom(context)
        // At progress 0.25 the scale is 1 − 0.25 = 0.75 on both axes.
        BottomRefreshAnimation(layout).applyTransformation(0.25f, Transformation())
        assertEquals(0.75f, layout.circleView.scaleX, 0f)
        assertEquals(0.75f, layout.circleView.scaleY, 0f)
    }

    @Test
    fun longClickAdapterHandsTheViewOnAndReturnsTheAnswer() {
        val view = View(context)
        var clicked: Any? = null
        // The adapter passes the long-clicked view to the lambda and returns the lambda's Boolean.
        assertTrue(LongClickAdapter { v: Any? -> clicked = v; true }.onLongClick(view))
        assertSame(view, clicked)
    }
}
