package net.melsara.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import net.melsara.databinding.ActivityMainBinding

/**
 * The main screen: the pages of the selected categories, one at a time, over the lock screen.
 */
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityMainBinding
    val viewModel: MainViewModel by viewModels()
    val pagerAdapter: MainItemAdapter = AdapterFactory()
    var animationEnable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateBannerBottom(binding.root, binding.adLayout.id, binding.fieldOriginal.id)

        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val item = pagerAdapter.asyncListDiffer.currentList.getOrNull(position) ?: return
                lifecycleScope.launch {
                    viewModel.checkFavorite(item)
                    // The next batch is asked for when the last loaded page is reached.
                    if (position == pagerAdapter.itemCount - 1) viewModel.fetchContent(clean = false, reload = false)
                }
            }
        })

        lifecycleScope.launch { viewModel.contents.collect(ContentsCollector(this@MainActivity)) }
        lifecycleScope.launch { viewModel.propertyTarget.withIndex().collect(BookmarkUiUpdater(this@MainActivity)) }
        lifecycleScope.launch { viewModel.uiState.collect(EventCollector(this@MainActivity)) }
        lifecycleScope.launch { viewModel.fetchContent(clean = true, reload = true) }
    }

    /** With no pages, the empty notice shows in place of the pager. */
    fun emptySet(isEmpty: Boolean) {
        binding.fieldEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.viewpager.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
    }

    fun handleEvent(event: MainViewModel.UiEvent) {
        when (event) {
            is MainViewModel.UiEvent.FavoriteClick -> lifecycleScope.launch {
                viewModel.saveFavorite(event.item, viewModel.propertyTarget.value.history?.favorite != true)
            }
            is MainViewModel.UiEvent.ItemLongClick -> Unit
        }
    }

    /** Applies the theme's text colours again to the pages on screen. */
    fun reLoadItemText() {
        for (position in 0 until pagerAdapter.itemCount) {
            pagerAdapter.getViewHolderAt(position)?.setTextThemeColor()
        }
    }
}
