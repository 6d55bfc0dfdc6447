/*
 * Loads the category list, marks each item selected when its code is among the saved
 * ContentSettings.categoryCodes, and publishes the result through a StateFlow that every click
 * handler reads and then replaces with a newly built list. Bulk handlers and single clicks rebuild
 * that list on coroutines, and saveCategorys writes the selected codes back to ContentSettings.
 * Construction starts getBigCategory, which triggers getCategorys after big categories arrive, and
 * getAssistanceData, which sends one Success event once the screen subscribes. One-off signals
 * (Loading, Empty, Success) travel on a separate shared flow that holds no replay.
 */
package net.melsara.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.page.core.AppGlobals
import lib.page.core.BigCategory
import lib.page.core.CategoryItem
import lib.page.core.CategoryRepository
import lib.page.core.ContentSettings
import lib.page.core.PrefStore
import lib.page.core.UserRepository
import lib.page.core.util.CLog
import net.melsara.room.model.Category

/**
 * Holds the category list with per-item selection state and the big category list. It also
 * persists the selection through ContentSettings.
 */
class CategoryViewModel(
    private val repository: CategoryRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Loading is sent when an already selected entire category is clicked again, Empty when
     * onClickAllMyList meets a list with no items, and Success with the categories whose codes
     * appear in the constants' updateInfo.
     */
    sealed class UiState {
        class Loading : UiState()
        class Empty : UiState()
        class Success(val newCategoryList: List<Category>) : UiState()
    }

    /**
     * With no replay, an event sent while nothing collects is dropped, and with no buffer emit
     * waits until every current collector has taken it.
     */
    private val _uiState = MutableSharedFlow<UiState>()
    val uiState: SharedFlow<UiState> = _uiState.asSharedFlow()

    /**
     * Starts empty until getCategorys first emits; as a StateFlow it skips a list equal to the
     * current one, so a rebuild that changes nothing notifies no one.
     */
    private val _categorys = MutableStateFlow<List<CategoryItem>>(emptyList())
    val categorys: StateFlow<List<CategoryItem>> = _categorys

    // 빅 카테고리
    private val _bigCategorys = MutableStateFlow<List<BigCategory>?>(null)
    /**
     * Stays null until fetchBigCategories first emits.
     */
    val bigCategorys: StateFlow<List<BigCategory>?> = _bigCategorys

    /**
     * Both calls launch on Dispatchers.IO and run concurrently; getCategorys is only started from
     * getBigCategory.
     */
    init {
        getBigCategory()
        getAssistanceData()
    }

    /**
     * Room 카테고리 목록 수신 => ContentSettings.categoryCodes 의 코드 기준으로 선택 상태 매핑
     */
    fun getCategorys(init: Boolean = true) {
        // Saved codes are read once, before collecting, and must be integer strings as
        // saveCategorys writes them; toInt throws on anything else.
        viewModelScope.launch(Dispatchers.IO) {
            val selectedCategoryCodes = ContentSettings.categoryCodes.map { it.toInt() }
            // Each Room emission rebuilds the whole list from the saved codes, so selection
            // toggled but not yet saved is reset; collectLatest drops an unfinished rebuild when
            // newer data arrives.
            repository.fetchCategories(init).collectLatest { value ->
                CLog.i("categorySize : ${value.size}")

                val data = mutableListOf<CategoryItem>()
                for (v in value) {
                    val selectCategory = selectedCategoryCodes.contains(v.code)
                    // Every branch currently builds CategoryItem(v, selectCategory, true), so the
                    // code only picks which helper does it.
                    val item = when (v.code) {
                        CODE_CATEGORY_FAVORITE -> getFavoriteCategoryData(v, selectCategory)
                        CODE_CATEGORY_MY_CONTENT -> CategoryItem(v, selectCategory, true)
                        CODE_CATEGORY_FAVORITE_QUOTE -> getQuoteFavoriteCategoryData(v, selectCategory)
                        else -> CategoryItem(v, selectCategory, true)
                    }
                    data.add(item)
                }

                _categorys.emit(data)
            }
        }
    }

    // region category

    /**
     * 즐겨찾기 영역데이터 생성
     */
    suspend fun getFavoriteCategoryData(category: Category, isSelect: Boolean): CategoryItem {
        return CategoryItem(category, isSelect, true)
    }

    /**
     * Read by checkFavoritisNotEnable, which reports true at zero.
     */
    suspend fun getFavoriteCount(): Int {
        return userRepository.database.getDao().countFavorite()
    }

    suspend fun getQuoteFavoriteCategoryData(category: Category, isSelect: Boolean): CategoryItem {
        return CategoryItem(category, isSelect, true)
    }

    /**
     * 명언 즐겨찾기 갯수
     */
    suspend fun getQuoteFavoriteCount(): Int {
        return userRepository.database.getDao().countQuoteFavorite()
    }

    /**
     * 나만의 명언
     */
    fun onClickAllQuote(isSelect: Boolean) {
        // Changes only grouped items whose code fails checkSelectableCode; for example group set
        // with code 5 or 1000 takes isSelect, while 1004 keeps its state.
        viewModelScope.launch {
            val data = mutableListOf<CategoryItem>()
            for (v in _categorys.value) {
                val item = if (v.category.group != null) {
                    if (v.category.code.checkSelectableCode()) {
                        v.copy()
                    } else {
                        v.copy(isSelected = isSelect)
                    }
                } else {
                    v.copy()
                }

                data.add(item)
            }
            _categorys.emit(data)
        }
    }

    /**
     * 그룹이 없는 카테고리 전체 선택
     */
    fun onClickAllAffirmation(isSelect: Boolean) {
        // Mirror of onClickAllQuote for items with no group: code 7 takes isSelect, 1005 is left
        // as it was.
        viewModelScope.launch {
            val data = mutableListOf<CategoryItem>()
            for (v in _categorys.value) {
                val item = if (v.category.group == null) {
                    if (v.category.code.checkSelectableCode()) {
                        v.copy()
                    } else {
                        v.copy(isSelected = isSelect)
                    }
                } else {
                    v.copy()
                }

                data.add(item)
            }
            _categorys.emit(data)
        }
    }

    /**
     * 나만의 컨텐츠
     */
    fun onClickAllCategory(isSelect: Boolean) {
        // Selectable codes follow isSelect only when they hold at least one item; every other
        // code, 1000 and 1002 included, follows isSelect unconditionally.
        viewModelScope.launch(Dispatchers.Default) {
            CLog.e("sdfdsf", "isSelect $isSelect")
            val data = mutableListOf<CategoryItem>()
            for (v in _categorys.value) {
                val item = if (v.category.code.checkSelectableCode()) {
                    if (checkEnableSelectMylist(v)) {
                        v.copy(isSelected = isSelect)
                    } else {
                        v.copy()
                    }
                } else {
                    v.copy(isSelected = isSelect)
                }

                data.add(item)
            }
            _categorys.emit(data)
        }
    }

    /**
     * 나만의 즐겨찾기
     */
    fun onClickAllMyList(isSelect: Boolean) {
        // Only selectable codes may change; a code whose count is zero keeps its state and raises
        // the flag.
        viewModelScope.launch(Dispatchers.IO) {
            var existNoCountCategory = false
            val data = mutableListOf<CategoryItem>()
            for (v in _categorys.value) {
                val item = if (v.category.code.checkSelectableCode()) {
                    if (checkEnableSelectMylist(v)) {
                        v.copy(isSelected = isSelect)
                    } else {
                        existNoCountCategory = true
                        v.copy()
                    }
                } else {
                    v.copy()
                }
                data.add(item)
            }

            // Empty is sent at most once however many lists are empty, and before the new list, so
            // the screen sees it while the old selection is still shown.
            if (existNoCountCategory) {
                _uiState.emit(UiState.Empty())
            }

            _categorys.emit(data)
        }
    }

    // region 나만의 즐겨찾기의 내 할일, 내 목표,.. 활성화 여부 체크
    suspend fun checkEnableSelectMylist(item: CategoryItem): Boolean {
        // A list can be selected once it holds an item.
        return getItemCountByType(item.category.code) > 0
    }

    /**
     * 즐겨찾기
     */
    suspend fun checkFavoritisNotEnable(): Boolean {
        return getFavoriteCount() == 0
    }

    /**
     * 명언 즐겨찾기
     */
    suspend fun checkQuoteFavoritisNotEnable(): Boolean {
        return getQuoteFavoriteCount() == 0
    }

    /**
     * Codes 1000, 1002 and 1008 fall to the else branch and count 0, so checkEnableSelectMylist is
     * false for them; 1008 therefore never changes in the bulk my-list handlers.
     */
    suspend fun getItemCountByType(category_code: Int): Int {
        return when (category_code) {
            CODE_CATEGORY_MY_GOAL -> {
                userRepository.countByType(CODE_CATEGORY_MY_GOAL)
            }
            CODE_CATEGORY_MY_TODO -> {
                userRepository.countByType(CODE_CATEGORY_MY_TODO)
            }
            CODE_CATEGORY_MY_IDEA -> {
                userRepository.countByType(CODE_CATEGORY_MY_IDEA)
            }
            CODE_CATEGORY_MY_THANK -> {
                userRepository.countByType(CODE_CATEGORY_MY_THANK)
            }
            CODE_CATEGORY_MY_QUOTE -> {
                userRepository.database.getDao().countMyQuote()
            }
            CODE_CATEGORY_MY_CONTENT -> {
                userRepository.database.getDao().countMyContent()
            }
            else -> {
                0
            }
        }
    }
    // endregion

    /**
     * 단일 카테고리 클릭
     */
    fun clickItem(item: CategoryItem, isSelectedAll: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            checkClickFlow(item)
        }
    }

    /**
     * 일반 카테고리
     */
    suspend fun checkClickFlow(item: CategoryItem) {
        // Works on a copy and replaces the matched entry in place, so list order is kept; item
        // must still equal an entry of the current list.
        val data = _categorys.value.toMutableList()
        val changeType = item.copy(isSelected = !item.isSelected)

        val index = data.indexOf(item)
        if (index != -1) {
            data[index] = changeType
            _categorys.emit(data)
        }
    }

    /**
     * 나만의 컨텐츠
     * 명언
     * 나만의 즐겨찾기 클릭
     */
    suspend fun checkEntireClickFlow(item: CategoryItem) {
        // Codes 0, 1000 and 1001 are exclusive: clicking one that is unselected selects it and
        // clears all others, e.g. [0 on, 5 on, 1001 off] clicked on 1001 becomes [off, off, on];
        // clicking it again only sends Loading.
        when (item.category.code) {
            CODE_CATEGORY_ALL, CODE_CATEGORY_FAVORITE, CODE_CATEGORY_MY_CONTENT -> {
                if (!item.isSelected) {
                    val data = _categorys.value.map {
                        it.copy(isSelected = it.category.code == item.category.code)
                    }

                    _categorys.emit(data)
                } else {
                    _uiState.emit(UiState.Loading())
                }
            }

            else -> {
                // 나만의 카테고리 클릭... 나만의 컨텐츠 제거
                val data = _categorys.value.toMutableList()

                // 전체, 즐겨찾기 제거
                for (code in listOf(CODE_CATEGORY_ALL, CODE_CATEGORY_FAVORITE, CODE_CATEGORY_MY_CONTENT)) {
                    // Only the first entry with each code is cleared; missing codes are skipped.
                    val category = data.firstOrNull { it.category.code == code }
                    if (category != null) {
                        data[data.indexOf(category)] = category.copy(isSelected = false)
                    }
                }

                // The toggle starts from the caller's item, not from data, which is safe because
                // item is never one of the three codes cleared above.
                val changeType = item.copy(isSelected = !item.isSelected)

                // As in checkClickFlow, an item no longer equal to an entry emits nothing.
                val index = data.indexOf(item)
                if (index != -1) {
                    data[index] = changeType
                    _categorys.emit(data)
                }
            }
        }
    }
    // endregion

    /**
     * 카테고리 선택 현황 저장
     */
    suspend fun saveCategorys() {
        // filter keeps list order, so the first selected item in list order becomes the last
        // category.
        val category = _categorys.value.filter { it.isSelected }
        // 선택된 항목의 코드만 저장
        val categories = category.map { it.category.code.toString() }
        CLog.d("DEVTAG", "category ${categories}")
        // Written even when nothing is selected, which stores an empty code list.
        ContentSettings.updateCategoryCodes(categories)

        val selectedCode = categories.getOrNull(0)
        // With no selection the last category keeps its earlier value. Example: selected codes
        // ["1001", "5"] store both and set last category 1001.
        if (selectedCode != null) {
            CLog.e("mainViewModel: selCategory : " + selectedCode)
            ContentSettings.updateLastCategory(selectedCode.toInt())
        }
    }



    /**
     * 빅 카테고리 조회
     */
    fun getBigCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null or empty result is published unchanged and categories load with init false;
            // otherwise an extra BigCategory with semCnt 0 and isEmpty 1 goes first and categories
            // load with init true.
            repository.fetchBigCategories().collectLatest {
                try {
                    if (it.isNullOrEmpty()) {
                        _bigCategorys.emit(it)
                        getCategorys(false)
                    } else {
                        val list = it.toMutableList()
                        list.add(
                            0,
                            BigCategory(
                                kategorie = "",
                                semCnt = 0,
                                isEmpty = 1
                            )
                        )
                        _bigCategorys.emit(list)
                        getCategorys(true)
                    }
                } catch (e: Exception) {
                    // Any exception in the block above still loads categories, with init false.
                    getCategorys(false)
                }
            }
        }
    }

    fun getAssistanceData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A stored value of 3 is moved to 4; any other value is left as it is.
            if (PrefStore.getInt(0, "UPDATE_CATEGORY_AISSISTE_TIME_NEW") == 3) {
                // 정보변경
                PrefStore.putInt("UPDATE_CATEGORY_AISSISTE_TIME_NEW", 4)
            }

            // Runs while DO_IT_UPDATE is true, with an absent key counted as true; nothing here
            // ever writes that key.
            if (PrefStore.getBoolean(
                    "DO_IT_UPDATE",
                    true
                )
            ) {
                // 상수 초기화 여부 확인
                val updated = repository.fetchCategories(false).first().filter { it.code in AppGlobals.mConstants.updateInfo }
                if (updated.isNotEmpty()) {
                    // The flow keeps no event, so the screen is told once it listens.
                    _uiState.subscriptionCount.first { it > 0 }
                    // If nothing ever subscribes, the coroutine waits until viewModelScope is
                    // cancelled and the event is never sent.
                    _uiState.emit(UiState.Success(updated))
                }
            }

        }
    }

    companion object {
        private val CODE_CATEGORY_ALL = 0
        val CODE_CATEGORY_ELSE = -1
        val CODE_CATEGORY_FAVORITE = 1000
        val CODE_CATEGORY_FAVORITE_MY_LIST = 1008
        val CODE_CATEGORY_FAVORITE_QUOTE = 1002
        val CODE_CATEGORY_MY_CONTENT = 1001
        val CODE_CATEGORY_MY_GOAL = 1004
        val CODE_CATEGORY_MY_IDEA = 1006
        val CODE_CATEGORY_MY_QUOTE = 1003
        val CODE_CATEGORY_MY_THANK = 1007
        val CODE_CATEGORY_MY_TODO = 1005
        val CODE_CATEGORY_RANDOM = 10000

        // 즐겨찾기(1000), 명언 즐겨찾기(1002)를 제외한 1000~1008 코드 여부
        fun Int.checkSelectableCode(): Boolean {
            // Examples: 1001, 1004 and 1008 are true; 1000, 1002, 999 and 1009 are false.
            return this != CODE_CATEGORY_FAVORITE && this != CODE_CATEGORY_FAVORITE_QUOTE && this in 1000 until 1009
        }

        fun isMyCategoryCode(code: Int): Boolean {
            // Accepts exactly the seven codes 1001 and 1003 to 1008, the same set
            // checkSelectableCode accepts, so the two agree for every Int.
            return code == CODE_CATEGORY_MY_CONTENT
                    || code == CODE_CATEGORY_MY_QUOTE
                    || code == CODE_CATEGORY_MY_GOAL
                    || code == CODE_CATEGORY_MY_TODO
                    || code == CODE_CATEGORY_MY_IDEA
                    || code == CODE_CATEGORY_MY_THANK
                    || code == CODE_CATEGORY_FAVORITE_MY_LIST
        }

        fun myCategoryCodes(): List<Int> {
            // Lists the same seven codes isMyCategoryCode accepts, in a fixed order; both must
            // change together.
            return listOf(
                CODE_CATEGORY_MY_CONTENT,
                CODE_CATEGORY_MY_QUOTE,
                CODE_CATEGORY_MY_GOAL,
                CODE_CATEGORY_MY_TODO,
                CODE_CATEGORY_MY_IDEA,
                CODE_CATEGORY_MY_THANK,
                CODE_CATEGORY_FAVORITE_MY_LIST
            )
        }
    }

}
