/*
 * Shows a non-cancelable bottom sheet that lists the notification and overlay permissions still
 * missing and walks the user through granting them one at a time. listUp() reads the live grant
 * state, builds requestList in an order set by the stored PICK_MODE, and inflates one row per
 * entry, keeping each row in idViewMap. Pressing OK (or auto-start) calls requestAction(), which
 * takes the first entry and opens its system prompt or settings screen. On each return, onResume()
 * runs checkMoreList() to drop granted entries, then continues while isAutoStart holds. Overlay
 * and settings-based notification requests also poll for the grant and relaunch the activity named
 * by the "ClassName" argument.
 */
package lib.page.core.permissions

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import lib.page.core.ExtraPermissionActivity
import lib.page.core.PermissionRequester
import lib.page.core.PrefStore
import lib.page.core.R
import lib.page.core.databinding.DialogBottomSheetPermissionBinding
import lib.page.core.databinding.LayoutBottomSheetPermissionBinding
import lib.page.core.logException
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.GradientSpan
import lib.page.core.util.UiUtil
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

class CommonPermissionBottomSheetDialog : BaseCoreBottomSheetDialog() {
    /**
     * Set in onCreateView and nulled in onDestroyView; binding throws a NullPointerException
     * through !! when it is read outside that window.
     */
    var _binding: DialogBottomSheetPermissionBinding? = null
    val binding: DialogBottomSheetPermissionBinding get() = _binding!!
    /**
     * Set by onDismiss; onResume checks it and dismisses again at once instead of resuming the
     * request chain.
     */
    var isDismissing = false
    /**
     * When false, checkMoreList rebuilds the list after it empties; newInstance always passes
     * true.
     */
    var isOnetimeRequest = false
    /**
     * While true, each onResume launches the next pending request; the OK button sets it, and
     * checkMoreList clears it when a non-one-time list runs empty.
     */
    var isAutoStart = false
    /**
     * Switches onCreateView to the bonus-category layout and makes onDismiss report "category"
     * when no entries remain.
     */
    var isCategoryRequest = false
    var isContinueStart = true
    /**
     * Single slot; receives "category" or an empty string from onDismiss.
     */
    var dismissListener: ((String) -> Unit)? = null
    /**
     * Holds the most recently launched polling coroutine so onDestroyView can cancel it.
     */
    var mainAccessJob: Job? = null

    /**
     * Replaces any listener set before; only one is kept.
     */
    fun addDismissListener(listener: (String) -> Unit) {
        dismissListener = listener
    }

