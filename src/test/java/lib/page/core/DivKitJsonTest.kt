/*
 * Unit tests for JSON-backed card pieces: a string index function, a fixed length value and its
 * validator, the circle template's parsing, inheritance from a parent and resolution against card
 * data, an MD5 digest provider, a float clamp and an image loader's default overloads. Every test
 * shares one ParseEnv whose logger appends each reported exception to errors, so a test can count
 * the parse problems its input caused. JUnit builds a new instance for each test, so the list
 * starts empty every time.
 */
package lib.page.core

import java.math.BigInteger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DivKitJsonTest {
    /**
     * Filled by env's logger; the circle tests expect it to stay empty for good input and to hold
     * exactly three entries for the bad input.
     */
    private val errors = mutableListOf<Exception>()
    private val env = ParseEnv { errors.add(it) }

    @Test
    fun indexOfFunctionFindsTheFirstIndexOrMinusOne() {
        // Calls the function directly with fresh contexts; the arguments are the string, then the
        // substring, and the result is a Long index.
        fun index(str: String, sub: String) =
            IndexOfFunction.evaluate(EvaluationContext(), ExpressionContext(), listOf(str, sub))
        // In "abcc" the first "c" is at index 2, not 3, so the earliest match wins.
        assertEquals(2L, index("abcc", "c"))
        // Matching is case-sensitive: "C" is not found in "abc".
        assertEquals(-1L, index("abc", "C"))
        assertEquals(-1L, index("abc", "d"))
    }

    @Test
    fun fixedLongValueWritesItsJsonAndRefusesNegatives() {
        val fixed = FixedLongValue(Expression.toBox(5L))
        // toJson writes the kind tag "fixed" beside the value.
        assertEquals("""{"type":"fixed","value":5}""", fixed.toJson().toString())
        // A value built from a boxed expression and one built directly from 5L give the same
        // cached hash.
        assertEquals(fixed.cachedHashCode(), FixedLongValue(Expression(5L)).cachedHashCode())
        // Zero passes and -1 fails, so zero is the lowest allowed value.
        assertTrue(FixedLongValue.validator.validate(0L))
        assertFalse(FixedLongValue.validator.validate(-1L))
    }

    @Test
    fun circleTemplateParsesResolvesAndWritesItsJson() {
        val json = JSONObject("""{"background_color":"#FF0000","radius":{"value":4}}""")
        // Built with no parent; the JSON gives a red background and a radius of 4.
        val template = CircleTemplate(env, null, true, json)
        val written = template.toJson()
        // A six-digit colour is written back with a full alpha byte, so #FF0000 becomes #FFFF0000.
        assertEquals("#FFFF0000", written.getString("background_color"))
        assertEquals(4, written.getJSONObject("radius").getInt("value"))
        // The type tag is written even though the input has none, while stroke, missing from the
        // input, is left out.
        assertEquals("circle", written.getString("type"))
        assertFalse(written.has("stroke"))
        // what the template lacks comes from the card's data
        val model = template.resolve(env, JSONObject("""{"stroke":{"color":"#8000FF00","width":2}}"""))
        // Colour and radius come from the template and the stroke from the data, whose colour
        // #8000FF00 keeps its half alpha and whose width is 2.
        assertEquals(
            CircleModel(
                Expression(0xFFFF0000.toInt()),
                CornerRadiusValue(Expression(4L)),
                StrokeValue(Expression(0x8000FF00.toInt()), Expression(2L))
            ),
            model
        )
        // Neither parsing nor resolving reported anything.
        assertTrue(errors.isEmpty())
    }

    @Test
    fun circleTemplateFallsBackOnItsParentThenOnDefaultsAndLogsBadValues() {
        val parent = CircleTemplate(env, null, true, JSONObject("""{"background_color":"#00FF00"}"""))
        // The child's radius value is negative and its stroke has a width but no colour.
        val child = CircleTemplate(env, parent, false, JSONObject("""{"radius":{"value":-3},"stroke":{"width":1}}"""))
        // The child's JSON has no background, so it takes the parent's "#00FF00", widened to
        // opaque ARGB.
        assertEquals(Expression(0xFF00FF00.toInt()), child.backgroundColor)
        // a negative radius (its value, then the radius) and a stroke without colour are logged
        // and left out
        assertEquals(3, errors.size)
        // The data's "red" does not replace the inherited colour; the dropped radius resolves to
        // the template default and the dropped stroke to null.
        val model = child.resolve(env, JSONObject("""{"background_color":"red"}"""))
        assertEquals(CircleModel(Expression(0xFF00FF00.toInt()), CircleTemplate.defaultRadius, null), model)
        // When neither the template nor the data gives a radius, the default radius value is 10.
        assertEquals(10L, CircleTemplate(env, null, true, JSONObject()).resolve(env, JSONObject()).radius.value.value)
    }

    @Test
    fun md5DigestProviderDigestsATemplate() {
        // The storage's handler rethrows whatever it gets; invoke returns a nullable digest,
        // asserted present here.
        val digest = Md5DigestProvider(TemplateStorage { throw it }).invoke()!!
        // The digest bytes become a positive BigInteger printed as 32 zero-padded lowercase hex
        // digits.
        assertEquals("66f6181bcb4cff4cd38fbc804a036db6", "%032x".format(BigInteger(1, digest.digest("template".toByteArray()))))
    }

    @Test
    fun nonNegativeFloatClampsBelowZero() {
        // A negative input is clamped to 0.
        assertEquals(0f, NonNegativeFloat(-2.5), 0f)
        // An Int input is accepted and kept as a float.
        assertEquals(3f, NonNegativeFloat(3), 0f)
    }

    @Test
    fun imageLoaderLoadsAtTheNormalScaleByDefault() {
        // An empty handle whose identity the assertion below checks.
        val handle = object : LoadHandle {}
        val loader = object : DivImageLoader {
            override fun loadImage(imageUrl: String, imageOptions: ImageLoadCallback) = handle
            override fun loadImageBytes(imageUrl: String, imageOptions: ImageLoadCallback) = handle
        }
        // The three-argument overload, given a scale of 2, still reaches the overridden
        // two-argument loadImage and returns its handle.
        assertSame(handle, loader.loadImage("u", object : ImageLoadCallback {}, 2))
        // SVG support is off unless a loader overrides it.
        assertFalse(loader.hasSvgSupport())
    }
}
