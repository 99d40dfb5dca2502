// A stand-in for BaseRecyclerViewAdapterHelper 3.x (LoadMoreModule, BaseLoadMoreModule), written for this app, not the library's code.
package com.chad.library.adapter.base.module

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** An adapter that implements this pages: see BaseQuickAdapter.loadMoreModule. */
interface LoadMoreModule

/**
 * Paging for a BaseQuickAdapter: once a listener is set and the list is not empty, a row after the
 * last item shows the state; when that row is bound in state "complete", the state turns to
 * "loading" and the listener is called (posted to the main thread). The page's answer is given with
 * loadMoreComplete() (more may follow), loadMoreEnd() (no more) or loadMoreFail() (a tap retries).
 */
class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {
    private enum class Status { COMPLETE, LOADING, FAIL, END }

    private var listener: OnLoadMoreListener? = null
    private var status = Status.COMPLETE
    private var endGone = false
    private val position get() = adapter.data.size

    /** false: the next page is asked only by a tap on the row. */
    var isAutoLoadMore = true

    /** Accepted for callers; this stand-in pages even when the first page does not fill the screen. */
    var isEnableLoadMoreIfNotFullPage = true

    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            if (had && !hasLoadMoreView()) adapter.notifyItemRemoved(position)
            else if (!had && hasLoadMoreView()) adapter.notifyItemInserted(position)
        }

    val isLoading get() = status == Status.LOADING

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView() =
        listener != null && isEnableLoadMore && !(status == Status.END && endGone) && adapter.data.isNotEmpty()

    fun loadMoreComplete() = setStatus(Status.COMPLETE)

    fun loadMoreFail() = setStatus(Status.FAIL)

    /** No more pages; with gone = true the row disappears, else it says so. */
    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        endGone = gone
        status = Status.END
        if (gone) adapter.notifyItemRemoved(position) else adapter.notifyItemChanged(position)
    }

    private fun setStatus(value: Status) {
        if (!hasLoadMoreView()) return
        status = value
        adapter.notifyItemChanged(position)
    }

    /** Back to the first state; the adapter calls this on new data (setList / setNewInstance). */
    fun reset() {
        status = Status.COMPLETE
        endGone = false
    }

    /** Called by the adapter as it binds a position: the row in view asks for the next page. */
    fun autoLoadMore(position: Int) {
        // The load fires only at the last row, while BRVAH's preLoadNumber can start it that many
        // rows earlier.
        if (isAutoLoadMore && status == Status.COMPLETE && hasLoadMoreView() && position >= adapter.itemCount - 1) {
            status = Status.LOADING
            MAIN.post { listener?.onLoadMore() } // after the layout pass, as the listener changes the data
        }
    }

    /** The row: a line of text; a tap retries after a failure (or asks when not automatic). */
    fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        gravity = Gravity.CENTER
        setTextColor(0xFF999999.toInt())
        layoutParams = RecyclerView.LayoutParams(-1, -2)
        setOnClickListener {
            if (status == Status.FAIL || status == Status.COMPLETE) {
                setStatus(Status.LOADING)
                listener?.onLoadMore()
            }
        }
    }

    fun bindView(view: View) {
        (view as TextView).text = when (status) {
            Status.FAIL -> "加载失败，点击重试"
            Status.END -> "没有更多了"
            else -> "加载中…"
        }
    }

    private companion object {
        val MAIN = Handler(Looper.getMainLooper())
    }
}
