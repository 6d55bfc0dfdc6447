/*
 * Runs the theme selection screen: it restores the chosen background names from PrefStore, loads
 * gallery images from GalleryDatabase, and turns each emission of feelRepository.backgrounds()
 * into a selectable list that has RANDOM, PHOTO and USER_PICK entries added around it. clickTheme
 * changes the shared selectThemeList and nowSelectTheme, then calls fetchThemes to rebuild that
 * list. Requests to open pickers go out once each through eventFlow. saveTheme writes the
 * selection and font theme back to PrefStore and reports whether the current background's type
 * counts as dark or light.
 */
package net.melsara.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.BackgroundTheme
import lib.page.core.FeelRepository
import lib.page.core.GalleryItem
import lib.page.core.PrefStore
import lib.page.core.SelectableTheme
import lib.page.core.gallery.GalleryDatabase
import lib.page.core.gallery.GalleryRepository
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import net.melsara.ThemeColors

class ThemeViewModel(private val feelRepository: FeelRepository, val galleryRepository: GalleryRepository) : ViewModel() {
    private val _selectedGalleries = MutableStateFlow<List<GalleryItem>>(emptyList())
    val selectedGalleries: StateFlow<List<GalleryItem>> get() = _selectedGalleries

    val clickEvent = MutableLiveData<Boolean>(false)
    /**
     * While true, clickTheme leaves the font theme alone; while false, selecting a background may
     * choose the font position from that background.
     */
    var userClick: Boolean = false
    val selectionEvent = MutableLiveData<Boolean>(false)

    /**
     * Names of the selected backgrounds, matched against BackgroundTheme.name. A value restored
     * from preferences may hold several names, but selecting a tile leaves exactly one.
     */
    private var selectThemeList: MutableSet<String>
    /**
     * True only when no name was restored; the first fetchThemes pass then picks a default and
     * clears the flag.
     */
    private var isSelectEmpty: Boolean
    val backgroundThemes = MutableStateFlow<List<SelectableTheme>>(emptyList())
    /**
     * The tile last marked as selected; saveTheme's light or dark result depends on its type, and
     * it is null when there is no selection.
     */
    private var nowSelectTheme: SelectableTheme? = null
    /**
     * A MutableSharedFlow built with no replay or buffer, so an event reaches only collectors that
     * are active when it is emitted.
     */
    val eventFlow = MutableSharedFlow<ThemeEvent>()

    private val _fontTheme = MutableStateFlow<FontTheme?>(null)
    val fontTheme: StateFlow<FontTheme?> = _fontTheme


    init {
        // split gives a blank element for a blank stored value or for two commas in a row;
        // removing blanks keeps isSelectEmpty tied to real names, so "A,,B" gives {A, B}.
        val selectedValue =
            PrefStore.getString("background_selection", BG_SEL_DEFAULT).split(",").toMutableSet()
        selectedValue.remove("")
        isSelectEmpty = selectedValue.isEmpty()
        selectThemeList = selectedValue
        CLog.e("selectThemeList: $selectThemeList")
        // All three calls launch coroutines, so init returns before any of them finishes, and the
        // PHOTO entry's URIs can come from before the gallery rows load.
        fetchShortCuts()
        initSelection()
        loadCurrentFontTheme()
    }

    /**
     * Only updates the in-memory state; nothing is stored until saveTheme.
     */
    fun changeFontTheme(currentThemePos: Int, currentThemeColorPick: Int) = viewModelScope.launch {
        _fontTheme.value = FontTheme(currentThemePos, currentThemeColorPick)
    }

