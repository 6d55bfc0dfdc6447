package lib.page.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.work.Configuration
import lib.page.core.util.BaseLockScreenReceiver
import net.melsara.AppComponent

/**
 * The app's Application. It holds the app context for the code that has no other, shows the lock
 * screen when the screen goes off (BaseLockScreenReceiver), and creates the
 * component that injects the screens and builds their view models, and gives WorkManager the
 * component's worker factory. At start it gives the screens the stored dark mode (DialogTheme).
 */
open class CoreApplication : Application(), ComponentManagerProvider, Configuration.Provider {
    /**
     * Built at first use, from generatedComponent or WorkManager, not when the Application is
     * made.
     */
    private val component by lazy { AppComponent(this) }

    override fun onCreate() {
        super.onCreate()
        // Set first, before anything below can reach for the app context.
        appContext = this
        DialogTheme.applyStoredMode()
        val screenOff = IntentFilter(Intent.ACTION_SCREEN_OFF)
        // The exported flag exists from Android 13; a not-exported receiver still gets this system
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SCREEN_OFF reaches only receivers registered at runtime, which is why it is
            // registered here.
            registerReceiver(BaseLockScreenReceiver(), screenOff, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(BaseLockScreenReceiver(), screenOff)
        }
    }

    override fun generatedComponent(): Any = component

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(component.workerFactory).build()

    companion object {
        // Set in onCreate; reading it earlier throws.
        internal lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
