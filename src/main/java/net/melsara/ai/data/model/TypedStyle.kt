/*
 * Models the eight counselor styles as a sealed class whose data subclasses carry default ids 1 to
 * 8 and their own colours and drawables. ORDER lists those ids to seed the typed_style table. of
 * turns a stored id back into a style with a localized name, and withSelected flips selection by
 * copying whichever subclass it is. The class is serializable, so a whole style can travel as JSON
 * between screens, as the animation screen's argument does.
 */
package net.melsara.ai.data.model

import android.content.Context
import kotlinx.serialization.Serializable
import net.melsara.R

/**
 * A counselor style: its id (the counselor id of a stored counsel), whether it is the selected one,
 * its name, the colour of its send icon, its background and its small picture.
 */
@Serializable
sealed class TypedStyle {
    /**
     * The same number as typed_style's id column and QuestionUserContent.counselorId; ORDER and of
     * both use 1 to 8.
     */
    abstract val id: Int
    /**
     * False by default; withSelected returns a copy with it changed.
     */
    abstract val selected: Boolean
    /**
     * Empty by default: of fills it from string resources, so a style built directly has no name.
     */
    abstract val name: String
    /**
     * An ARGB colour packed into an Int; the hex literals need toInt() because they are Long
     * literals outside Int's range.
     */
    abstract val sendIconColor: Int
    /**
     * A drawable resource id, not a colour.
     */
    abstract val backgroundGradient: Int
    /**
     * A drawable resource id.
     */
    abstract val smallImageDrawableId: Int

    /**
     * Id 1, first in ORDER, so it is seeded at position 0.
     */
    @Serializable
    data class WarmCounselor(
        override val id: Int = 1,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFFE57373.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_warm_counselor,
        override val smallImageDrawableId: Int = R.drawable.ic_style_warm_counselor,
    ) : TypedStyle()

    /**
     * Id 2, seeded at position 1.
     */
    @Serializable
    data class CoolHeadedPhilosopher(
        override val id: Int = 2,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFF1565C0.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_cool_headed_philosopher,
        override val smallImageDrawableId: Int = R.drawable.ic_style_cool_headed_philosopher,
    ) : TypedStyle()

    /**
     * Id 3, seeded at position 2.
     */
    @Serializable
    data class FriendlyNeighbor(
        override val id: Int = 3,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFF2E7D32.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_friendly_neighbor,
        override val smallImageDrawableId: Int = R.drawable.ic_style_friendly_neighbor,
    ) : TypedStyle()

    /**
     * Id 4, seeded at position 3.
     */
    @Serializable
    data class EmotionalPoet(
        override val id: Int = 4,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFF6A1B9A.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_emotional_poet,
        override val smallImageDrawableId: Int = R.drawable.ic_style_emotional_poet,
    ) : TypedStyle()

    /**
     * Id 5, seeded at position 4.
     */
    @Serializable
    data class WiseMentor(
        override val id: Int = 5,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFF5D4037.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_wise_mentor,
        override val smallImageDrawableId: Int = R.drawable.ic_style_wise_mentor,
    ) : TypedStyle()

    /**
     * Id 6, seeded at position 5.
     */
    @Serializable
    data class LuckyHappy(
        override val id: Int = 6,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFFF9A825.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_lucky_happy,
        override val smallImageDrawableId: Int = R.drawable.ic_style_lucky_happy,
    ) : TypedStyle()

    /**
     * Id 7, seeded at position 6. Both counselor lists filter it out, and the counsel screen's
     * style prompt lookup has no branch for it.
     */
    @Serializable
    data class Commentary(
        override val id: Int = 7,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFF455A64.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_commentary,
        override val smallImageDrawableId: Int = R.drawable.ic_style_commentary,
    ) : TypedStyle()

    /**
     * Id 8, last in ORDER at position 7.
     */
    @Serializable
    data class Mother(
        override val id: Int = 8,
        override val selected: Boolean = false,
        override val name: String = "",
        override val sendIconColor: Int = 0xFFC2185B.toInt(),
        override val backgroundGradient: Int = R.drawable.bg_style_mother,
        override val smallImageDrawableId: Int = R.drawable.ic_style_mother,
    ) : TypedStyle()

    /** The same style, selected or not. */
    fun withSelected(selected: Boolean): TypedStyle = when (this) {
        is WarmCounselor -> copy(selected = selected)
        is CoolHeadedPhilosopher -> copy(selected = selected)
        is FriendlyNeighbor -> copy(selected = selected)
        is EmotionalPoet -> copy(selected = selected)
        is WiseMentor -> copy(selected = selected)
        is LuckyHappy -> copy(selected = selected)
        is Commentary -> copy(selected = selected)
        is Mother -> copy(selected = selected)
    }

    /**
     * ORDER and of must cover the same ids. A seeded id that of does not map would come back null.
     */
    companion object {
        /** The styles' ids, in the order the lists show them. */
        val ORDER = (1..8).toList()

        /** The style of an id, named in the app's language, or null for an unknown id. */
        fun of(context: Context, id: Int): TypedStyle? = when (id) {
            // Each branch builds the subclass with its default id and replaces only the name, so
            // the id asked for and the class default agree.
            1 -> WarmCounselor(name = context.getString(R.string.style_warm_counselor))
            2 -> CoolHeadedPhilosopher(name = context.getString(R.string.style_cool_headed_philosopher))
            3 -> FriendlyNeighbor(name = context.getString(R.string.style_friendly_neighbor))
            4 -> EmotionalPoet(name = context.getString(R.string.style_emotional_poet))
            5 -> WiseMentor(name = context.getString(R.string.style_wise_mentor))
            6 -> LuckyHappy(name = context.getString(R.string.style_lucky_happy))
            7 -> Commentary(name = context.getString(R.string.style_commentary))
            // Ids outside 1 to 8, such as 0 or 9, fall through to null.
            8 -> Mother(name = context.getString(R.string.style_mother))
            else -> null
        }
    }
}
