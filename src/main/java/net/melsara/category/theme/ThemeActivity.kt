/*
 * Runs the theme screen: a grid of background theme cards, two preset font theme toggles, a font
 * colour palette and a font size button, all driven by ThemeViewModel. onCreate inflates the
 * binding, attaches the adapter and starts three collectors. Background themes feed the adapter
 * and the save button. One-shot events open the gallery picker, the editor or MainActivity. The
 * font theme pair sets the check and palette views through themeColorSet. Saving stores the theme,
 * returns RESULT_OK with result 1 and closes the screen.
 */
package net.melsara.category.theme

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lib.page.core.CallbackAdapter
import lib.page.core.PrefStore
import lib.page.core.util.Extensions
import lib.page.core.util.ViewExtensions
import net.melsara.R
import net.melsara.ThemeColors
import net.melsara.category.ThemeViewModel
import net.melsara.category.ThemeViewModel.ThemeEvent
import net.melsara.databinding.ActivityThemeBinding
import net.melsara.main.MainActivity
import net.melsara.util.EditBGContract
import net.melsara.util.GalleryPickerContract

@AndroidEntryPoint
class ThemeActivity : Hilt_ThemeActivity() {

    /**
     * Assigned in onCreate before any collector or listener starts, so every later use finds it
     * set.
     */
    internal lateinit var binding: ActivityThemeBinding
    val viewModel: ThemeViewModel by viewModels()
    /**
     * Stable IDs are turned on when the adapter is first created, before setRecyclerview attaches
     * it, because the flag cannot change once an adapter has observers.
     */
    internal val themeAdapter: ThemeAdapter by lazy {
        ThemeAdapter(viewModel).apply { setHasStableIds(true) }
    }

    /**
     * Both launchers are registered as field initializers because activity result registration has
     * to happen before the activity reaches STARTED.
     */
    private val pickerContract = registerForActivityResult(GalleryPickerContract(), CallbackAdapter(this, 8)::onActivityResult)
    private val editContract = registerForActivityResult(EditBGContract()) { onEditResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour and dark status bar icons are set on the window before
        // super.onCreate and before any content is inflated.
        window.statusBarColor = getColor(R.color.status_color)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        super.onCreate(savedInstanceState)
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRecyclerview()
        updateBannerBottom(binding.root, binding.adView.root.id, binding.fieldContent.id)

        observeBackgroundTheme()
        observeEventFlow()
        setOnClickListeners()
        observeFontTheme()
    }

    /**
     * Re-reads the stored font size and the font theme, then rebinds only the last card in the
     * grid; the other cards keep their bound views.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding.textFontSize.text = "${PrefStore.getFontSize()}%"
        viewModel.loadCurrentFontTheme()
        themeAdapter.notifyItemChanged(themeAdapter.itemCount - 1)
    }

    private fun observeBackgroundTheme() {
        with(Extensions) {
            repeatOnStarted {
                viewModel.backgroundThemes.collectLatest { themes ->
                    themeAdapter.submitList(themes)
                    val selectedCount = themes.filter { it.isSelected }.size
                    // Saving is possible only while at least one card is selected; with two
                    // selected the label reads the save string followed by " (2)".
                    binding.buttonDone.isEnabled = selectedCount != 0
                    binding.textDone.text = resources.getString(R.string.str_save) + " ($selectedCount)"
                }
            }
        }
    }

    private fun observeEventFlow() {
        with(Extensions) {
            repeatOnStarted {
                viewModel.eventFlow.collectLatest { event ->
                    when (event) {
                        is ThemeEvent.PickerRequest -> pickerContract.launch(null)
                        is ThemeEvent.EditRequest -> editContract.launch("")
                        is ThemeEvent.ColorPickerRequest -> {
                            // REORDER_TO_FRONT brings an existing MainActivity instance forward
                            // instead of stacking a new one, and the boolean extra tells it which
                            // dialog to show.
                            Intent(this@ThemeActivity, MainActivity::class.java).apply {
                                putExtra("showDialogColorPicker_BG", true)
                                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                startActivity(this)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun observeFontTheme() {
        // Collects in lifecycleScope rather than repeatOnStarted, so font theme updates are
        // applied even while the screen is stopped; filterNotNull skips values until a (theme,
        // palette) pair exists.
        lifecycleScope.launch {
            viewModel.fontTheme.filterNotNull().collectLatest { (theme, palette) ->
                themeColorSet(theme, palette)
            }
        }
    }

    /**
     * The intent is ignored; any picker result just makes the view model reload its shortcuts with
     * true.
     */
    private fun onPickerResult(intent: Intent?) {
        viewModel.fetchShortCuts(true)
    }