    /**
     * Toggles a tile. Tapping a selected tile clears the selection completely. Tapping an
     * unselected tile makes it the only selection, except that PHOTO with no gallery images asks
     * for the picker instead.
     */
    fun clickTheme(selectBackground: SelectableTheme) {
        val isSelected = selectBackground.isSelected
        val theme = selectBackground.theme
        if (isSelected) {
            selectThemeList.remove(theme.name)
            nowSelectTheme = null
        } else {
            CLog.d(
                "GHLEE",
                "userClick = $userClick" +
                        " currentThemeColorPick ${(_fontTheme.value?.currentThemeColorPick)}" +
                        " selectBackground.background.isLight ${theme.isLight}"
            )
            val value = theme.name

            if (value == STR_PHOTO) {
                EventLogger.sendEventLog("click_theme_my_image")

                // With no gallery images, the picker is requested instead. The method returns
                // before changing the selection, which a picked photo replaces.
                if (_selectedGalleries.value.isEmpty()) {
                    onClickAddGallery()
                    return
                }
            }
            if (value == STR_RANDOM) {
                EventLogger.sendEventLog("click_theme_random")
            } else if (value == STR_USER_PICK) {
                EventLogger.sendEventLog("click_theme_user_pick")
            }
            if (value != STR_RANDOM && value != STR_PHOTO && value != STR_USER_PICK) {
                EventLogger.sendEventLog("click_theme_" + theme.type)
            }

            // Clearing first keeps the set to a single name, even when it was restored with
            // several.
            selectThemeList.clear()
            value?.let { selectThemeList.add(it) }
            nowSelectTheme = selectBackground
            // The font position is chosen automatically only when there is a font theme,
            // theme.isLight is non-null and the color pick is 0. It then follows the type, not
            // isLight's value: type 8 gives FontTheme(1, 0) and type 3 gives FontTheme(0, 0).
            if (!userClick) {
                _fontTheme.value?.let { themeState ->
                    theme.isLight?.let {
                        if (themeState.currentThemeColorPick == 0) {
                            if (getIsLight(theme)) {
                                _fontTheme.value = FontTheme(0, 0)
                            } else {
                                _fontTheme.value = FontTheme(1, 0)
                            }
                        }
                    }
                }
            }
        }
        // 선택된 값 업데이트
        fetchThemes()

        // The color picker is requested only when USER_PICK has just become selected, not when it
        // is tapped off.
        if (theme.name == STR_USER_PICK && !isSelected) {
            viewModelScope.launch {
                eventFlow.emit(ThemeEvent.ColorPickerRequest)
            }
        }
    }

    /**
     * Types 8, 9, 11 and 12 count as dark; saveTheme uses the same set, so a change here must be
     * made there too.
     */
    private fun getIsLight(background: BackgroundTheme): Boolean {
        // 어두운 배경 타입
        return when (background.type) {
            8, 9, 11, 12 -> false
            else -> true
        }
    }

