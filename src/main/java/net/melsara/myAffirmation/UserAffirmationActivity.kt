package net.melsara.myAffirmation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import javax.inject.Inject
import kotlinx.coroutines.launch
import lib.page.core.CallbackDispatcher
import lib.page.core.ContentHistory
import lib.page.core.UserRepository
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.R
import net.melsara.category.CategoryViewModel
import net.melsara.data.AffirmationItem
import net.melsara.databinding.ItemMyAffirmationBinding
import net.melsara.room.model.Content
import net.melsara.util.popup.DialogAlert2Button

/**
 * The user's lists, by the extra "type": the own affirmations (TYPE_MINE), which can be written,
 * edited and deleted here, the favourites, the dismissed contents and the read history, as the main
 * screen stored them.
 */
class UserAffirmationActivity : Hilt_UserAffirmationActivity() {
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * This is lazy because the intent cannot be read while the activity is being constructed. A
     * missing extra means TYPE_MINE.
     */
    val type by lazy { intent.getIntExtra("type", TYPE_MINE) }
    val adapter = AffirmationAdapter()
    lateinit var recycler: RecyclerView
    lateinit var textEmpty: TextView

    /** The own category the list is narrowed to by a category chip; null shows them all. */
    private var chipCode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_affirmation)
        val (title, empty) = when (type) {
            TYPE_FAVORITE -> R.string.title_favorite_affirmation to R.string.empty_favorite_affirmation
            TYPE_DISMISS -> R.string.title_deleted_affirmation to R.string.empty_deleted_affirmation
            TYPE_HISTORY -> R.string.txt_read_history to R.string.empty_read_history
            else -> R.string.title_my_affirmation to R.string.empty_my_affirmation
        }
        requireViewById<TextView>(R.id.text_title).setText(title)
        textEmpty = requireViewById(R.id.text_empty)
        textEmpty.setText(empty)
        recycler = requireViewById(R.id.recycler_affirmation)
        recycler.adapter = adapter
        requireViewById<View>(R.id.btn_close).onThrottleClick { finish() }
        requireViewById<View>(R.id.btn_add).apply {
            // Writing is offered only in the own list.
            visibility = if (type == TYPE_MINE) View.VISIBLE else View.GONE
            onThrottleClick { startActivity(Intent(this@UserAffirmationActivity, EditUserAffirmationActivity::class.java)) }
        }
        // The own list is narrowed to a category by its chip; none checked shows them all.
        requireViewById<View>(R.id.field_chips).visibility = if (type == TYPE_MINE) View.VISIBLE else View.GONE
        requireViewById<ChipGroup>(R.id.chip_group).setOnCheckedChangeListener(CallbackDispatcher(this, 0))
    }

    /** Read again each time, so what was written or edited meanwhile shows. */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            // The items are replaced wholesale, so the whole list is redrawn.
            adapter.items = readItems()
            adapter.notifyDataSetChanged()
            // Exactly one of the empty text and the list is visible.
            textEmpty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
            recycler.visibility = if (adapter.items.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private suspend fun readItems(): List<AffirmationItem> {
        val dao = userRepository.database.getDao()
        // Categories are keyed by id for the lookups below. A content whose category is gone gets
        // a null name and type.
        val categories = dao.getCategories().associateBy { it.id }
        // The user's own contents show as such in every list; the app's carry their category's name.
        fun row(content: Content, tagInfo: AffirmationItem.TagInfo? = null, history: AffirmationItem.History? = null) =
            if (CategoryViewModel.isMyCategoryCode(content.categoryId)) {
                AffirmationItem(null, userContent = content.toUserContent(), tagInfo = tagInfo, history = history)
            } else {
                AffirmationItem(categories[content.categoryId]?.name, content, tagInfo = tagInfo, history = history)
            }

        fun tag(history: ContentHistory) =
            AffirmationItem.TagInfo(history.templateType ?: 1, history.favorite != false, history.favorite, history.lastSyncTimestamp)
        return when (type) {
            // Stored favourites for TYPE_FAVORITE, dismissed ones for TYPE_DISMISS. Entries whose
            // content is gone are dropped.
            TYPE_FAVORITE, TYPE_DISMISS -> dao.getHistories(type == TYPE_FAVORITE).mapNotNull { history ->
                dao.getContent(history.contentId)?.let { row(it, tagInfo = tag(history)) }
            }
            // Readings whose content is gone are dropped. The rest carry their category's type and
            // read time.
            TYPE_HISTORY -> dao.getReadings().mapNotNull { reading ->
                dao.getContent(reading.contentId)?.let { row(it, history = AffirmationItem.History(categories[it.categoryId]?.type, reading.readAt)) }
            }
            else -> dao.getUserContents(chipCode?.let { listOf(it) } ?: CategoryViewModel.myCategoryCodes()).map { row(it) }
        }
    }

    private fun Content.toUserContent() =
        AffirmationItem.UserContent(id, categoryId, text, subText, createdAt ?: 0, image1, image2, image3, image4, image5)

    /** Deletes the user's own content once the dialog's yes comes. */
    private fun confirmDelete(content: AffirmationItem.UserContent) {
        DialogAlert2Button.newInstance(getString(R.string.delete_affirmation_title), getString(R.string.delete_affirmation_des)).apply {
            setListener(object : DialogAlert2Button.ConfirmListener {
                override fun actionYes() {
                    // The screen's scope: the dialog's own ends as it closes.
                    this@UserAffirmationActivity.lifecycleScope.launch {
                        // The list is reloaded so the deleted row leaves it.
                        userRepository.database.getDao().deleteContent(content.id)
                        load()
                    }
                }
            })
        }.show(supportFragmentManager, "delete")
    }

    inner class AffirmationAdapter : RecyclerView.Adapter<AffirmationViewHolder>() {
        var items: List<AffirmationItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AffirmationViewHolder(ItemMyAffirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AffirmationViewHolder, position: Int) {
            val item = items[position]
            // Only the own list edits and deletes, and only the user's own contents.
            val mine = item.userContent?.takeIf { type == TYPE_MINE }
            holder.mBinding.btnMore.visibility = if (mine != null) View.VISIBLE else View.GONE
            holder.bind(item, position, mine != null)
            if (mine == null) return
            holder.mBinding.btnMore.onThrottleClick {
                // Only the id is passed; the edit screen reads the content again from the
                // database.
                startActivity(Intent(this@UserAffirmationActivity, EditUserAffirmationActivity::class.java).putExtra("id", mine.id))
            }
            holder.mBinding.btnDelete.onThrottleClick { confirmDelete(mine) }
        }
    }

    companion object {
        /**
         * Values of the "type" extra.
         */
        const val TYPE_MINE = 0
        const val TYPE_FAVORITE = 1
        const val TYPE_DISMISS = 2
        const val TYPE_HISTORY = 3

        /** A category chip checked (the chips of the writing screen): the own list shows that category only. */
        @JvmStatic
        fun handleChipCheckedChanged(activity: UserAffirmationActivity, group: ChipGroup, checkedId: Int) {
            // An id outside CHIPS gives null, which shows every own category again.
            activity.chipCode = EditUserAffirmationActivity.CHIPS[checkedId]
            activity.load()
        }
    }
}