    /**
     * As with the picker, the edit result value is not read; only the reload matters.
     */
    private fun onEditResult(result: Int?) {
        viewModel.fetchShortCuts(true)
    }

    private fun saveTheme() {
        viewModel.saveTheme()
        // Callers receive RESULT_OK with result = 1, and finish() returns control to them right
        // away.
        Intent().apply { putExtra("result", 1) }.let {
            setResult(RESULT_OK, it)
        }
        finish()
    }

    fun setColorPallet(showFlag: Boolean = false) {
        // Shows the palette tinted with ThemeColors.themeColor; showFlag only controls the check mark.
        binding.bgPallette.setImageResource(R.drawable.bg_palette)
        binding.imgPalletOval.setColorFilter(ThemeColors.themeColor)
        binding.imgPalletOval.isVisible = true
        binding.checkPallet.isVisible = showFlag
    }

    private fun setOnClickListeners() {
        with(ViewExtensions) {
            binding.buttonDone.onThrottleClick { saveTheme() }
            binding.textClose.onThrottleClick { finish() }
            binding.buttonDone.setOnTouchListener { _, event -> onDoneTouch(event) }
            // Returning true consumes every touch, so the checkbox never toggles itself; its
            // checked state changes only when themeColorSet runs after the view model emits a new
            // font theme.
            binding.checkTheme1.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    viewModel.userClick = true
                    viewModel.changeFontTheme(1, 0)
                }
                true
            }
            binding.checkTheme0.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    viewModel.userClick = true
                    viewModel.changeFontTheme(0, 0)
                }
                true
            }
            binding.fieldPallet.onThrottleClick {
                Intent(this@ThemeActivity, MainActivity::class.java).apply {
                    putExtra("showDialogColorPicker_FONT", true)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(this)
                }
            }
            binding.textFontSize.text = "${PrefStore.getFontSize()}%"
            binding.btnFontSize.onThrottleClick {
                Intent(this@ThemeActivity, MainActivity::class.java).apply {
                    putExtra("showDialogTextSize", true)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Swaps the label for the pressed image on touch-down and swaps back on up or cancel. It
     * returns false so the click still reaches the throttled click listener that saves.
     */
    private fun onDoneTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.textDone.isVisible = false
                binding.imgDone.isVisible = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.textDone.isVisible = true
                binding.imgDone.isVisible = false
            }
        }
        return false
    }

    private fun setRecyclerview() {
        binding.rcThemeCard.adapter = themeAdapter
        // The cast assumes the layout declares a GridLayoutManager; any other manager makes it
        // throw.
        val layoutManager = binding.rcThemeCard.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        // 12 dp is converted using the system display density. At density 2.75 this is 33 px, and
        // the value is truncated toward zero.
        val spacingPx = (12f * Resources.getSystem().displayMetrics.density).toInt()
        binding.rcThemeCard.addItemDecoration(GridSpacingItemDecoration(spanCount, spacingPx))
    }

    internal fun themeColorSet(theme: Int, pallete: Int) {
        // 9999: custom palette colour, neither preset theme is checked
        if (theme == ThemeColors.USER_COLOR_POS) {
            setColorPallet(true)
            binding.checkTheme0.isChecked = false
            binding.checkTheme1.isChecked = false
        } else {
            // A nonzero palette shows the tinted palette without a check mark; zero restores the
            // default palette drawable and hides the oval and the check.
            if (pallete != 0) {
                setColorPallet(false)
            } else {
                binding.checkPallet.isVisible = false
                binding.imgPalletOval.isVisible = false
                binding.bgPallette.setImageResource(R.drawable.button_font_color_palette_default)
            }
            // Only theme 1 checks the second toggle. Any other value that is not the user colour
            // checks checkTheme0, so (1, 0) gives checkTheme1 checked with the default palette.
            if (theme == 1) {
                binding.checkTheme1.isChecked = true
                binding.checkTheme0.isChecked = false
            } else {
                binding.checkTheme1.isChecked = false
                binding.checkTheme0.isChecked = true
            }
        }
    }

    fun changeThemeColor(position: Int) {
        // The position is written first and then read back, so themePos holds the stored value.
        // themeColor is reset to 0, and the result is set without finishing.
        PrefStore.putInt("THEME_POS", position)
        ThemeColors.themeColor = 0
        ThemeColors.themePos = PrefStore.getInt(0, "THEME_POS")
        Intent().apply {
            putExtra("result", 1)
            setResult(RESULT_OK, this)
        }
    }

    companion object {
        /** The photo picker's result. */
        @JvmStatic
        fun handleActivityResult(activity: ThemeActivity, intent: Intent?) = activity.onPickerResult(intent)
    }
}
