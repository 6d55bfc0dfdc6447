/*
 * Hosts the counsel answer screen. It binds CounselResponseViewModel through data binding, copies
 * the opinion text into the view model, and while the view is STARTED collects two streams: side
 * effects into handle, and state into the visibility of the rating controls. handle turns each
 * SideEffect into platform work: clipboard, files, sharing, toasts, navigation through
 * AiCounselActivity, and a WorkManager job once a counsel is stored. picture renders the whole
 * scroll content into a bitmap for saving and sharing.
 */
package net.melsara.ai.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.callalin.delivery.ExtraScreenShare
import java.io.File
import kotlinx.coroutines.launch
import net.melsara.R
import net.melsara.ai.AiCounselActivity
import net.melsara.ai.GptWorker
import net.melsara.ai.util.RegenerateCounselorItemDecoration
import net.melsara.databinding.FragmentCounselResponseBinding

/** The counsel's answer, bound to its view model; this screen carries out its side effects. */
class CounselResponseFragment : Hilt_CounselResponseFragment() {
    /**
     * Scoped to this fragment and created on first use in onCreateView.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CounselResponseViewModel::class.java] }
    /**
     * Set in onCreateView. handle and picture read it, so they need the view to exist.
     */
    lateinit var binding: FragmentCounselResponseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCounselResponseBinding.inflate(inflater, container, false)
        // Needed for the layout's bound state to update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.setIcNextDrawableId(R.drawable.ic_theme_next)
        binding.setIcRefreshDrawableId(R.drawable.ic_ai_refresh)
        binding.setItemDecoration(RegenerateCounselorItemDecoration(resources.getDimensionPixelSize(R.dimen.ai_counselor_space)))
        // Each edit overwrites viewModel.opinion, which onClickSubmitOpinion reads; a null
        // Editable becomes an empty string.
        binding.editOpinion.doAfterTextChanged { viewModel.opinion = it?.toString().orEmpty() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view drops below STARTED and starts them again on
            // return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.container.sideEffectFlow.collect(::handle) }
                launch {
                    viewModel.container.stateFlow.collect {
                        // Rated means any evaluation: for example, Good hides the rate buttons and
                        // shows the done mark and the opinion field.
                        val rated = it.evaluation != null
                        binding.fieldEvalutateBtn.visibility = if (rated) View.GONE else View.VISIBLE
                        binding.fieldEvalutateDone.visibility = if (rated) View.VISIBLE else View.GONE
                        binding.fieldEvalutateOpinon.visibility = if (rated) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    private fun handle(effect: CounselResponseViewModel.SideEffect) {
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as AiCounselActivity
        when (effect) {
            CounselResponseViewModel.SideEffect.Back -> activity.onBackPressed()
            CounselResponseViewModel.SideEffect.Finish -> activity.finish()
            is CounselResponseViewModel.SideEffect.Copy -> {
                // The clip's label is the ai_counsel string; the copied text is the effect's.
                activity.getSystemService(ClipboardManager::class.java)!!
                    .setPrimaryClip(ClipData.newPlainText(getString(R.string.ai_counsel), effect.text))
                toast(R.string.ai_copied)
            }
            CounselResponseViewModel.SideEffect.DownloadImage -> {
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // image then goes to internal storage.
                val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
                // mkdirs makes the folder if needed, and the millisecond timestamp in the name
                // keeps saves from overwriting each other.
                File(folder.apply { mkdirs() }, "counsel_${System.currentTimeMillis()}.png").outputStream().use {
                    // PNG is lossless, so the quality argument 100 has no effect.
                    picture().compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                toast(R.string.ai_image_saved)
            }
            // Shares the same rendered picture as a PNG, with the share button's text as the
            // title.
            CounselResponseViewModel.SideEffect.ShareImage ->
                ExtraScreenShare.share(activity, picture(), Bitmap.CompressFormat.PNG, getString(R.string.button_share))
            CounselResponseViewModel.SideEffect.Reported -> toast(R.string.ai_reported)
            CounselResponseViewModel.SideEffect.EditOpinion -> binding.editOpinion.requestFocus()
            CounselResponseViewModel.SideEffect.OpinionSaved -> toast(R.string.ai_opinion_saved)
            CounselResponseViewModel.SideEffect.RequestAnotherCounsel -> activity.show(RequestAnotherCounselFragment())
            CounselResponseViewModel.SideEffect.ShowQuestionHistory -> activity.show(QuestionHistoryFragment())
            // Scrolls back to the top, where a new answer starts.
            CounselResponseViewModel.SideEffect.GoToTop -> binding.scroll.smoothScrollTo(0, 0)
            CounselResponseViewModel.SideEffect.Failed -> toast(R.string.ai_counsel_failed)
            // Opens the follow-up dialog as a child of this fragment.
            CounselResponseViewModel.SideEffect.EnterFollowUpQuestion ->
                RequestFollowUpQuestionDialogFragment().show(childFragmentManager, null)
            is CounselResponseViewModel.SideEffect.Stored -> WorkManager.getInstance(activity).enqueue(
                OneTimeWorkRequest.Builder(GptWorker::class.java).setInputData(
                    Data.Builder().putInt(GptWorker.questionUserContentId, effect.id)
                        .putInt(GptWorker.questionContentId, effect.questionContentId).build()
                ).build()
            )
        }
    }

    private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    /** A picture of the whole answer, as it scrolls. */
    private fun picture(): Bitmap {
        val content = binding.scroll.getChildAt(0)
        // createBitmap throws on a zero size, so an unmeasured view still gives a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Drawing the child onto its own canvas also captures the parts scrolled out of view.
        content.draw(Canvas(bitmap))
        return bitmap
    }
}