    /**
     * Reads every gallery row on the IO dispatcher and publishes them; the third item is labelled
     * with the total minus three, so five rows give "+2" on index 2. With fewer than three rows
     * there is no labelled item.
     */
    fun fetchShortCuts(isImage: Boolean = false) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                // Taken before the list is replaced so that a pick can be told apart from an
                // unchanged gallery.
                val currentSize = _selectedGalleries.value.size
                val items =
                    GalleryDatabase.instance()
                        .galleryDao()
                        .getAll()
                val size = GalleryDatabase.instance().galleryDao().getSize()
                _selectedGalleries.value = items.mapIndexed { index, item ->
                    if (index == 2) {
                        GalleryItem(item.uri, "+" + (size - 3))
                    } else {
                        GalleryItem(item.uri)
                    }
                }
                if (isImage) {
                    val newSize = _selectedGalleries.value.size
                    // After an image pick, PHOTO becomes the selection only when the gallery count
                    // changed and is not empty. That condition is also passed on so the PHOTO tile
                    // is marked.
                    val changed = newSize != currentSize
                    val isNotEmpty = _selectedGalleries.value.isNotEmpty()
                    if (changed && isNotEmpty) {
                        selectThemeList.clear()
                        selectThemeList.add(STR_PHOTO)
                    }
                    fetchThemes(isImage = changed && isNotEmpty)
                }
            }
        }
    }

    /**
     * Each call starts its own collection of backgrounds(), and every emission rebuilds the list
     * from the current selectThemeList. Repository themes [A, B] become [RANDOM, PHOTO, A, B,
     * USER_PICK].
     */
    fun fetchThemes(isImage: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            feelRepository.backgrounds().collect { backgroundList ->

                CLog.e("collect BG : ${backgroundList.size}, ${selectThemeList.size}")
                val selectableThemes = backgroundList.map { background ->
                    CLog.e("isSelectEmpty : ${isSelectEmpty}, ${background.type}")

                    // On a first run, the first type-1 background is marked and the flag is
                    // cleared, so later items and later rebuilds follow selectThemeList. Its name
                    // is not added to the set, so only nowSelectTheme records it.
                    if (isSelectEmpty && (background.type == 1)) {

                        val selectableTheme = SelectableTheme(true, background)
                        isSelectEmpty = false
                        nowSelectTheme = selectableTheme
                        selectableTheme
                    } else {
                        // When several restored names match, nowSelectTheme ends on the last
                        // matching item in list order.
                        val isContains = selectThemeList.contains(background.name)
                        val selectableTheme = SelectableTheme(isContains, background)
                        if (isContains) {
                            nowSelectTheme = selectableTheme
                        }
                        selectableTheme
                    }
                }
                val result = selectableThemes.toMutableList()
                // 랜덤 아이템 삽입
                result.add(
                    0,
                    SelectableTheme(
                        isSelected = selectThemeList.contains(STR_RANDOM),
                        BackgroundTheme(
                            0,
                            STR_RANDOM,
                            null,
                            null
                        )
                    )
                )
                // isImage marks PHOTO even before selectThemeList shows it; the tile carries the
                // URIs of the current gallery items.
                result.add(
                    1,
                    SelectableTheme(
                        isSelected = selectThemeList.contains(STR_PHOTO) || isImage,
                        BackgroundTheme(
                            0,
                            STR_PHOTO,
                            null,
                            _selectedGalleries.value.map { it.uri })
                    )
                )
                result.add(
                    SelectableTheme(
                        isSelected = selectThemeList.contains(STR_USER_PICK),
                        BackgroundTheme(
                            0,
                            STR_USER_PICK,
                            null,
                            null
                        )
                    )
                )
                // Assigning a new list is what publishes the rebuilt selection to collectors.
                backgroundThemes.value = result
            }
        }
    }

    fun initSelection() {
        fetchThemes()
    }

    /**
     * Joins with single commas in the format that init splits: ["A", "B"] gives "A,B", and an
     * empty list gives an empty string.
     */
    fun joinWithComma(stringList: List<String>): String {
        val stringBuilder = StringBuilder()
        for (i in stringList.indices) {
            stringBuilder.append(stringList[i])
            if (i < stringList.size - 1) {
                stringBuilder.append(",") // 마지막 문자열 뒤에는 콤마 없이 추가
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Reads both values with 0 as the default when a key is missing, and replaces any font theme
     * already in the flow once it completes.
     */
    fun loadCurrentFontTheme() {
        viewModelScope.launch(Dispatchers.IO) {
            val colorTheme = PrefStore.getInt(BG_PICKER_DEFAULT, "THEME_COLOR")
            val themePos = PrefStore.getInt(BG_PICKER_DEFAULT, "THEME_POS")
            _fontTheme.value = FontTheme(themePos, colorTheme)
        }
    }

    /**
     * Sets the flag to true; nothing in this class sets it back.
     */
    fun onClick() {
        clickEvent.value = true
    }

    /**
     * Also called by clickTheme when PHOTO is tapped with an empty gallery.
     */
    fun onClickAddGallery() {
        viewModelScope.launch {
            eventFlow.emit(ThemeEvent.PickerRequest)
        }
    }

    fun onClickEditGallery() {
        viewModelScope.launch {
            eventFlow.emit(ThemeEvent.EditRequest)
        }
    }

    sealed class ThemeResult {
        data class Light(val theme: SelectableTheme) : ThemeResult()
        data class Dark(val theme: SelectableTheme) : ThemeResult()
    }

    /**
     * The font theme is stored only when its position is not ThemeColors.USER_COLOR_POS; in that
     * case ThemeColors.themeColor is reset to 0 and themePos is read back from what was just
     * stored. The selection is always written. The result is Dark for types 8, 9, 11 and 12, null
     * with no current tile, and Light otherwise, so type 9 gives Dark.
     */
    fun saveTheme(): ThemeResult? {
        _fontTheme.value?.let { fontTheme ->
            if (fontTheme.currentThemePos != ThemeColors.USER_COLOR_POS) {
                PrefStore.putInt(
                    "THEME_COLOR",
                    fontTheme.currentThemeColorPick
                )
                PrefStore.putInt("THEME_POS", fontTheme.currentThemePos)
                ThemeColors.themeColor = 0
                ThemeColors.themePos = PrefStore.getInt(0, "THEME_POS")
            }

        }

        val selectThemes = joinWithComma(selectThemeList.toList())
        CLog.e("saveTheme : ${_fontTheme.value.toString()}")
        PrefStore.putString("background_selection", selectThemes)

        return when (nowSelectTheme?.theme?.type) {
            8, 9, 11, 12 -> ThemeResult.Dark(
                nowSelectTheme!!
            )

            null -> null
            else -> ThemeResult.Light(nowSelectTheme!!)
        }
    }



    companion object {
        const val KEY_BG_PICKER_SELECTION = "background_color_picker_selection"
        const val BG_PICKER_DEFAULT = 0
        private const val BG_SEL_DEFAULT = ""

        /**
         * Names of the added entries; fetchThemes and clickTheme recognise them only by comparing
         * against BackgroundTheme.name.
         */
        const val STR_RANDOM = "RANDOM"
        const val STR_PHOTO = "PHOTO"
        const val STR_USER_PICK = "USER_PICK"
    }

    sealed class ThemeEvent {
        object PickerRequest : ThemeEvent()
        object EditRequest : ThemeEvent()
        object ColorPickerRequest : ThemeEvent()
    }

    /**
     * A position paired with a color pick index; a pick of 0 lets clickTheme choose the position
     * from the background.
     */
    data class FontTheme(val currentThemePos: Int, val currentThemeColorPick: Int)
}
