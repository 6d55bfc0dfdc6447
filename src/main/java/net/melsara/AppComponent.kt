package net.melsara

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.common.collect.ImmutableSet
import lib.page.core.AppDatabase
import lib.page.core.CategoryActivityInjector
import lib.page.core.CategoryRepository
import lib.page.core.ContextFixFlags
import lib.page.core.CoverContentComponent
import lib.page.core.ExplainActivityInjector
import lib.page.core.ExplainFragmentInjector
import lib.page.core.FeelRepository
import lib.page.core.MagnifyContentComponent
import lib.page.core.MainActivityComponent
import lib.page.core.SearchResultFragmentInjector
import lib.page.core.ThemeActivityInjector
import lib.page.core.UserRepository
import lib.page.core.ViewModelComponent
import lib.page.core.gallery.GalleryRepository
import net.melsara.ai.data.SystemRepository
import net.melsara.category.CategoryActivity
import net.melsara.category.CategoryViewModel
import net.melsara.category.ExplainActivity
import net.melsara.category.ExplainFragment
import net.melsara.category.ThemeViewmodel
import net.melsara.category.theme.ThemeActivity
import net.melsara.main.CoverContentFragment
import net.melsara.main.MagnifyContentFragment
import net.melsara.main.MainActivity
import net.melsara.main.MainViewModel
import net.melsara.ui.search.result.SearchResultFragment

/**
 * The app's component: it holds the app-wide objects, injects the screens and builds their view
 * models. The Application creates one.
 */
class AppComponent(private val application: Application) :
    MainActivityComponent, MagnifyContentComponent, CoverContentComponent, ThemeActivityInjector, ViewModelComponent,
    ContextFixFlags.FlagSource, CategoryActivityInjector, ExplainActivityInjector, ExplainFragmentInjector,
    SearchResultFragmentInjector {
    val database by lazy { AppDatabase.create(application) }
    val userRepository by lazy { UserRepository(database) }
    val categoryRepository by lazy { CategoryRepository(database) }
    val systemRepository by lazy { SystemRepository(application) }
    val feelRepository by lazy { FeelRepository(application) }
    val galleryRepository by lazy { GalleryRepository() }

    override fun injectMainActivity(activity: MainActivity) {
        activity.feelRepository = feelRepository
    }

    override fun injectMagnifyContentFragment(fragment: MagnifyContentFragment) {
        fragment.systemRepository = systemRepository
    }

    /** CoverContentFragment has no injected fields. */
    override fun injectFragment(fragment: CoverContentFragment) = Unit

    /** The app binds no @DisableFragmentGetContextFix value. */
    override fun values(): ImmutableSet<Boolean> = ImmutableSet.of()

    /** ThemeActivity has no injected fields. */
    override fun injectThemeActivity(activity: ThemeActivity) = Unit

    /** The category and explain screens have no injected fields. */
    override fun injectCategoryActivity(activity: CategoryActivity) = Unit

    override fun injectExplainActivity(activity: ExplainActivity) = Unit

    override fun injectExplainFragment(fragment: ExplainFragment) = Unit

    override fun injectSearchResultFragment(fragment: SearchResultFragment) {
        fragment.dao = database.getDao()
    }

    override fun createViewModel(className: String, extras: CreationExtras): ViewModel? = when (className) {
        MainViewModel::class.java.name -> MainViewModel(userRepository, categoryRepository)
        ThemeViewmodel::class.java.name -> ThemeViewmodel(feelRepository, galleryRepository)
        CategoryViewModel::class.java.name -> CategoryViewModel(categoryRepository, userRepository)
        else -> null
    }
}
