/*
 * Feeds a RecyclerView from a list of ScreenItem that AsyncListDiffer compares off the main
 * thread, and wires each row's tag, field and commentary clicks to callbacks the caller sets. Each
 * click handler looks up its item by the holder's current position. On bind, a coroutine shows or
 * hides the row's commentary button from the "SHOW_COMMENTARY_BUTTON" preference while the view
 * tree's lifecycle is at least started. If the row is not yet attached, that coroutine starts once
 * it attaches. One job per item view is kept, so a rebind cancels the earlier watch, and bound
 * holders are tracked so getViewHolderAt can find them.
 */
package net.melsara.main

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lib.page.core.CommentarySupport
import lib.page.core.util.CLog
import lib.page.core.util.ViewExtensions.onThrottleClick
import net.melsara.data.ScreenItem
import net.melsara.databinding.LayoutMainItemBinding

class MainItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class CommentaryType {
        Quote,
        Affirmation,
        MyQuote,
        MyAffirmation,
        Unspecified
    }

    var onclick: ((List<String>, Int, Boolean) -> Unit)? = null
    var fieldClick: ((ScreenItem) -> Unit)? = null
    var fieldLongClick: ((ScreenItem) -> Unit)? = null
    var clickCategory: ((Int) -> Unit)? = null
    var onclickMainContent: ((ScreenItem,Int) -> Unit)? = null
    var nowThemeName = ""
    var viewCommentaryClick: ((item: ScreenItem?, type: CommentaryType) -> Unit)? = null
    /**
     * Items match only by identity, so an equal but newly built ScreenItem is a different item to
     * DiffUtil. It is removed and inserted rather than changed in place.
     */
    val differCallback = object : DiffUtil.ItemCallback<ScreenItem>() {
        override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemCount(): Int {
        // The count follows the differ's committed list, which changes only after a submitted
        // list's diff is dispatched.
        return asyncListDiffer.currentList.size
    }

    /**
     * differCallback is declared above this line so that it is already set when the differ is
     * built; property initializers run in declaration order.
     */
    val asyncListDiffer = AsyncListDiffer(this, differCallback)
    /**
     * Holders are added on bind and removed on recycle, so this holds only holders that currently
     * show an item.
     */
    private val viewHolders: MutableList<MainViewHolder> = ArrayList()
    /** The commentary button's watch of each holder's view, replaced when the holder is bound again. */
    private val commentaryJobs = HashMap<View, Job>()
    /**
     * adapterPosition is -1 for a holder with no position, so such holders never match a real
     * position; returns null when none matches.
     */
    fun getViewHolderAt(position: Int): MainViewHolder? {
        return viewHolders.firstOrNull { it.adapterPosition == position }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemBinding = LayoutMainItemBinding.inflate(inflater, parent, false)
        val holder = MainViewHolder(itemBinding, parent, onclick)

        // Each listener is set once per holder, so it reads the position at click time. getOrNull
        // turns NO_POSITION (-1) into null, and a click on a row being removed does nothing.
        itemBinding.textTag.onThrottleClick {
            val item = asyncListDiffer.currentList.getOrNull(holder.absoluteAdapterPosition)
            item?.localContent?.categoryId?.let {
                clickCategory?.invoke(it)
            }
        }
        itemBinding.fieldMother.onThrottleClick {
            val item = asyncListDiffer.currentList.getOrNull(holder.absoluteAdapterPosition)
            item?.let {
                fieldClick?.invoke(it)
            }
        }
        itemBinding.fieldMother.setOnLongClickListener {
            val item = asyncListDiffer.currentList.getOrNull(holder.absoluteAdapterPosition)
            item?.let { fieldLongClick?.invoke(it) }
            true
        }

        itemBinding.viewCommentary.onThrottleClick {
            val item = asyncListDiffer.currentList.getOrNull(holder.absoluteAdapterPosition)
            // The callback still runs when no item is found, with a null item and Unspecified.
            viewCommentaryClick?.invoke(item, commentaryTypeOf(item))
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data = asyncListDiffer.currentList[position]
        CLog.d("GHLEE_0217", "position $position")

        CLog.e("GHLEE_0217", "main_content ${data.localContent.content.text}")

        val mainViewHolder = holder as MainViewHolder
        mainViewHolder.bind(data)

        val context = holder.itemView.context
        if (CommentarySupport.isSupported(context)) {
            val viewCommentary = mainViewHolder.mBinding.viewCommentary
            val item = asyncListDiffer.currentList.getOrNull(position)

            val type = commentaryTypeOf(item)

            val itemView = holder.itemView
            // findViewTreeLifecycleOwner needs the view in an attached hierarchy, so a detached
            // row defers the watch until it attaches.
            if (ViewCompat.isAttachedToWindow(itemView)) {
                observeCommentaryVisibility(itemView, viewCommentary, type)
            } else {
                itemView.addOnAttachStateChangeListener(AttachStateListener(itemView, viewCommentary, holder, type))
            }
        } else {
            mainViewHolder.mBinding.viewCommentary.visibility = View.GONE
        }
        // The check keeps each holder once across its many rebinds.
        if (!viewHolders.contains(mainViewHolder)) {
            viewHolders.add(mainViewHolder)
        }
    }

    private inner class AttachStateListener(
        private val target: View,
        private val layout: LinearLayout,
        private val holder: RecyclerView.ViewHolder,
        private val type: CommentaryType,
    ) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
            // Nothing to do
        }

        override fun onViewAttachedToWindow(view: View) {
            // The listener removes itself so that the watch starts only on the first attach.
            target.removeOnAttachStateChangeListener(this)
            observeCommentaryVisibility(holder.itemView, layout, type)
        }
    }

    private fun observeCommentaryVisibility(itemView: View, layout: LinearLayout, type: CommentaryType) {
        // If the lookup throws or finds no owner, no watch starts and the button keeps its current
        // visibility.
        val lifecycleOwner = try {
            itemView.findViewTreeLifecycleOwner()
        } catch (e: Throwable) {
            null
        } ?: return
        // 수집 중 발생한 예외는 무시
        commentaryJobs.put(itemView, lifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            collectCommentaryVisibility(layout, lifecycleOwner, type)
        })?.cancel()
    }

    private suspend fun collectCommentaryVisibility(layout: LinearLayout, lifecycleOwner: LifecycleOwner, type: CommentaryType) {
        fun show(on: Boolean) {
            // Unspecified rows stay GONE whatever the preference says.
            layout.visibility = if (type != CommentaryType.Unspecified && on) View.VISIBLE else View.GONE
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(layout.context)

        channelFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                if (key == "SHOW_COMMENTARY_BUTTON") {
                    // An unset or removed key reads as true, so the button shows by default.
                    val isOn = prefs.getBoolean(key, true)
                    trySend(isOn)
                }
            }

            prefs.registerOnSharedPreferenceChangeListener(listener)

            // The current value is sent at once, so the button is set before any change arrives.
            trySend(prefs.getBoolean("SHOW_COMMENTARY_BUTTON", true))

            // channelFlow 에서 작업이 끝나고 리스너를 해제 해야 메모리릭이 발생하지 않음.
            awaitClose {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.catch { }
            .flowOn(Dispatchers.IO)
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect {
                show(it)
            }
    }

    /**
     * The type is checked before the category, so an item of type 1 or 2 is Affirmation or Quote
     * whatever its category is.
     */
    private fun commentaryTypeOf(item: ScreenItem?): CommentaryType {
        val content = item?.localContent

        // Example: an item of type 0 with categoryId 1001 gives MyAffirmation. A null item makes
        // every comparison false and gives Unspecified.
        return when {
            content?.type == 1 -> CommentaryType.Affirmation
            content?.type == 2 -> CommentaryType.Quote
            content?.categoryId == 1001 -> CommentaryType.MyAffirmation
            content?.categoryId == 1003 -> CommentaryType.MyQuote
            else -> CommentaryType.Unspecified
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The cast holds because onCreateViewHolder only ever creates MainViewHolder.
        viewHolders.remove(holder as MainViewHolder)
    }

    fun submitList(newItemList: List<ScreenItem>, commitCallback: Runnable? = null) {
        // commitCallback runs after the new list is committed. AsyncListDiffer ignores a list that
        // is the same instance as the current one, so a changed list must be passed as a new list.
        asyncListDiffer.submitList(newItemList, commitCallback)
    }
}
