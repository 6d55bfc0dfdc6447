package net.melsara.myAffirmation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import lib.page.core.CallbackAdapter
import lib.page.core.DispatchRunnable
import lib.page.core.UserRepository
import lib.page.core.gallery.PagingViewModel.GalleryImage
import lib.page.core.util.ToastUtil
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.R
import net.melsara.category.CategoryViewModel
import net.melsara.room.model.Content

/**
 * Writes one of the user's own contents, or edits the one whose id the extra "id" gives: its my-list
 * category, its text, an optional line below it and up to five pictures. It is kept under the
 * category's code, where the main screen's my-list finds it.
 */
class EditUserAffirmationActivity : Hilt_EditUserAffirmationActivity() {
    @Inject
    lateinit var userRepository: UserRepository

    lateinit var chipGroup: ChipGroup
    lateinit var editText: EditText
    lateinit var editSubText: EditText
    lateinit var recyclerGallery: RecyclerView
    var categoryCode = CategoryViewModel.CODE_CATEGORY_MY_CONTENT
    val images = ArrayList<String>()
    private var editing: Content? = null

    /**
     * Cancelling the picker gives an empty list, which adds nothing.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { addImages(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user_affirmation)
        chipGroup = requireViewById(R.id.chip_group)
        // With selection required, the last chip cannot be unchecked, so a category is always
        // chosen.
        chipGroup.isSelectionRequired = true
        chipGroup.check(R.id.chip_my_content)
        editText = requireViewById(R.id.edit_text)
        editSubText = requireViewById(R.id.edit_sub_text)
        recyclerGallery = requireViewById(R.id.recycler_gallery)
        chipGroup.setOnCheckedChangeListener(CallbackAdapter(this, 0))
        requireViewById<View>(R.id.btn_close).onThrottleClick { finish() }
        requireViewById<View>(R.id.btn_save).onThrottleClick { save() }
        requireViewById<View>(R.id.btn_image).onThrottleClick { picker.launch(arrayOf("image/*")) }
        val id = intent.getStringExtra("id")
        requireViewById<TextView>(R.id.text_title).setText(if (id == null) R.string.title_write_affirmation else R.string.title_edit_affirmation)
        // Loaded only on a fresh start, so after a recreation the restored text in the fields is
        // not overwritten.
        if (id != null && savedInstanceState == null) {
            // An id with no stored content leaves the screen as it is for a new content.
            lifecycleScope.launch { userRepository.database.getDao().getContent(id)?.let { show(it) } }
        }
        editText.post(DispatchRunnable(this, 27))
    }

    private fun show(content: Content) {
        editing = content
        // A category without a chip falls back to the my-content chip.
        chipGroup.check(CHIPS.entries.firstOrNull { it.value == content.categoryId }?.key ?: R.id.chip_my_content)
        editText.setText(content.text)
        editSubText.setText(content.subText)
        // Only the filled picture slots are taken, in slot order, and gaps close up.
        images += listOfNotNull(content.image1, content.image2, content.image3, content.image4, content.image5)
        showImages()
    }

    /** The pictures stay readable after a restart; past five, the rest are left out. */
    private fun addImages(uris: List<Uri>) {
        // Only what still fits is added: with 3 images held and 4 picked, the first 2 are added.
        for (uri in uris.take(MAX_IMAGES - images.size)) {
            // The URI string is stored and opened later, so read access must outlast this process.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            images += uri.toString()
        }
        showImages()
    }

    private fun showImages() {
        // A fresh adapter is built each time, and taps on a picture do nothing.
        recyclerGallery.adapter = ChildUserRecyclerAdapter(images.map { GalleryImage(it) }) {}
    }

    /** An empty text is refused with a word; otherwise the content is kept and the screen closes. */
    private fun save() {
        // The text is trimmed, so text of only spaces counts as empty.
        val text = editText.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.message(getString(R.string.txt_empty_affirmation))
            return
        }
        lifecycleScope.launch {
            val old = editing
            // An edit kept in the same category keeps its place. A new content, or one moved to
            // another category, goes last: with 4 there, it gets position 4.
            val position = old?.takeIf { it.categoryId == categoryCode }?.position ?: userRepository.countByType(categoryCode)
            // An edit keeps its id and creation time; a new content gets a random UUID and the
            // current time. An empty line below becomes null, and unused picture slots stay null.
            userRepository.database.getDao().insertContent(
                Content(
                    old?.id ?: UUID.randomUUID().toString(), categoryCode, position, text,
                    editSubText.text.toString().trim().ifEmpty { null }, null,
                    images.getOrNull(0), images.getOrNull(1), images.getOrNull(2), images.getOrNull(3), images.getOrNull(4),
                    old?.createdAt ?: System.currentTimeMillis()
                )
            )
            // The screen closes only after the write, so the list's onResume reads the new row.
            finish()
        }
    }

    companion object {
        /**
         * This matches the five image fields of Content.
         */
        const val MAX_IMAGES = 5

        /** The category chips and the my-list codes they stand for. */
        val CHIPS = mapOf(
            R.id.chip_my_content to CategoryViewModel.CODE_CATEGORY_MY_CONTENT,
            R.id.chip_my_quote to CategoryViewModel.CODE_CATEGORY_MY_QUOTE,
            R.id.chip_goal to CategoryViewModel.CODE_CATEGORY_MY_GOAL,
            R.id.chip_todo to CategoryViewModel.CODE_CATEGORY_MY_TODO,
            R.id.chip_idea to CategoryViewModel.CODE_CATEGORY_MY_IDEA,
            R.id.chip_thank to CategoryViewModel.CODE_CATEGORY_MY_THANK,
        )

        /** The action the screen posts to itself once laid out: the text field takes focus with the keyboard. */
        @JvmStatic
        fun runPostedAction(activity: EditUserAffirmationActivity) {
            // showSoftInput needs the field to hold focus first.
            activity.editText.requestFocus()
            activity.getSystemService(InputMethodManager::class.java)!!.showSoftInput(activity.editText, 0)
        }

        /** The chip checked picks the category the content is kept under. */
        @JvmStatic
        fun handleChipCheckedChanged(activity: EditUserAffirmationActivity, group: ChipGroup, checkedId: Int) {
            // An id outside CHIPS leaves the category as it was.
            CHIPS[checkedId]?.let { activity.categoryCode = it }
        }
    }
}
