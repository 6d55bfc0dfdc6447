/*
 * A hand-wired dependency container for the app. The repositories and the background executor are
 * lazy properties of the one component instance, so every screen, worker and view model that asks
 * gets the same object, built on first use. The inject methods copy those objects into the fields
 * of an activity or fragment. The worker factory turns a worker class name into a worker.
 * createViewModel turns a view model class name into a view model, passing the same shared
 * repositories. Unknown names get null from both.
 */
package net.melsara

import android.app.Application
import android.content.Context
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.common.collect.ImmutableSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import lib.page.core.AbstractInjectedFragment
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
import javax.inject.Provider
import lib.page.core.ThemeActivityInjector
import lib.page.core.UserAffirmationComponent
import lib.page.core.UserRepository
import lib.page.core.ViewModelComponent
import lib.page.core.gallery.GalleryRepository
import net.melsara.ai.GptWorker
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.RemoteRepository
import net.melsara.ai.data.SystemRepository
import net.melsara.category.CategoryActivity
import net.melsara.category.CategoryViewModel
import net.melsara.category.ExplainActivity
import net.melsara.category.ExplainFragment
import net.melsara.ai.data.database.user.UserDatabase
import net.melsara.ai.data.network.NetworkRemoteSource
import net.melsara.ai.ui.AnimatedCommentaryCounselorDialogFragment
import net.melsara.ai.ui.AnimatedCommentaryCounselorViewModel_Factory
import net.melsara.ai.ui.AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory
import net.melsara.ai.ui.AnimatedCounselorDialogFragment
import net.melsara.ai.ui.AnimatedCounselorViewModel_Factory
import net.melsara.ai.ui.AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory
import net.melsara.ai.ui.ChooseCounselorDialogFragment
import net.melsara.ai.ui.ChooseCounselorInstantDialogFragment
import net.melsara.ai.ui.ChooseCounselorInstantViewModel_Factory
import net.melsara.ai.ui.ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory
import net.melsara.ai.ui.ChooseCounselorViewModel_Factory
import net.melsara.ai.ui.ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory
import net.melsara.ai.ui.CounselResponseFragment
import net.melsara.ai.ui.CounselResponseFragment_GeneratedInjector
import net.melsara.ai.ui.CounselResponseViewModel_Factory
import net.melsara.ai.ui.CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory
import net.melsara.ai.ui.ProfileFragment
import net.melsara.ai.ui.ProfileViewModel
import net.melsara.ai.ui.QuestionHistoryFragment
import net.melsara.ai.ui.QuestionHistoryFragment_GeneratedInjector
import net.melsara.ai.ui.RequestAnotherCounselFragment
import net.melsara.ai.ui.RequestCounselFragment
import net.melsara.ai.ui.RequestCounselFragment_GeneratedInjector
import net.melsara.ai.ui.RequestFollowUpQuestionDialogFragment
import net.melsara.ai.ui.ReselectCounselorDialogFragment
import net.melsara.ai.ui.dialog.ChooseJobDialogFragment
import net.melsara.ai.ui.dialog.ChooseJobViewModel_Factory
import net.melsara.ai.ui.dialog.ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory
import net.melsara.category.ThemeViewModel
import net.melsara.category.theme.ThemeActivity
import net.melsara.main.CoverContentFragment
import net.melsara.main.MagnifyContentFragment
import net.melsara.main.MainActivity
import net.melsara.main.MainViewModel
import net.melsara.myAffirmation.EditUserAffirmationActivity
import net.melsara.myAffirmation.UserAffirmationActivity
import net.melsara.setting.SettingViewModel
import net.melsara.util.MyContentWorker
import net.melsara.util.MyContentWorker_AssistedFactory_Impl
import net.melsara.util.SubmitWorker
import net.melsara.util.SubmitWorker_AssistedFactory_Impl
import net.melsara.ui.search.result.SearchResultFragment

/**
 * The app's component: it holds the app-wide objects, injects the screens and builds their view
 * models. The Application creates one. It is also the fragments' component (AbstractInjectedFragment).
 */
