package net.melsara

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.common.collect.ImmutableSet
import lib.page.core.AppDatabase
import lib.page.core.CategoryRepository
import lib.page.core.ContextFixFlags
import lib.page.core.MainActivityComponent
import lib.page.core.UserRepository
import lib.page.core.ViewModelComponent
import net.melsara.main.MainActivity
import net.melsara.main.MainViewModel

/**
 * The app's component: it holds the app-wide objects, injects the screens and builds their view
 * models. The Application creates one.
 */
class AppComponent(private val application: Application) : MainActivityComponent, ViewModelComponent,
    ContextFixFlags.FlagSource {
    val database by lazy { AppDatabase.create(application) }
    val userRepository by lazy { UserRepository(database) }
    val categoryRepository by lazy { CategoryRepository(database) }

    /** MainActivity has no injected fields. */
    override fun injectMainActivity(activity: MainActivity) = Unit

    /** The app binds no @DisableFragmentGetContextFix value. */
    override fun values(): ImmutableSet<Boolean> = ImmutableSet.of()

    override fun createViewModel(className: String, extras: CreationExtras): ViewModel? = when (className) {
        MainViewModel::class.java.name -> MainViewModel(userRepository, categoryRepository)
        else -> null
    }
}
