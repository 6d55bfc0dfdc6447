package lib.page.core.ad.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import lib.page.core.AdProvider
import lib.page.core.TappxMrecFullAd
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * The full-screen ad of one action. It tries the action's keysets in order until one's ad loads;
 * shown, it puts that ad over the whole screen until it is closed.
 */
class AdFullDialog : DialogFragment() {
    var keysets: List<FirebaseOpenAdConfig.KeysetModel> = emptyList()
        private set
    /**
     * Index of the keyset loadNext tries next. It only moves forward, so each keyset is tried at
     * most once per load.
     */
    private var next = 0
    private var provider: AdProvider? = null
    private lateinit var appContext: Context

    /** Called once the shown ad is closed. */
    var onClosed: (() -> Unit)? = null

    val isLoaded: Boolean get() = provider?.isLoaded() == true

    fun load(context: Context, keysets: List<FirebaseOpenAdConfig.KeysetModel>) {
        // Set before loadNext, because every candidate is built with this context.
        appContext = context
        this.keysets = keysets
        next = 0
        loadNext()
    }

    /** Asks the next keyset's network for its ad; a keyset of a network the app lacks is passed over. */
    private fun loadNext() {
        // The previous candidate is destroyed before the next is made, so at most one provider is
        // alive.
        provider?.destroy()
        provider = null
        while (next < keysets.size) {
            // next moves on before the attempt, so a failed keyset is not retried. Once the list
            // runs out, provider stays null and isLoaded is false.
            val keyset = keysets[next++]
            val candidate = when (keyset.network) {
                "tappx" -> TappxMrecFullAd(appContext, this)
                else -> continue
            }
            provider = candidate
            candidate.loadAd(keyset)
            return
        }
    }

    fun onLoaded(keyset: FirebaseOpenAdConfig.KeysetModel) {
        CLog.d("full ad loaded: ${keyset.network}")
    }

    fun onLoadFail(keyset: FirebaseOpenAdConfig.KeysetModel) {
        CLog.d("full ad failed: ${keyset.network}")
        // A failure goes straight on to the next keyset; the last failure leaves no provider.
        loadNext()
    }

    fun onClick(keyset: FirebaseOpenAdConfig.KeysetModel) {
        CLog.d("full ad clicked: ${keyset.network}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RelativeLayout(inflater.context).also { layout -> provider?.show(requireActivity(), layout) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        provider?.destroy()
        provider = null
        // Cleared after it runs, so it fires once per dismissal unless it is set again.
        onClosed?.invoke()
        onClosed = null
    }
}
