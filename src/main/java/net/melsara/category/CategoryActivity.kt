package net.melsara.category

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lib.page.core.CategoryGroup
import lib.page.core.CategoryItem
import lib.page.core.CategoryRunnable
import lib.page.core.ContentSettings
import lib.page.core.ScrollChangeListener
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.category.CategoryViewModel.Companion.checkSelectableCode
import net.melsara.category.theme.GridSpacingItemDecoration
import net.melsara.databinding.ActivityCategoryBinding

/**
 * The category screen: the user checks the affirmation, quote and own-list categories the main
 * screen shows, one by one or a part at a time, finds them by name, and saves. The saved code
 * goes back to the main screen, which then shows the pages anew.
 */
@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity() {
    /**
     * Set in onCreate; the companion handlers and helper classes reach views through it, so none
     * of them may run before.
     */
    lateinit var binding: ActivityCategoryBinding
    val viewModel: CategoryViewModel by viewModels()

    /** One adapter, title and list a quote group, in the order of the groups. */
    val quoteAdapterList = mutableListOf<CategoryAdapter>()
    /**
     * Indexed like quoteAdapterList; the popup uses the index as its item id.
     */
    val quoteTextViewList = mutableListOf<TextView>()
    val quoteRecyclerViewList = mutableListOf<RecyclerView>()
    /**
     * The three lists set up in setLists share this one decoration.
     */
    val gridSpanDecoration = GridSpacingItemDecoration(SPAN_COUNT, UiUtil.getPixel(6))

    private val affirmationAdapter = CategoryAdapterFactory()
    private val myListAdapter = MyListAdapterFactory()
    private val recommendAdapter = CategoryAdapterFactory()
    /**
     * Entry i is the big category at index i; the quote adapters find their group through
     * bigCategoryId.
     */
    private var groups = emptyList<CategoryGroup>()

    /** The categories the last update brought, recommended above the list. */
    private var recommendCodes = emptySet<Int>()
    /**
     * Null until the first text change, so no search runs at start.
     */
    private val searchQuery = MutableStateFlow<CharSequence?>(null)

    /** Lists are put in the order they come, though their checks suspend. */
    private val listLock = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateBannerBottom(binding.root, binding.adView.root.id, binding.fieldContent.id)

        // The events are listened for first: the view model sends them once, as it starts.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                CategoryStateHandler(this@CategoryActivity)(state)
                if (state is CategoryViewModel.UiState.Success) {
                    // The codes are set before the lists redraw, so the new recommendations show
                    // at once.
                    recommendCodes = state.newCategoryList.map { it.code }.toSet()
                    binding.fieldRecommend.visibility = View.VISIBLE
                    // Redraws from the whole list, not from the last search's filter.
                    setCategoryItems(viewModel.categorys.value)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.bigCategorys.collect { list ->
                groups = list.orEmpty().mapIndexed { index, group -> CategoryGroup(index, group.kategorie) }
                QuoteListUpdater(this@CategoryActivity)(list?.let { groups })
                // Redrawn so the categories land in the groups just made.
                setCategoryItems(viewModel.categorys.value)
            }
        }
        lifecycleScope.launch { ListFlowFilterWrapper(viewModel.categorys).collect { CheckAllStateUpdater(this@CategoryActivity)(it) } }
        lifecycleScope.launch { searchQuery.filterNotNull().collect { SearchQueryCollector(this@CategoryActivity)(it) } }
        // The bubble shows for BUBBLE_MILLIS, 4000 ms, from creation.
        binding.root.postDelayed(CategoryRunnable(this, 0), BUBBLE_MILLIS)
        setLists()
        setControls()
    }

    private fun setLists() {
        for ((list, adapter) in listOf(
            binding.recyclerAffirmation to affirmationAdapter, binding.recyclerMyList to myListAdapter, binding.recyclerRecommend to recommendAdapter
        )) {
            // No item animator, so rows change in place when checks flip.
            list.itemAnimator = null
            list.addItemDecoration(gridSpanDecoration)
            list.adapter = adapter
            // The view model is told whether the tap came while searching.
            adapter.setOnClickCategory { viewModel.clickItem(it, binding.fieldSearch.visibility == View.VISIBLE) }
        }
    }

    private fun setControls() {
        binding.textClose.onThrottleClick { finish() }
        binding.buttonDone.onThrottleClick {
            lifecycleScope.launch {
                // Runs in order: the save, then the result, then finish.
                viewModel.saveCategorys()
                setResult(RESULT_OK, Intent().putExtra("result", ContentSettings.lastCategory))
                finish()
            }
        }
        // The box's state after the click is what gets passed.
        binding.checkAll.setOnClickListener { viewModel.onClickAllCategory(binding.checkAll.isChecked) }
        binding.checkAffirmation.setOnClickListener { viewModel.onClickAllAffirmation(binding.checkAffirmation.isChecked) }
        binding.checkQuote.setOnClickListener { viewModel.onClickAllQuote(binding.checkQuote.isChecked) }
        binding.checkMylist.setOnClickListener { viewModel.onClickAllMyList(binding.checkMylist.isChecked) }

        binding.btnSearch.setOnClickListener {
            binding.fieldSearch.visibility = View.VISIBLE
            binding.editTop.requestFocus()
        }
        // Clearing the text searches for empty, which shows all categories.
        binding.btnSearchClear.setOnClickListener { binding.editTop.text = null }
        binding.btnSearchBack.setOnClickListener {
            binding.editTop.text = null
            binding.fieldSearch.visibility = View.GONE
        }
        // Null text becomes null, which filterNotNull skips.
        binding.editTop.doAfterTextChanged { searchQuery.value = it?.toString() }

        binding.chipAffirmation.setOnClickListener { scrollTo(binding.fieldAffirmation) }
        binding.chipQuote.setOnClickListener { scrollTo(binding.fieldQuoteAll) }
        binding.chipMylist.setOnClickListener { scrollTo(binding.fieldMylist) }
        binding.fieldAssistanceTop.setOnClickListener { startActivity(Intent(this, ExplainActivity::class.java)) }
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 0))
        binding.btnMoveTop.setOnClickListener { binding.scrollView.post(CategoryRunnable(this, 1)) }
    }

    private fun scrollTo(part: View) {
        val place = Rect()
        // The Rect starts at 0,0, so this gives the part's top in the scroll view's content.
        binding.scrollView.offsetDescendantRectToMyCoords(part, place)
        binding.appbar.setExpanded(false)
        binding.scrollView.smoothScrollTo(0, place.top)
    }

    /** With a titled quote group (the first is untitled), the drop-down button jumps to a group's title. */
    fun initCustomPopup(count: Int) {
        // With one group or none there is nothing to jump between.
        binding.btnDropDown.isVisible = count > 1
        binding.btnDropDown.setOnClickListener { button ->
            val popup = PopupMenu(this, button)
            // Hidden titles are left out; the item id is the index into quoteTextViewList.
            quoteTextViewList.forEachIndexed { index, title -> if (title.isVisible) popup.menu.add(0, index, index, title.text) }
            popup.setOnMenuItemClickListener {
                scrollTo(quoteTextViewList[it.itemId])
                true
            }
            popup.show()
        }
    }

    /** Shows the categories whose names hold the keyword; an empty keyword shows them all. */
    suspend fun searchCategoryItem(keyword: String) {
        // A trimmed, case-blind match on the name; e.g. " love " finds "Self Love".
        setCategoryItems(viewModel.categorys.value.filter { it.category.name.contains(keyword.trim(), ignoreCase = true) })
    }

    /**
     * Puts each category in its part: the affirmations, the quote groups and the user's own lists.
     * Favourites and own lists show only while they hold items.
     */
    suspend fun setCategoryItems(list: List<CategoryItem>) = listLock.withLock {
        // Filtered once, so every part and the empty view agree on what is shown.
        val shown = list.filter { holdsItems(it) }
        // Codes that pass checkSelectableCode go to the user's own lists; all others go to
        // affirmations or quotes.
        val (mine, others) = shown.partition { it.category.code.checkSelectableCode() }
        // A category with no group is an affirmation.
        affirmationAdapter.submitList(others.filter { it.category.group == null })
        for (adapter in quoteAdapterList) {
            // Matched by title: a category whose group is not among the groups shows in no quote
            // part.
            adapter.submitList(others.filter { it.category.group != null && it.category.group == groups.getOrNull(adapter.bigCategoryId)?.title })
        }
        myListAdapter.submitList(mine)
        // A recommended category still shows in its own part as well.
        recommendAdapter.submitList(shown.filter { it.category.code in recommendCodes })
        binding.fieldMylist.isVisible = mine.isNotEmpty()
        binding.chipMylist.isVisible = mine.isNotEmpty()
        // Shown whenever nothing is shown, also when a search finds nothing.
        binding.fieldEmpty.isVisible = shown.isEmpty()
    }

    /**
     * Favourites count only while their list is enabled; other codes always count unless
     * selectable, then as checkEnableSelectMylist says.
     */
    suspend fun holdsItems(item: CategoryItem) = when (item.category.code) {
        CategoryViewModel.CODE_CATEGORY_FAVORITE -> !viewModel.checkFavoritisNotEnable()
        CategoryViewModel.CODE_CATEGORY_FAVORITE_QUOTE -> !viewModel.checkQuoteFavoritisNotEnable()
        else -> !item.category.code.checkSelectableCode() || viewModel.checkEnableSelectMylist(item)
    }

    companion object {
        /**
         * Columns of each grid; gridSpanDecoration spaces by it.
         */
        const val SPAN_COUNT = 3
        private const val BUBBLE_MILLIS = 4000L

        /** The work posted for later: the affirmation bubble goes once its time is up. */
        @JvmStatic
        fun runPending(activity: CategoryActivity) {
            // Launched in the activity's scope, so it is dropped if the activity is destroyed
            // first.
            activity.lifecycleScope.launch { AffirmationBubbleHider(activity)() }
        }

        /** The move-to-top button shows while the list is scrolled down. */
        @JvmStatic
        fun onScrollChange(activity: CategoryActivity, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Any scroll away from the very top shows it.
            activity.binding.btnMoveTop.isVisible = scrollY > 0
        }

        /** A category code handed back: that category is checked, as a tap on it would. */
        @JvmStatic
        fun handleActivityResult(activity: CategoryActivity, result: Int?) {
            // Only an unchecked category is tapped, so a code already checked stays checked; a
            // null or unknown code does nothing.
            val item = activity.viewModel.categorys.value.firstOrNull { it.category.code == result && !it.isSelected } ?: return
            activity.viewModel.clickItem(item, activity.binding.fieldSearch.visibility == View.VISIBLE)
        }
    }
}
