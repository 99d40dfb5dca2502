// A stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseQuickAdapter), written for this app, not the library's code.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A RecyclerView adapter over a list of T, one layout per row, bound by convert(). Optional: an
 * empty view shown while the list is empty, and (for adapters implementing LoadMoreModule) a
 * load-more row after the last item. Rows are plain BaseViewHolders.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null,
) : RecyclerView.Adapter<VH>() {
    var data: MutableList<T> = data ?: ArrayList()
        private set
    var recyclerView: RecyclerView? = null
        private set
    private var emptyLayout: FrameLayout? = null
    private val module = if (this is LoadMoreModule) BaseLoadMoreModule(this) else null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var adapterAnimation: BaseAnimation? = null
    private var lastAnimatedPosition = -1

    val context: Context get() = recyclerView?.context ?: error("The adapter is not attached to a RecyclerView")

    /** The paging helper; only adapters that implement LoadMoreModule have one. */
    val loadMoreModule: BaseLoadMoreModule get() = module ?: error("${javaClass.name} does not implement LoadMoreModule")

    protected abstract fun convert(holder: VH, item: T)

    /** Binds a row for notifyItemChanged(position, payload); does nothing unless overridden. */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    fun getItem(position: Int): T = data[position]

    /** Takes this very list as the data and redraws. */
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: ArrayList()
        afterNewData()
    }

    /** Replaces the data with a copy of these items and redraws. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        afterNewData()
    }

    private fun afterNewData() {
        module?.reset()
        lastAnimatedPosition = -1
        notifyDataSetChanged()
    }

    open fun addData(item: T) = addData(data.size, item)

    open fun addData(position: Int, item: T) {
        data.add(position, item)
        afterInsert(position, 1)
    }

    open fun addData(newData: Collection<T>) {
        val start = data.size
        data.addAll(newData)
        afterInsert(start, newData.size)
    }

    private fun afterInsert(start: Int, count: Int) {
        if (hasEmptyView() && data.size == count) notifyDataSetChanged() // the empty view goes
        else notifyItemRangeInserted(start, count)
    }

    open fun remove(item: T) {
        val index = data.indexOf(item)
        if (index != -1) removeAt(index)
    }

    open fun removeAt(position: Int) {
        if (position !in data.indices) return
        data.removeAt(position)
        if (data.isEmpty() && hasEmptyView()) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, data.size - position)
        }
    }

    /** Shown instead of the rows while the data is empty. */
    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            it.layoutParams = RecyclerView.LayoutParams(-1, -1)
            emptyLayout = it
        }
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        notifyDataSetChanged()
    }

    fun hasEmptyView() = (emptyLayout?.childCount ?: 0) > 0

    private fun showsEmptyView() = hasEmptyView() && data.isEmpty()

    fun setOnItemClickListener(listener: OnItemClickListener?) { onItemClickListener = listener }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) { onItemLongClickListener = listener }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) { onItemChildClickListener = listener }

    /** Child views with these ids (in rows made after this call) report clicks to the OnItemChildClickListener. */
    fun addChildClickViewIds(vararg viewIds: Int) { viewIds.forEach { childClickViewIds.add(it) } }

    /** Played on each row the first time it comes on screen. */
    fun setAdapterAnimation(animation: BaseAnimation?) { adapterAnimation = animation }

    override fun getItemCount() =
        if (showsEmptyView()) 1 else data.size + if (module?.hasLoadMoreView() == true) 1 else 0

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int) = when {
        showsEmptyView() -> EMPTY_VIEW
        position >= data.size -> LOAD_MORE_VIEW
        else -> 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            val layout = emptyLayout!!
            (layout.parent as? ViewGroup)?.removeView(layout)
            return BaseViewHolder(layout) as VH
        }
        if (viewType == LOAD_MORE_VIEW) return BaseViewHolder(module!!.createView(parent)) as VH
        // BRVAH builds holders of the adapter's own VH subclass; this stub always makes a plain
        // BaseViewHolder, so an adapter declared with a subclass fails with a ClassCastException
        // where the holder is used as that subclass.
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
        fun position() = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
        holder.itemView.setOnClickListener { v ->
            val p = position() ?: return@setOnClickListener
            // The raw adapter position is passed on; BRVAH first subtracts its header count, and
            // this stub has no headers.
            onItemClickListener?.onItemClick(this, v, p)
        }
        holder.itemView.setOnLongClickListener { v ->
            val p = position() ?: return@setOnLongClickListener false
            onItemLongClickListener?.onItemLongClick(this, v, p) ?: false
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val p = position() ?: return@setOnClickListener
                onItemChildClickListener?.onItemChildClick(this, v, p)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        module?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> module!!.bindView(holder.itemView)
            EMPTY_VIEW -> {}
            else -> if (payloads.isEmpty()) convert(holder, getItem(position)) else convert(holder, getItem(position), payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        val inner = grid.spanSizeLookup
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = // the empty view and the load-more row fill the line
                if (getItemViewType(position) == 0) inner.getSpanSize(position) else grid.spanCount
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: VH) {
        val animation = adapterAnimation ?: return
        if (holder.itemViewType == 0 && holder.layoutPosition > lastAnimatedPosition) {
            animation.animators(holder.itemView).forEach { it.start() }
            lastAnimatedPosition = holder.layoutPosition
        }
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
        const val LOAD_MORE_VIEW = 0x10000333
    }
}