class AppComponent(private val application: Application) : AbstractInjectedFragment(),
    MainActivityComponent, MagnifyContentComponent, CoverContentComponent, ThemeActivityInjector, ViewModelComponent,
    ContextFixFlags.FlagSource, CategoryActivityInjector, ExplainActivityInjector, ExplainFragmentInjector,
    UserAffirmationComponent, EditUserAffirmationComponent, SearchResultFragmentInjector,
    RequestCounselFragment_GeneratedInjector, CounselResponseFragment_GeneratedInjector,
    QuestionHistoryFragment_GeneratedInjector {
    /**
     * Kotlin's lazy is synchronized by default, so a first read from a worker thread and from the
     * main thread still opens the database once. userRepository, categoryRepository and the search
     * screen's DAO all read this one instance.
     */
    val database by lazy { AppDatabase.create(application) }
    val userRepository by lazy { UserRepository(database) }
    val categoryRepository by lazy { CategoryRepository(database) }
    val systemRepository by lazy { SystemRepository(application) }
    val feelRepository by lazy { FeelRepository(application) }
    val galleryRepository by lazy { GalleryRepository() }
    /**
     * This is a second database, UserDatabase, kept apart from AppDatabase. GptWorker, the counsel
     * fragments and several view models share this one repository and so the one open
     * UserDatabase.
     */
    val databaseRepository by lazy { DatabaseRepository(application, UserDatabase.create(application)) }
    val remoteRepository by lazy { RemoteRepository(NetworkRemoteSource(application)) }
    /**
     * Work handed to this executor runs on the shared Dispatchers.Default pool, never on the main
     * thread. Fragments and view models that take it get the same instance.
     */
    val defaultExecutor by lazy { Dispatchers.Default.asExecutor() }

    /**
     * The activity gets the same FeelRepository instance that ThemeViewModel is built with,
     * because both read the one lazy property.
     */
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

    /**
     * Reading database here opens AppDatabase if nothing has yet. The fragment then holds its DAO
     * directly rather than a repository.
     */
    override fun injectSearchResultFragment(fragment: SearchResultFragment) {
        fragment.dao = database.getDao()
    }

    override fun injectUserAffirmationActivity(activity: UserAffirmationActivity) {
        activity.userRepository = userRepository
    }

    override fun injectEditUserAffirmationActivity(activity: EditUserAffirmationActivity) {
        activity.userRepository = userRepository
    }

    /**
     * Unlike the repositories, these two factories are built when the component is constructed.
     * Each call to get() in createWorker then makes the worker with the app context and parameters
     * that WorkManager supplies.
     */
    private val myContentWorkerFactory = MyContentWorker_AssistedFactory_Impl.create(MyContentWorkerFactory())
    private val submitWorkerFactory = SubmitWorker_AssistedFactory_Impl.create(SubmitWorkerFactory())

    /** The Application hands this to WorkManager: it builds the workers through their assisted factories. */
    val workerFactory = object : WorkerFactory() {
        // Matching is on the fully qualified class name that WorkManager stored with the queued
        // work. For example, "net.melsara.util.SubmitWorker" takes the second branch. Returning
        // null lets WorkManager fall back to its default, reflection-based creation.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                // Because the key is the class's name, renaming or moving a worker class changes
                // this string. Work already queued under the old name then no longer matches here.
                MyContentWorker::class.java.name -> myContentWorkerFactory.get().create(appContext, workerParameters)
                SubmitWorker::class.java.name -> submitWorkerFactory.get().create(appContext, workerParameters)
                // GptWorker is constructed directly, with no factory. Its first creation may be
                // what opens UserDatabase, on the worker's thread.
                GptWorker::class.java.name -> GptWorker(databaseRepository, systemRepository, appContext, workerParameters)
                else -> null
            }
    }

    /**
     * The fragment receives the shared repositories and the Default-pool executor, so whatever it
     * hands that executor runs off the main thread.
     */
    override fun injectRequestCounselFragment(fragment: RequestCounselFragment) {
        fragment.databaseRepository = databaseRepository
        fragment.systemRepository = systemRepository
        fragment.executor = defaultExecutor
    }

    /** CounselResponseFragment has no injected fields. */
    override fun injectCounselResponseFragment(fragment: CounselResponseFragment) = Unit

    /**
     * Only the database repository and the executor are given; this screen gets no
     * systemRepository.
     */
    override fun injectQuestionHistoryFragment(fragment: QuestionHistoryFragment) {
        fragment.databaseRepository = databaseRepository
        fragment.executor = defaultExecutor
    }

    /** The AI counsel's other fragments have no injected fields. */
    override fun injectProfileFragment(fragment: ProfileFragment) = Unit

    override fun injectChooseCounselorDialogFragment(fragment: ChooseCounselorDialogFragment) = Unit

    override fun injectReselectCounselorDialogFragment(fragment: ReselectCounselorDialogFragment) = Unit

    override fun injectChooseCounselorInstantDialogFragment(fragment: ChooseCounselorInstantDialogFragment) = Unit

    override fun injectAnimatedCounselorDialogFragment(fragment: AnimatedCounselorDialogFragment) = Unit

    override fun injectAnimatedCommentaryCounselorDialogFragment(fragment: AnimatedCommentaryCounselorDialogFragment) = Unit

    override fun injectRequestAnotherCounselFragment(fragment: RequestAnotherCounselFragment) = Unit

    override fun injectRequestFollowUpQuestionDialogFragment(fragment: RequestFollowUpQuestionDialogFragment) = Unit

    override fun injectChooseJobDialogFragment(fragment: ChooseJobDialogFragment) = Unit

    /** MagnifyCallback is the magnified page's injector under another name. */
    override fun onMagnify(magnifyContentFragment: MagnifyContentFragment) = injectMagnifyContentFragment(magnifyContentFragment)

    /** The component holds nothing to refresh. */
    override fun refresh() = Unit

    /**
     * Kotlin evaluates these branch conditions top to bottom until one equals className, including
     * the provide() calls. For example, "net.melsara.setting.SettingViewModel" matches the fourth
     * branch. Each Provider lambda reads a lazy property only when the factory asks for it, so
     * every view model gets the component's shared instances. A name not listed yields null.
     */
    override fun createViewModel(className: String, extras: CreationExtras): ViewModel? = when (className) {
        MainViewModel::class.java.name -> MainViewModel(userRepository, categoryRepository)
        ThemeViewModel::class.java.name -> ThemeViewModel(feelRepository, galleryRepository)
        CategoryViewModel::class.java.name -> CategoryViewModel(categoryRepository, userRepository)
        SettingViewModel::class.java.name -> SettingViewModel(systemRepository)
        // The counsel view model gets a handle built from the fragment's arguments.
        // AiCounselActivity puts the counsel JSON and the request flag there under KEY_COUNSEL and
        // KEY_REQUEST, so that is how they reach the view model.
        CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> CounselResponseViewModel_Factory.create(
            Provider { systemRepository }, Provider { databaseRepository }, Provider { remoteRepository },
            Provider { defaultExecutor }, Provider { savedStateHandle(extras) }, Provider { application.resources },
        ).get()
        ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> ChooseCounselorViewModel_Factory.create(
            Provider { databaseRepository }, Provider { systemRepository }, Provider { defaultExecutor },
        ).get()
        ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory.provide() ->
            ChooseCounselorInstantViewModel_Factory.create(Provider { databaseRepository }, Provider { defaultExecutor }).get()
        // Only the saved-state handle is passed in, so this view model's inputs come solely from
        // its screen's arguments.
        AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide() ->
            AnimatedCounselorViewModel_Factory.create(Provider { savedStateHandle(extras) }).get()
        // This factory takes no providers; the view model has no dependencies from the component.
        AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> AnimatedCommentaryCounselorViewModel_Factory.create().get()
        ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> ChooseJobViewModel_Factory.create(Provider { systemRepository }).get()
        ProfileViewModel::class.java.name -> ProfileViewModel(systemRepository)
        else -> null
    }

    /** The screen's saved state: its arguments. */
    private fun savedStateHandle(extras: CreationExtras): SavedStateHandle {
        // DEFAULT_ARGS_KEY holds the Bundle of arguments that a Fragment supplies in its default
        // creation extras. With none, the handle starts empty.
        val args = extras[DEFAULT_ARGS_KEY] ?: return SavedStateHandle()
        // Each bundle key maps to its value. A bundle with a counsel string and a Boolean becomes
        // a two-entry map. The handle is fresh on every creation and holds only these values.
        return SavedStateHandle(args.keySet().associateWith { args.get(it) })
    }
}
