package net.melsara

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.common.collect.ImmutableSet
import lib.page.core.AppDatabase
import lib.page.core.CategoryActivityInjector
import lib.page.core.CategoryRepository
import lib.page.core.ContextFixFlags
import lib.page.core.CoverContentComponent
import lib.page.core.EditUserAffirmationComponent
import lib.page.core.ExplainActivityInjector
import lib.page.core.ExplainFragmentInjector
import lib.page.core.FeelRepository
import lib.page.core.MagnifyContentComponent
import lib.page.core.MainActivityComponent
import lib.page.core.MyContentWorkerFactory
import lib.page.core.SearchResultFragmentInjector
import lib.page.core.SubmitWorkerFactory
import lib.page.core.ThemeActivityInjector
import lib.page.core.UserAffirmationComponent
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
import net.melsara.myAffirmation.EditUserAffirmationActivity
import net.melsara.myAffirmation.UserAffirmationActivity
import net.melsara.util.MyContentWorker
import net.melsara.util.MyContentWorker_AssistedFactory_Impl
import net.melsara.util.SubmitWorker
import net.melsara.util.SubmitWorker_AssistedFactory_Impl
import net.melsara.ui.search.result.SearchResultFragment

/**
 * The app's component: it holds the app-wide objects, injects the screens and builds their view
 * models. The Application creates one.
 */
class AppComponent(private val application: Application) :
    MainActivityComponent, MagnifyContentComponent, CoverContentComponent, ThemeActivityInjector, ViewModelComponent,
    ContextFixFlags.FlagSource, CategoryActivityInjector, ExplainActivityInjector, ExplainFragmentInjector,
    UserAffirmationComponent, EditUserAffirmationComponent, SearchResultFragmentInjector {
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

    override fun injectUserAffirmationActivity(activity: UserAffirmationActivity) {
        activity.userRepository = userRepository
    }

    override fun injectEditUserAffirmationActivity(activity: EditUserAffirmationActivity) {
        activity.userRepository = userRepository
    }

    private val myContentWorkerFactory = MyContentWorker_AssistedFactory_Impl.create(MyContentWorkerFactory())
    private val submitWorkerFactory = SubmitWorker_AssistedFactory_Impl.create(SubmitWorkerFactory())

    /** The Application hands this to WorkManager: it builds the workers through their assisted factories. */
    val workerFactory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                MyContentWorker::class.java.name -> myContentWorkerFactory.get().create(appContext, workerParameters)
                SubmitWorker::class.java.name -> submitWorkerFactory.get().create(appContext, workerParameters)
                else -> null
            }
    }

    override fun createViewModel(className: String, extras: CreationExtras): ViewModel? = when (className) {
        MainViewModel::class.java.name -> MainViewModel(userRepository, categoryRepository)
        ThemeViewmodel::class.java.name -> ThemeViewmodel(feelRepository, galleryRepository)
        CategoryViewModel::class.java.name -> CategoryViewModel(categoryRepository, userRepository)
        else -> null
    }
}