    /**
     * Registered as a field initializer, which runs before the fragment is created, as the
     * Activity Result API requires.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Written on every creation, so the show event and listUp() read NOTIFICATION unless
        // PICK_MODE is overwritten later.
        PrefStore.putString(PICK_MODE, PICK_NOTI)
        _binding = DialogBottomSheetPermissionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner

        // With no arguments at all the defaults apply: one-time false, auto-start true, category
        // false.
        isOnetimeRequest = arguments?.getBoolean(ONETIME_REQUEST, false) ?: false
        isAutoStart = arguments?.getBoolean(AUTO_START, true) ?: true
        isCategoryRequest = arguments?.getBoolean(CATEGORY_REQ, false) ?: false

        CLog.d("onCreate: autoStart : $isAutoStart, categoryREQ : $isCategoryRequest")

        // Category mode hides the permission rows, shows the static character image and a Later
        // button, and builds a title with one highlighted phrase.
        if (isCategoryRequest) {
            EventLogger.sendEventLog("show_category_bonus_permission")

            binding.fieldPermission.visibility = View.GONE
            binding.lottieCharacter.visibility = View.INVISIBLE
            binding.imgCharacter.visibility = View.VISIBLE

            binding.textCharacterMsg.visibility = View.INVISIBLE

            // A count of exactly 1 picks the singular message; any other count, including 0, picks
            // the second string.
            val remainCount = Utils.remainPermissionCount(binding.root.context)

            val remainPermission = getString(
                if (remainCount == 1) R.string.txt_remain_permission_allow_msg else {
                    R.string.txt_remain_permission_allow_msg2
                }
            )
            val remainPermissionTitle = getString(R.string.txt_bonus_category)

            // The package-name branches below fill these three: the full title, the phrase to
            // highlight and its color.
            var targetText = remainPermission
            var color = ""
            var targetSpanText = ""

            // True for every branch; false only when choosing the text or applying a layout tweak
            // throws, which sends the title to the plain-text fallback.
            val useSpan = try {
                if (context?.packageName?.contains("wordbit") == true) {
                    targetSpanText = remainPermissionTitle
                    color = "#03a9f4"
                    true
                } else if (context?.packageName?.contains("bitbible") == true ||
                    context?.packageName?.contains("dydbook") == true ||
                    context?.packageName?.contains("quickquran") == true ||
                    context?.packageName?.contains("quicktanakh") == true
                ) {
                    // These packages replace the whole title, not only the highlighted phrase.
                    targetText = if (remainCount == 1) {
                        getString(R.string.txt_bible_limit_mode_desc)
                    } else getString(R.string.txt_bible_limit_mode_two_desc)
                    targetSpanText = getString(R.string.txt_bible_limit_highlight)
                    color = "#7658f0"
                    true
                } else {
                    targetSpanText = remainPermissionTitle
                    color = "#03a9f4"
                    if (context?.packageName?.contains("melsara") == true) {
                        binding.lottieYessi.visibility = View.VISIBLE
                        binding.imgCharacter.visibility = View.GONE
                        binding.btnOk.setBackgroundResource(R.drawable.bg_rounded_50)
                        binding.textTitle.textSize = 20f
                        // The cast to MarginLayoutParams throws if the parent uses other params;
                        // the catch below then turns useSpan false.
                        binding.fieldBtnOk.setLayoutParams((binding.fieldBtnOk.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, 0, 0, UiUtil.getPixel(20))
                        })
                        binding.btnLater.setLayoutParams((binding.btnLater.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, UiUtil.getPixel(20), 0, 0)
                        })
                    } else if (context?.packageName?.contains("wellbit") == true) {
                        binding.lottieYessi.visibility = View.VISIBLE
                        binding.imgCharacter.visibility = View.GONE
                        binding.btnOk.setBackgroundResource(R.drawable.bg_rounded_50_wellbit)
                        binding.textTitle.textSize = 20f
                        binding.fieldBtnOk.setLayoutParams((binding.fieldBtnOk.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, 0, 0, UiUtil.getPixel(20))
                        })
                        binding.btnLater.setLayoutParams((binding.btnLater.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, UiUtil.getPixel(20), 0, 0)
                        })
                    }
                    true
                }
            } catch (e: Exception) {
                false
            }
            var setSuccess = false
            if (useSpan) {
                try {
                    // This family gets a left-to-right gradient between two fixed colors, so color
                    // is not read here.
                    if (context?.packageName?.contains("melsara") == true) {
                        val gradientSpan = GradientSpan(
                            Color.parseColor("#7654ff"),
                            Color.parseColor("#f76df3"),
                            GradientSpan.Direction.LEFT_TO_RIGHT
                        )

                        val spanText = SpannableString(targetText)
                        try {
                            // indexOf gives -1 when the phrase is missing from the title; setSpan
                            // throws for that negative start, the catch logs it and setSuccess
                            // stays false.
                            val startPos = spanText.indexOf(targetSpanText)
                            spanText.setSpan(
                                gradientSpan,
                                startPos,
                                startPos + targetSpanText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.textTitle.text = SpannableString.valueOf(spanText)
                            binding.textTitle.visibility = View.VISIBLE
                            setSuccess = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val spanText = SpannableStringBuilder(targetText)
                        try {
                            // Same rule as the gradient branch: a missing phrase gives -1, setSpan
                            // throws, and the plain title is used.
                            val startPos = spanText.indexOf(targetSpanText)
                            spanText.setSpan(
                                ForegroundColorSpan(Color.parseColor(color)),
                                startPos,
                                startPos + targetSpanText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            binding.textTitle.text = SpannableString.valueOf(spanText)
                            binding.textTitle.visibility = View.VISIBLE
                            setSuccess = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {

                }

            }

            // The plain-text title is used only when span setup was skipped or threw.
            if (!setSuccess) {
                binding.textTitle.text = targetText
                binding.textTitle.visibility = View.VISIBLE
            }

            val btnLabel = getString(R.string.txt_later)

            binding.btnLater.visibility = View.VISIBLE
            // The underline covers the whole label, from 0 to its length.
            binding.btnLater.text = SpannableString(btnLabel).apply {
                setSpan(UnderlineSpan(), 0, btnLabel.length, 0)
            }
            binding.btnOk.text = getString(R.string.txt_grant_in_one_sec)
            // Clearing requestList before dismissing makes onDismiss report "category" to the
            // listener.
            binding.btnLater.onThrottleClick {
                requestList.clear()
                dismissAllowingStateLoss()
                EventLogger.sendEventLog("click_squirrel_permission_later_category")
            }
        } else {
            // The event name ends with the stored PICK_MODE, or OVERLAY when none is stored.
            EventLogger.sendEventLog("show_squirrel_permission_${PrefStore.getString(PICK_MODE, PICK_OVERLAY)}")
        }


        // Back press and outside taps no longer close the sheet; only Later, finishing the list,
        // or the request code paths dismiss it.
        setCancelable(false)
        setClickListener()
        // Fills the permission rows before the first display; onResume and OK rebuild them later.
        listUp()

        // Runs after the category branch, so the OK background chosen here replaces one set there.
        try {
            val resource = requireActivity().packageName.let {
                if (it.contains("wordbit")) {
                    R.drawable.theme_wordbit
                } else if (it.contains("bitbible") ||
                    it.contains("dydbook") ||
                    it.contains("quickquran") ||
                    it.contains("quicktanakh")
                ) {
                    // This family also swaps the character animation for a static image with its
                    // own background.
                    binding.lottieCharacter.visibility = View.INVISIBLE
                    binding.imgCharacter.visibility = View.VISIBLE
                    binding.imgCharacter.setImageResource(R.drawable.ic_permission_bird)
                    binding.imgCharacter.setBackgroundResource(R.drawable.ic_bird_bg)
                    R.drawable.theme_bible
                } else if (it.contains("melsara")) {
                    // These two families hide the animation and give the character message padded
                    // 16dp by 10dp with its own background.
                    binding.lottieCharacter.visibility = View.GONE
                    val horizontal = UiUtil.getPixel(16)
                    val vertical = UiUtil.getPixel(10)
                    binding.textCharacterMsg.setPadding(
                        horizontal,
                        vertical,
                        horizontal,
                        vertical
                    )
                    binding.textCharacterMsg.setBackgroundResource(R.drawable.bg_yessi_permission_top)
                    R.drawable.theme_yessi
                } else if (it.contains("wellbit")) {
                    binding.lottieCharacter.visibility = View.GONE
                    val horizontal = UiUtil.getPixel(16)
                    val vertical = UiUtil.getPixel(10)
                    binding.textCharacterMsg.setPadding(
                        horizontal,
                        vertical,
                        horizontal,
                        vertical
                    )
                    binding.textCharacterMsg.setBackgroundResource(R.drawable.bg_wellbit_permission_top)
                    R.drawable.theme_wellbit
                } else {
                    // Remaining packages pick a theme by substring; anything unmatched uses the
                    // same drawable as the first branch.
                    if (it.contains("tmtm") || it.contains("tesbit") || it.contains("examebit")) {
                        R.drawable.theme_tmtm
                    } else if (it.contains("joymemory")) {
                        R.drawable.theme_hanja
                    } else if (it.contains("dayword")) {
                        R.drawable.theme_dayword
                    } else {
                        R.drawable.theme_wordbit
                    }
                }
            }
            binding.btnOk.setBackgroundResource(resource)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return binding.root
    }

    /**
     * Clears the Material bottom sheet container's background, so only the inflated layout draws
     * one.
     */
    override fun onStart() {
        super.onStart()
        getDialog()?.let {
            val bottomSheet =
                it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                sheet.background = null
                sheet.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Ordered queue of CONST_* keys still to request: listUp() rebuilds it, requestAction()
     * consumes it from the front, and checkMoreList() removes granted keys.
     */
    val requestList = mutableListOf<String>()
    /**
     * Maps each key to its row, so checkMoreList() can remove the row once that permission is
     * granted.
     */
    val idViewMap = mutableMapOf<String, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        // The notification poll runs in the activity's lifecycleScope, so this cancel is what
        // stops it when the view goes away.
        mainAccessJob?.cancel()
        _binding = null
    }

    /**
     * Reports "category" only in category mode with an empty list, such as after Later or once all
     * are granted; otherwise it reports an empty string.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDismissing = true
        CLog.e("JDI_0417", "onDismiss : $this")
        if (isCategoryRequest && requestList.isEmpty()) {
            dismissListener?.invoke("category")
        } else {
            dismissListener?.invoke("")
        }
    }

    private fun setClickListener() {
        binding.btnOk.onThrottleClick {
            EventLogger.sendEventLog("click_squirrel_permission_ok${if (isCategoryRequest) "_category" else ""}")
            // Turning auto-start on makes each later onResume continue the chain after a settings
            // or prompt screen closes.
            isAutoStart = true
            // Rebuilds the list from the current grant state, so the first request reflects
            // changes made while the sheet was open.
            listUp()
            requestAction()
        }
    }

    /**
     * Pops the first entry before launching it, so a return through onResume never repeats it.
     * Example: [noti, overlay] launches noti and leaves [overlay]; the next onResume launches
     * overlay and leaves [], which writes the done flag. An empty list dismisses instead.
     */
    private fun requestAction() {
        CLog.e("requestAction : ${requestList.size}")
        if (requestList.isNotEmpty()) {
            activity?.let {
                try {
                    requestList.first().also { action ->
                        requestList.remove(action)
                        if (action == CONST_NOTI) {
                            requestNotiPermission()
                        } else if (action == CONST_OVERLAY) {
                            requestOverlay()
                        } else if (action == CONST_PHONE) {
                            requestCallPermission()
                        } else if (action == CONST_BATTERY) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            intent.data = Uri.parse("package:${it.packageName}")
                            startActivity(intent)
                        }
                    }
                    // The done flag is written when the last entry is launched, not when it is
                    // granted.
                    if (requestList.isEmpty()) {
                        PrefStore.putBoolean(Utils.CONST_ONETIME_REQUEST_DONE, true)
                    }
                } catch (e: Exception) {
                    // An exception, such as no activity handling the settings intent, is only
                    // logged, and the entry stays removed.
                    e.logException(e)
                }
            }

        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Asks for READ_PHONE_STATE through PermissionRequester, with PhonePermissionCallback bound to
     * the host activity handling the result.
     */
    private fun requestCallPermission() {
        activity?.let {
            val requester = PermissionRequester().apply {
                permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
                callback = PhonePermissionCallback(it)
            }
            requester.asking()
        }
    }

    /**
     * After an earlier denial (rationale true), this opens the app's notification settings and may
     * poll; otherwise, including the first request, it asks through a runtime prompt.
     */
    private fun requestNotiPermission() {
        activity?.let {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it, Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                val intent =
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(
                            Settings.EXTRA_APP_PACKAGE, it.packageName
                        )
                it.startActivity(intent)

                // Polling starts only when the overlay permission is already granted.
                if (Settings.canDrawOverlays(activity)) {
                    try {
                        // Without arguments nothing polls; a missing "ClassName" returns from the
                        // whole method.
                        arguments?.let { args ->
                            val className = args.getString("ClassName") ?: return
                            // An unknown class name throws here; the catch below logs it and no
                            // polling starts.
                            val cls = Class.forName(className)
                            // Launched on the activity's scope, so it can outlive this dialog
                            // until the activity is destroyed or onDestroyView cancels it.
                            mainAccessJob = it.lifecycleScope.launch(Dispatchers.IO) {
                                // Poll once a second, up to 20 times, until the permission is granted
                                run loop@{
                                    // Example: a grant after 3 s breaks out on the fourth check;
                                    // no grant ends the loop after 20 checks, about 20 s.
                                    for (i in 0 until 20) {
                                        if (!isActive) return@loop
                                        if (Utils.hasNotiPermission(it)) {
                                            break
                                        }
                                        CLog.d("Loop Loop")
                                        delay(1000)
                                    }
                                }

                                // Checked again because the loop also ends after 20 tries or on
                                // cancellation without a grant.
                                if (Utils.hasNotiPermission(it)) {
                                    withContext(Dispatchers.Main) {
                                        CLog.e("Start MainActivity")
                                        // Relaunches the named activity with NEW_TASK and
                                        // CLEAR_TOP and marks the start with
                                        // PERMISSION_AUTO_START.
                                        val newIntent =
                                            Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        newIntent.putExtra("PERMISSION_AUTO_START", true)
                                        // SHOW_CATEGORY_REQUEST is added only in category mode
                                        // while entries remain.
                                        if (isCategoryRequest && requestList.isNotEmpty()) {
                                            newIntent.putExtra("SHOW_CATEGORY_REQUEST", true)
                                        }
                                        it.startActivity(newIntent)
                                        dismissAllowingStateLoss()
                                    }
                                }

                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Runtime prompt path; the result goes to NotiPermissionCallback.
                val requester = PermissionRequester().apply {
                    permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    callback = NotiPermissionCallback()
                }
                requester.asking()
            }
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            val isApprove = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Removes now-granted keys and their rows without rebuilding, so the order of the remaining
     * entries is kept.
     */
    private suspend fun checkMoreList() {
        activity?.let {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
            // check it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val status = ContextCompat.checkSelfPermission(
                    it, Manifest.permission.POST_NOTIFICATIONS
                )
                if (status == PackageManager.PERMISSION_GRANTED) {
                    requestList.remove(CONST_NOTI)
                    binding.fieldPermission.removeView(idViewMap[CONST_NOTI])
                    idViewMap.remove(CONST_NOTI)
                }
            }
            if (Settings.canDrawOverlays(activity)) {
                requestList.remove(CONST_OVERLAY)
                binding.fieldPermission.removeView(idViewMap[CONST_OVERLAY])
                idViewMap.remove(CONST_OVERLAY)
            }

            // Outside a one-time request, an empty list turns auto-start off and rebuilds, which
            // re-adds any permission revoked since.
            if (!isOnetimeRequest && requestList.isEmpty()) {
                isAutoStart = false
                listUp()
            }
        }
    }

    /**
     * Rebuilds the queue and the rows from scratch using the live grant state; the default order
     * is notification, then overlay.
     */
    private fun listUp() {
        activity?.let {
            requestList.clear()
            idViewMap.clear()
            binding.fieldPermission.removeAllViews()

            // On API 32 and below the notification entry is never added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val status = ContextCompat.checkSelfPermission(
                    it, Manifest.permission.POST_NOTIFICATIONS
                )
                if (status != PackageManager.PERMISSION_GRANTED) {
                    requestList.add(CONST_NOTI)
                }
            }

            if (!Settings.canDrawOverlays(activity)) {
                requestList.add(CONST_OVERLAY)
            }

            when (PrefStore.getString(PICK_MODE, "")) {
                // Example: [noti, overlay] becomes [overlay, noti]; the swap needs both entries
                // present.
                PICK_OVERLAY -> {
                    // Overlay first: swap it ahead of the notification entry
                    val notiIndex = requestList.indexOf(CONST_NOTI)
                    val overlayIndex = requestList.indexOf(CONST_OVERLAY)
                    if (notiIndex >= 0 && overlayIndex >= 0) {
                        Collections.swap(
                            requestList,
                            requestList.indexOf(CONST_NOTI),
                            requestList.indexOf(CONST_OVERLAY)
                        )
                    }
                }
                PICK_NOTI -> {
                }
                else -> {
                    EventLogger.sendEventLog("PERMISSION_PRIORITY_NOT_INIT")
                }
            }

            for ((index, value) in requestList.withIndex()) {
                val viewBinding =
                    LayoutBottomSheetPermissionBinding.inflate(LayoutInflater.from(it))
                // Defaults that the package branches below may overwrite.
                var notiTitle = it.getString(R.string.txt_common_noti_title)
                var notiDesc = it.getString(R.string.txt_notification_desc)
                var overlayTitle = it.getString(R.string.txt_overlay)
                var overlayDesc = it.getString(R.string.txt_overlay_desc)
                // The first matching branch wins, so a package name holding two substrings takes
                // the earlier branch.
                when {
                    it.packageName.contains("wordbit") -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#30519b"))
                    }
                    it.packageName.contains("bitbible") || it.packageName.contains("dydbook") -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#7658f0"))
                        notiTitle = it.getString(R.string.bible_noti_permission_title)
                        notiDesc = it.getString(R.string.bible_noti_permission_subtitle)
                        overlayTitle = if (it.packageName.contains("dydbook")) {
                            it.getString(R.string.txt_bible_overlay_title)
                        } else it.getString(R.string.txt_bb_overlay_title)
                        overlayDesc = it.getString(R.string.txt_overlay_subtitle)
                    }
                    it.packageName.contains("quickquran") -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#7658f0"))
                        notiTitle = it.getString(R.string.bible_noti_permission_title)
                        notiDesc = it.getString(R.string.bible_noti_permission_subtitle)
                        overlayTitle = if (it.packageName.contains("dydbook")) {
                            it.getString(R.string.txt_bible_overlay_title)
                        } else it.getString(R.string.txt_bb_overlay_title)
                        overlayDesc = it.getString(R.string.txt_overlay_subtitle)
                    }
                    context?.packageName?.contains("quicktanakh") == true -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#7658f0"))
                        notiTitle = it.getString(R.string.bible_noti_permission_title)
                        notiDesc = it.getString(R.string.bible_noti_permission_subtitle)
                        overlayTitle = it.getString(R.string.txt_qt_overlay_title)
                        overlayDesc = it.getString(R.string.txt_overlay_subtitle)
                    }

                    // These families change only the overlay title and keep the default text
                    // color.
                    it.packageName.contains("joymemory.kanji") ||
                            it.packageName.contains("joymemory.hanja") ||
                            it.packageName.contains("joymemory.cht") ||
                            it.packageName.contains("joymemory.chengyus") -> {
                        overlayTitle = it.getString(R.string.txt_hanja_overlay)
                    }
                    it.packageName.contains("dayword") -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#4C3A32"))
                    }
                    it.packageName.contains("melsara") -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#7658f0"))
                        overlayTitle = it.getString(R.string.txt_yessi_overlay_title)
                        viewBinding.textTitle.setPadding(UiUtil.getPixel(2), 0, 0, 0)
                        viewBinding.textDesc.setPadding(UiUtil.getPixel(2), 0, 0, 0)
                        viewBinding.textTitle.textSize = 18f
                        viewBinding.textDesc.textSize = 16f
                        viewBinding.textDesc.setPadding(0, 0, 0, UiUtil.getPixel(3))
                        viewBinding.textTitle.setPadding(0, UiUtil.getPixel(4), 0, 0)
                    }
                    it.packageName.contains("wellbit") -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#00939d"))
                        overlayTitle = it.getString(R.string.txt_common_overlay_title)
                        viewBinding.textTitle.setPadding(UiUtil.getPixel(2), 0, 0, 0)
                        viewBinding.textDesc.setPadding(UiUtil.getPixel(2), 0, 0, 0)
                        viewBinding.textTitle.textSize = 18f
                        viewBinding.textDesc.textSize = 16f
                        viewBinding.textDesc.setPadding(0, 0, 0, UiUtil.getPixel(3))
                        viewBinding.textTitle.setPadding(0, UiUtil.getPixel(4), 0, 0)
                    }
                    else -> {
                        viewBinding.textTitle.setTextColor(Color.parseColor("#30519b"))
                    }
                }


                if (value == CONST_NOTI) {
                    viewBinding.imgIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            it, R.drawable.ic_noti_permission
                        )
                    )
                    viewBinding.textTitle.text = notiTitle
                    viewBinding.textDesc.text = notiDesc
                    idViewMap[CONST_NOTI] = viewBinding.root
                } else if (value == CONST_OVERLAY) {
                    viewBinding.imgIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            it, R.drawable.ic_overlay_permission
                        )
                    )
                    viewBinding.textTitle.text = overlayTitle
                    viewBinding.textDesc.text = overlayDesc
                    idViewMap[CONST_OVERLAY] = viewBinding.root
                }

                // The last row hides its divider; with two entries, index 1 equals lastIndex 1.
                if (requestList.lastIndex == index) {
                    viewBinding.itemDivider.visibility = View.GONE
                }
                // Rows are added in requestList order, matching the order of the requests.
                binding.fieldPermission.addView(viewBinding.root)
            }
        }
    }

    /**
     * Records OVERLAY_REQUESTED, opens the overlay settings screen for this package, shows a
     * helper screen over it, and polls in the same way as the notification path.
     */
    private fun requestOverlay() {
        PrefStore.putBoolean(OVERLAY_REQUESTED, true)
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity?.packageName}")
        )
        startActivity(intent)


        // After 200 ms the helper activity opens with type permission_overlay; activity?. makes it
        // do nothing once the fragment is detached.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val extraIntent = Intent(activity, ExtraPermissionActivity::class.java)
                extraIntent.putExtra("type", "permission_overlay")
                activity?.startActivity(extraIntent)
            }, 200
        )




        try {
            arguments?.let { args ->
                val className = args.getString("ClassName") ?: return
                val cls = Class.forName(className)

                // Uses the fragment's own lifecycleScope, so the poll also ends when the fragment
                // is destroyed.
                mainAccessJob = lifecycleScope.launch(Dispatchers.IO) {
                    // Poll once a second, up to 20 times, until the overlay permission is granted
                    run loop@{
                        // Example: a grant after 5 s stops the loop on the sixth check; no grant
                        // gives up after 20 checks, about 20 s.
                        for (i in 0 until 20) {
                            if (!isActive) return@loop
                            if (Settings.canDrawOverlays(activity)) {
                                break
                            }
                            CLog.d("Loop Loop")
                            delay(1000)
                        }
                    }

                    if (Settings.canDrawOverlays(activity)) {
                        withContext(Dispatchers.Main) {
                            // Also writes the done flag here when no entries remain after the
                            // overlay grant.
                            if (requestList.isEmpty()) {
                                CLog.i("JDI_0417", "Overlay RequestEmpty set Done")
                                PrefStore.putBoolean(Utils.CONST_ONETIME_REQUEST_DONE, true)
                            }
                            val newIntent =
                                Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            newIntent.putExtra("PERMISSION_AUTO_START", true)
                            if (isCategoryRequest && requestList.isNotEmpty()) {
                                newIntent.putExtra("SHOW_CATEGORY_REQUEST", true)
                            }
                            startActivity(newIntent)
                            dismissAllowingStateLoss()
                        }
                    }

                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every return from a prompt or settings screen. If auto-start came in as true, the
     * first onResume launches the first request without a tap.
     */
    override fun onResume() {
        super.onResume()
        CLog.e("JDI_0417", "onResume : $this, $isDismissing")
        if (isDismissing) {
            dismissAllowingStateLoss()
            return
        }
        // In order: prune granted keys, then finish with the done flag if nothing remains, else
        // continue only while auto-start holds.
        lifecycleScope.launch {
            checkMoreList()
            CLog.i("JDI_0417", "${this@CommonPermissionBottomSheetDialog} isAutoStart : $isAutoStart , continueStart : $isContinueStart")
            if (requestList.isEmpty()) {
                CLog.i("JDI_0417", "All RequestEmpty set Done")
                PrefStore.putBoolean(Utils.CONST_ONETIME_REQUEST_DONE, true)
                dismissAllowingStateLoss()
                return@launch
            }
            if (isAutoStart) {
                requestAction()
            }
        }
    }

    /**
     * PICK_* are stored values for the PICK_MODE preference; CONST_* are the keys queued in
     * requestList.
     */
    companion object {
        const val PICK_MODE = "PICK_MODE"
        const val PICK_NOTI = "NOTIFICATION"
        const val PICK_OVERLAY = "OVERLAY"

        const val CONST_NOTI = "noti"
        const val CONST_OVERLAY = "overlay"
        private const val CONST_PHONE = "phone"
        const val CONST_BATTERY = "battery"

        private const val AUTO_START = "AUTO_START"
        const val OVERLAY_REQUESTED = "OVERLAY_REQUESTED"
        private const val ONETIME_REQUEST = "ONETIME_REQUEST"
        private const val CATEGORY_REQ = "CATEGORY_REQUEST"

        /**
         * ONETIME_REQUEST is always true here. A null className is stored as null, and both
         * polling paths then return early.
         */
        fun newInstance(
            className: String?, autoStart: Boolean, isCategoryRequest: Boolean,
        ): CommonPermissionBottomSheetDialog {
            val bundle = Bundle()
            val fragment = CommonPermissionBottomSheetDialog()
            bundle.putString("ClassName", className)
            bundle.putBoolean(AUTO_START, autoStart)
            bundle.putBoolean(ONETIME_REQUEST, true)
            bundle.putBoolean(CATEGORY_REQ, isCategoryRequest)
            fragment.arguments = bundle
            return fragment
        }
    }
}
