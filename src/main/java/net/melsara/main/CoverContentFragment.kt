package net.melsara.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import net.melsara.R
import net.melsara.ThemeColors
import net.melsara.data.ScreenItem

/**
 * The cover of the main screen, shown when the COVER_MAIN setting is on: the current page's text
 * in large type over the screen. A tap lifts it.
 */
@AndroidEntryPoint
class CoverContentFragment : Hilt_CoverContentFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cover_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no item, the text is set to null, which the TextView shows as
        // empty.
        val item = arguments?.getParcelable<ScreenItem>("item")
        view.findViewById<TextView>(R.id.text_cover)!!.apply {
            text = item?.localContent?.content?.text
            with(ThemeColors) { applyMainTextColor() }
        }
        // Only the cover group is hidden. The fragment stays in field_cover, so showCover adds no
        // new cover until it is removed. The host must be MainActivity for this cast.
        view.setOnClickListener { (activity as MainActivity).binding.groupCover.visibility = View.GONE }
    }

    companion object {
        const val COVER_MAIN = "COVER_MAIN"

        /**
         * The item goes in under "item", the key onViewCreated reads it back from.
         */
        fun newInstance(item: ScreenItem) = CoverContentFragment().apply { arguments = bundleOf("item" to item) }
    }
}
