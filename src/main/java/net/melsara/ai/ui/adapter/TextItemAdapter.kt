package net.melsara.ai.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import net.melsara.R

/**
 * A list of the AI counsel whose rows are one text each; a tap on a row hands on its item. The
 * lists are compared on the executor.
 */
abstract class TextItemAdapter<T : Any>(executor: Executor, private val onClick: (T) -> Unit) :
    ListAdapter<T, TextItemAdapter.Holder>(
        AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<T>() {
            /**
             * Identity is equality, so an item whose fields change counts as one removed and one
             * inserted, not as an update.
             */
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }).setBackgroundThreadExecutor(executor).build()
    ) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows the item in its row. */
    abstract fun bind(text: TextView, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        bind(holder.text, item)
        /**
         * Set on every bind since holders are recycled; the listener holds the item bound at that
         * time.
         */
        holder.text.setOnClickListener { onClick(item) }
    }
}
