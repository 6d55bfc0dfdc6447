package net.melsara.main

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieComposition
import com.callalin.delivery.ExtraScreenShare
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import lib.page.core.CommentarySupport
import lib.page.core.DraggableState
import lib.page.core.FeelRepository
import lib.page.core.IndexHolder
import lib.page.core.PrefStore
import lib.page.core.ValueHolder
import lib.page.core.ValueRef
import lib.page.core.addLearnCount
import lib.page.core.gallery.GalleryDatabase
import lib.page.core.gallery.PagingGalleryActivity
import lib.page.core.gallery.PagingViewModel
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick
import lib.page.core.weather.WeatherActivity
import net.melsara.R
import net.melsara.ThemeColors
import net.melsara.category.ThemeViewModel
import net.melsara.data.ScreenItem
import net.melsara.databinding.ActivityMainBinding
import net.melsara.databinding.DialogShareCopyDownloadBinding
import net.melsara.ui.search.dialog.SearchContentDialog

/**
 * The main screen: the pages of the selected categories, one at a time, over the lock screen.
 */
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityMainBinding
    val viewModel: MainViewModel by viewModels()
    val pagerAdapter: MainItemAdapter = AdapterFactory()
    var animationEnable = true
    var permissionDialog: CommonPermissionBottomSheetDialog? = null

    @Inject
    lateinit var feelRepository: FeelRepository

    /** Opens the category screen at a category code; a changed selection reloads the pages. */
    val categoryContract: ActivityResultLauncher<Int?> =
        registerForActivityResult(CategoryContract()) { handleActivityResult(it) }

    /** While the share choices are open, only their buttons make the picture of the screen. */
    var onScreenShotTriggerOnlyBtn: ((Any?, Boolean) -> Unit)? = { _, onlyButton ->
        binding.linearLayout4.visibility = if (onlyButton) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateBannerBottom(binding.root, binding.adLayout.id, binding.layoutBottom.id)

        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position outside the current list, as just after submitList(emptyList()), is
                // ignored and counts nothing.
                val item = pagerAdapter.asyncListDiffer.currentList.getOrNull(position) ?: return
                addLearnCount()
                // These run in order in one coroutine. The cover, the favourite check and the
                // bookmark wait until PageSelectedContinuation's show returns.
                lifecycleScope.launch {
                    PageSelectedContinuation(this@MainActivity, position).show()
                    showCover(item)
                    viewModel.checkFavorite(item)
                    viewModel.saveBookmark(item)
                }
            }
        })
        setControls()

        // Batches come from a channel, so each one reaches a single collector, once. The view
        // model keeps unsent batches across a recreated activity.
        lifecycleScope.launch { viewModel.contents.collect(ContentsCollector(this@MainActivity)) }
        lifecycleScope.launch { viewModel.propertyTarget.withIndex().collect(BookmarkUiUpdater(this@MainActivity)) }
        lifecycleScope.launch { viewModel.uiState.collect(EventCollector(this@MainActivity)) }
        // This is launched after the collectors, but the channel buffers without limit, so a batch
        // sent before collecting starts is not lost.
        lifecycleScope.launch { viewModel.fetchContent(clean = true, reload = true) }
        askPermissions()
        showThemeDialogs(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showThemeDialogs(intent)
    }

    /**
     * Until the lock screen has what it needs (or the user was asked once), the permission sheet
     * asks for it. Its category variant, asked for by SHOW_CATEGORY_REQUEST, leads on to the
     * category screen when that is in the app.
     */
    private fun askPermissions() {
        if (PrefStore.getBoolean(Utils.CONST_ONETIME_REQUEST_DONE, false) || Utils.isRequirePermissionOK(this)) return
        // The category variant is offered only when the category screen resolves in this app;
        // otherwise the plain sheet shows.
        val categoryRequest = intent.getBooleanExtra("SHOW_CATEGORY_REQUEST", false) && resolves(CategoryContract().createIntent(this, null))
        val sheet = CommonPermissionBottomSheetDialog.newInstance(
            MainActivity::class.java.name, intent.getBooleanExtra("PERMISSION_AUTO_START", false), categoryRequest
        )
        sheet.addDismissListener(MainPermissionCallback(this, sheet))
        permissionDialog = sheet
        sheet.show(supportFragmentManager, "permission")
    }

    /** The theme screen asks here for the background colour, the text colour and the text size. */
    private fun showThemeDialogs(intent: Intent) {
        // The colors and names arrays are paired by index: picking names[which] applies
        // colors[which], so both arrays need the same order and length.
        val colors = resources.getIntArray(R.array.palette_colors)
        val names = resources.getStringArray(R.array.palette_names)
        when {
            // Only the first flag that is set is acted on, so one intent opens at most one dialog.
            intent.getBooleanExtra("showDialogColorPicker_BG", false) -> AlertDialog.Builder(this)
                .setItems(names) { _, which -> BgColorChangeReference(this)(colors[which]) }.show()
            intent.getBooleanExtra("showDialogColorPicker_FONT", false) -> AlertDialog.Builder(this)
                .setItems(names) { _, which -> ColorChangeReference(this)(colors[which]) }.show()
            intent.getBooleanExtra("showDialogTextSize", false) -> {
                val sizes = resources.getIntArray(R.array.text_sizes)
                AlertDialog.Builder(this)
                    .setItems(sizes.map { "$it%" }.toTypedArray()) { _, which -> TextSizeReference(this)(sizes[which].toFloat()) }.show()
            }
        }
        // All three flags are cleared after the check, so this intent object asks for no dialog
        // again.
        for (extra in listOf("showDialogColorPicker_BG", "showDialogColorPicker_FONT", "showDialogTextSize")) intent.removeExtra(extra)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a background changed on another screen shows on return.
        applyTheme()
        // The cover may have been turned off in the settings.
        if (!PrefStore.getBoolean(CoverContentFragment.COVER_MAIN, true)) binding.groupCover.visibility = View.GONE
        // The flag lives in the companion, so it outlives a recreated activity. It is cleared
        // first, so one result triggers one reload.
        if (categoryChanged) {
            categoryChanged = false
            // A cover that shows is made anew for the reload's first page; a lifted one stays lifted.
            val cover = supportFragmentManager.findFragmentById(R.id.field_cover)
            // commitNow removes the cover before the reload's first page is selected, since
            // showCover adds none while a fragment is still found in field_cover.
            if (cover != null && binding.groupCover.visibility == View.VISIBLE) supportFragmentManager.beginTransaction().remove(cover).commitNow()
            // The fetch waits until the empty list is applied, so the reload's first batch doesn't
            // land after the old pages.
            pagerAdapter.submitList(emptyList()) {
                lifecycleScope.launch { viewModel.fetchContent(clean = true, reload = true) }
            }
        }
    }

    private fun setControls() {
        pagerAdapter.fieldClick = { lifecycleScope.launch { viewModel.onScreenItemClick(it) } }
        // This goes the same way as a tap on the page; with no page shown it does nothing.
        binding.btnFavorite.onThrottleClick { currentItem()?.let { pagerAdapter.fieldClick?.invoke(it) } }
        binding.btnDismiss.onThrottleClick {
            currentItem()?.let {
                lifecycleScope.launch {
                    viewModel.dismissCurrent(it)
                    viewModel.checkFavorite(it)
                }
            }
        }
        pagerAdapter.fieldLongClick = { lifecycleScope.launch { viewModel.onScreenItemLongClick(it) } }
        // A page's image opens the gallery at it, as on the enlarged page.
        pagerAdapter.onclick = { urls, index, _ ->
            startActivity(Intent(this, PagingGalleryActivity::class.java).putExtra("start_index", index)
                .putExtra("list", ArrayList(urls.map { PagingViewModel.GalleryImage(it) })))
        }
        pagerAdapter.viewCommentaryClick = { item, type -> MainInterpretAction(type, item, this).run() }
        if (CommentarySupport.isSupported(this)) lifecycleScope.launch { AiBubbleCoroutine(this@MainActivity) }
        binding.btnShare.onThrottleClick { showShareChoices() }
        binding.btnTheme.onThrottleClick {
            // With nothing saved the selection reads empty, and both openers are told there is no
            // wallpaper.
            val noWallpaper = PrefStore.getString(BACKGROUND_SELECTION, "").isEmpty()
            // With the user's own colour the opener gets the colour too; any other position gets
            // the position only.
            if (ThemeColors.themePos == ThemeColors.USER_COLOR_POS) {
                ThemeColorOpener(IndexHolder(ThemeColors.themePos), IndexHolder(ThemeColors.themeColor), this)(noWallpaper)
            } else {
                ThemeOpener(ValueRef().apply { value = ThemeColors.themePos }, this)(noWallpaper)
            }
        }
        binding.slider.setOnSlideListener(
            SlideListener(binding, this, ValueHolder<LottieComposition>(), Ref.BooleanRef(), Ref.BooleanRef())
        )

        // A shortcut whose screen isn't in the app stays off.
        binding.btnCategory.isEnabled = resolves(CategoryContract().createIntent(this, null))
        // Category taps inside the pages are wired only when the category screen exists; otherwise
        // clickCategory is left as it was.
        if (binding.btnCategory.isEnabled) pagerAdapter.clickCategory = CategoryLauncher(this)
        binding.btnCategory.onThrottleClick { categoryContract.launch(null) }
        val setting = Intent().setClassName(this, SETTING_ACTIVITY)
        binding.btnSetting.isEnabled = resolves(setting)
        // The page shown goes as JSON under current_content; with no page shown, Gson writes
        // "null".
        binding.btnSetting.onThrottleClick { MainStartActivityAction(this, setting.putExtra("current_content", Gson().toJson(currentItem())))() }
        binding.btnSearch.onThrottleClick { SearchContentDialog().show(supportFragmentManager, SearchContentDialog.TAG) }
        // The daily delivery: today's weather.
        binding.btnDelivery.onThrottleClick {
            startActivity(Intent(this, WeatherActivity::class.java).putExtra("isDelivery", true))
        }

        // The bubble shows while the count stored under MAIN_QUOTE_BUBBLE is below 4.
        if (PrefStore.getInt(0, "MAIN_QUOTE_BUBBLE") < 4) {
            binding.textQuote.setText(R.string.quote_bubble)
            binding.bubbleQuote.visibility = View.VISIBLE
        }
        binding.bubbleQuote.setOnClickListener { QuoteBubbleHider(this) }
    }

    /**
     * With a class name set through setClassName(context, ...), this tells whether that class is
     * an activity of this app.
     */
    private fun resolves(intent: Intent) = packageManager.resolveActivity(intent, 0) != null

    private fun currentItem() = pagerAdapter.asyncListDiffer.currentList.getOrNull(binding.viewpager.currentItem)

    /** The share choices: copy the text, or share the screen as a PNG or as a WebP picture. */
    private fun showShareChoices() {
        val choices = DialogShareCopyDownloadBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply { setContentView(choices.root) }
        choices.btnCopy.onThrottleClick {
            dialog.dismiss()
            MainCopyTextAction(this)()
        }
        choices.btnShare.onThrottleClick {
            dialog.dismiss()
            MainShareScreenAction(this, shareExtra = false).run()
        }
        choices.btnDownload.onThrottleClick {
            dialog.dismiss()
            MainShareScreenAction(this, shareExtra = true).run()
        }
        // The screenshot mode is on only while the choices show; however the dialog closes, it is
        // turned off.
        dialog.setOnShowListener { MainScreenShotOnAction(this)() }
        dialog.setOnDismissListener { MainScreenShotOffAction(this)() }
        dialog.show()
    }

    /** With no pages, the empty notice shows in place of the pager. */
    fun emptySet(isEmpty: Boolean) {
        binding.fieldEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the pager's place and size in the layout.
        binding.viewpager.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
    }

    fun handleEvent(event: MainViewModel.UiEvent) {
        when (event) {
            is MainViewModel.UiEvent.FavoriteClick -> lifecycleScope.launch {
                // This is a toggle: the page is saved as a favourite unless the stored history
                // says it already is one. With no history, it becomes one.
                viewModel.saveFavorite(event.item, viewModel.propertyTarget.value.history?.favorite != true)
            }
            is MainViewModel.UiEvent.ItemLongClick -> toggleMagnify(event.item)
            is MainViewModel.UiEvent.ShowCommentary -> AlertDialog.Builder(this)
                .setTitle(R.string.ai_commentary)
                .setMessage(event.model.commentary)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Shows the page enlarged over the pager, or closes the enlarged page when it shows already. A
     * long press on the enlarged page closes it again, once the page is resumed.
     */
    private fun toggleMagnify(item: ScreenItem) {
        val shown = supportFragmentManager.findFragmentByTag(MagnifyContentFragment.TAG)
        if (shown != null) {
            // commitNow, so a quick second long press finds no enlarged page left to remove.
            supportFragmentManager.beginTransaction().remove(shown).commitNow()
            return
        }
        val fragment = MagnifyContentFragment().apply {
            arguments = bundleOf("item" to item, "cutIdx" to this@MainActivity.binding.viewpager.currentItem)
            setSwipeListener(SwipeNextHandler(this@MainActivity))
            // A code from the enlarged page opens the category screen only when that screen
            // resolves for the code.
            setClickListener { code -> if (resolves(CategoryContract().createIntent(this@MainActivity, code))) CategoryLauncher(this@MainActivity)(code) }
        }
        // commitNow creates the fragment's view now, which the binding use below depends on.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, MagnifyContentFragment.TAG).commitNow()
        setVisibleOriginal(false)
        fragment.binding.fieldMain.setOnLongClickListener {
            lifecycleScope.launch { MagnifyLongClickCoroutine(fragment, item).run() }
            true
        }
    }

    /** The pager and its controls show unless an enlarged page covers them. */
    fun setVisibleOriginal(visible: Boolean) {
        binding.fieldOriginal.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** With the COVER_MAIN setting on (as it is unless the user turned it off), the first page shown also shows as the cover. */
    private fun showCover(item: ScreenItem) {
        // Only one cover exists at a time. With a fragment already in field_cover, shown or
        // lifted, nothing changes, so only the first page selected after a start or reload becomes
        // the cover.
        if (!PrefStore.getBoolean(CoverContentFragment.COVER_MAIN, true) || supportFragmentManager.findFragmentById(R.id.field_cover) != null) return
        supportFragmentManager.beginTransaction().replace(R.id.field_cover, CoverContentFragment.newInstance(item)).commit()
        binding.groupCover.visibility = View.VISIBLE
    }

    /** Asks for the next batch of pages once the last loaded page shows. */
    suspend fun showMoreMode(position: Int) {
        // This asks only on the last page: with 10 pages loaded, reaching position 9 asks for the
        // next batch.
        if (position >= pagerAdapter.itemCount - 1) viewModel.fetchContent(clean = false, reload = false)
    }

    /** Past the bottom goes to the next page, past the top to the one before. */
    fun swipeNext(event: DraggableState) {
        // Any state but BOTTOM steps back one page. ViewPager2 keeps the target within 0 to
        // itemCount - 1.
        val step = if (event == DraggableState.BOTTOM) 1 else -1
        binding.viewpager.setCurrentItem(binding.viewpager.currentItem + step, true)
    }

    fun copyText() {
        val text = currentItem()?.localContent?.content?.text ?: return
        // The clip is labelled with the app's name; with no page or no text, nothing is copied.
        getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text))
    }

    /** Share mode 4 lays the screen out for its picture: no buttons or slider, the app's name below. */
    fun setShareMode(mode: Int) {
        val sharing = mode == 4
        // The group sets its views' visibility at each layout, so it is the one switched.
        binding.groupShare.visibility = if (sharing) View.VISIBLE else View.GONE
        binding.layoutBottom.visibility = if (sharing) View.INVISIBLE else View.VISIBLE
        binding.linearLayout4.visibility = if (sharing) View.INVISIBLE else View.VISIBLE
    }

    /** Shares a picture of the screen as a PNG through the share sheet. */
    fun shareBitmap(bitmap: Bitmap) =
        ExtraScreenShare.share(this, bitmap, Bitmap.CompressFormat.PNG, getString(R.string.button_share))

    /** Applies the theme's text colours and the text size again to the pages on screen. */
    fun reLoadItemText() {
        // Positions without a view holder are skipped.
        for (position in 0 until pagerAdapter.itemCount) {
            pagerAdapter.getViewHolderAt(position)?.apply {
                setTextThemeColor()
                applyTextSize()
            }
        }
    }

    /**
     * Shows the saved background: a preset picture, one of the user's photos, the user's colour,
     * one of these at random, or the default.
     */
    private fun applyTheme() {
        val selection = PrefStore.getString(BACKGROUND_SELECTION, "")
        lifecycleScope.launch {
            if (selection == ThemeViewModel.STR_RANDOM) {
                // The random pick comes back through a callback, so applying it starts a coroutine
                // of its own.
                randomTheme(feelRepository.backgrounds().first()) { lifecycleScope.launch { applyBackground(it) } }
            } else {
                applyBackground(selection)
            }
        }
    }

    private suspend fun applyBackground(name: String) {
        // With the photo selection but no photos stored, this falls through to the default
        // background.
        val photos = if (name == ThemeViewModel.STR_PHOTO) GalleryDatabase.instance().galleryDao().getAll() else emptyList()
        when {
            // A name like theme_3 maps to the drawable bg_theme_3; getIdentifier gives 0 when no
            // drawable has that name.
            name.startsWith("theme_") ->
                ThemeImageApplier(this, resources.getIdentifier("bg_$name", "drawable", packageName), R.drawable.default_bg_slide_thumb).apply()
            photos.isNotEmpty() -> WallpaperLoader(this, PagingViewModel.GalleryImage(photos.random().uri)).load()
            name == ThemeViewModel.STR_USER_PICK -> showBackgroundColor(PrefStore.getInt(0, ThemeViewModel.KEY_BG_PICKER_SELECTION))
            else -> DefaultThemeApplier(this).apply()
        }
    }

    private fun showBackgroundColor(color: Int) {
        binding.image.setImageDrawable(ColorDrawable(color))
        binding.bgSliderThumb.setBackgroundResource(R.drawable.default_bg_slide_thumb)
        reLoadItemText()
    }

    /** The user's own background colour, kept for the theme screen's colour entry and shown now. */
    fun userChangeBgColor(color: Int) {
        PrefStore.putInt(ThemeViewModel.KEY_BG_PICKER_SELECTION, color)
        showBackgroundColor(color)
    }

    /** The user's own text colour: theme position 9999 with the colour, applied to the pages. */
    fun userChangeColor(color: Int) {
        PrefStore.putInt("THEME_POS", ThemeColors.USER_COLOR_POS)
        PrefStore.putInt("THEME_COLOR", color)
        ThemeColors.themePos = ThemeColors.USER_COLOR_POS
        // themeColor goes to 0; the chosen colour is kept only under THEME_COLOR.
        ThemeColors.themeColor = 0
        reLoadItemText()
    }

    /** The text size of the pages, in percent. */
    fun setTextSize(percent: Float) {
        // The size is stored as a whole percent: 112.7f is kept as 112.
        PrefStore.putInt(PrefStore.FONT_SIZE, percent.toInt())
        reLoadItemText()
    }

    /** Opens the category screen at a code; its result is the code chosen, or null. */
    class CategoryContract : ActivityResultContract<Int?, Int?>() {
        override fun createIntent(context: Context, input: Int?): Intent =
            Intent().setClassName(context, CATEGORY_ACTIVITY).apply { input?.let { putExtra("category", it) } }

        override fun parseResult(resultCode: Int, intent: Intent?): Int? =
            if (resultCode == RESULT_OK) intent?.getIntExtra("result", 1) else null
    }

    companion object {
        const val CATEGORY_ACTIVITY = "net.melsara.category.CategoryActivity"
        const val SETTING_ACTIVITY = "net.melsara.setting.SettingActivity"
        const val BACKGROUND_SELECTION = "background_selection"
        const val TEXT_SIZE_SP = 24f

        /** Set when the category screen returns a changed selection; the main screen then reloads. */
        private var categoryChanged = false

        @JvmStatic
        fun handleActivityResult(result: Int?) {
            // Any returned code, even the one already selected, counts as a change; a cancelled
            // screen does not.
            if (result != null) categoryChanged = true
        }

        /** The category screen's result as the activity result it came in. */
        @JvmStatic
        fun handleActivityResult(activity: MainActivity, result: ActivityResult) =
            handleActivityResult(CategoryContract().parseResult(result.resultCode, result.data))
    }
}
