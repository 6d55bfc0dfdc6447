/*
 * Shows a tabbed ViewPager2 of explanation pages. ExplainFragment.TEXTS sets the page count, each
 * page is a new ExplainFragment for its position, and each tab's title is taken from TITLES at the
 * same position.
 */
package net.melsara.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import lib.page.core.MultiCallbackAdapter
import net.melsara.R

/** What affirmations and quotes are: one tab each, opened from the category screen. */
@AndroidEntryPoint
class ExplainActivity : Hilt_ExplainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explain)
        val pager = requireViewById<ViewPager2>(R.id.pager_explain)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = ExplainFragment.TEXTS.size
            override fun createFragment(position: Int): Fragment = ExplainFragment.newInstance(position)
        }
        // The mediator labels each tab when it is attached, which needs the pager's adapter to be
        // set first.
        TabLayoutMediator(requireViewById(R.id.tab_explain), pager, MultiCallbackAdapter(this, 0)).attach()
    }

    companion object {
        private val TITLES = intArrayOf(R.string.category_affirmation, R.string.category_quote)

        @JvmStatic
        fun configureTab(activity: ExplainActivity, tab: TabLayout.Tab, position: Int) {
            // TITLES needs an entry for every position in TEXTS; if it is shorter, this throws
            // ArrayIndexOutOfBoundsException.
            tab.text = activity.getString(TITLES[position])
        }
    }
}
