/*
 * Shows the user's own feedback entries as a paged list with pull-to-refresh and scroll-triggered
 * loading. Both refresh and load-more call loadFeedBack, which asks FeedBackListViewModel for the
 * current page. Results come back through the feedBackList LiveData into onListChanged, which
 * either replaces or appends rows and then advances page. An EventBus message can mark the list
 * for reload on the next resume.
 */
package com.alneza.anchor.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FeedbackBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alneza.anchor.R
import com.alneza.anchor.bean.FeedBackBean
import com.alneza.anchor.ui.feedback.viewmodel.FeedBackListViewModel
import com.zt.commonlib.base.BaseActivity
import adapter.FeedbackAdapter
import decoration.GridDividerDecoration
import event.EventMessage
import org.greenrobot.eventbus.Subscribe

class FeedbackActivity : BaseActivity<FeedBackListViewModel, FeedbackBinding>() {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    /**
     * Built lazily on first access in initView, so its click and load-more listeners are attached
     * before the RecyclerView uses it.
     */
    val adapter: FeedbackAdapter by lazy { createAdapter() }

    /**
     * Next page to request. A refresh resets it to 1, and onListChanged advances it after every
     * delivered result, so it stays one ahead of the last page shown.
     */
    private var page: Int = 1
    private var pendingReload: Boolean = false

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        // marks the list for reload on the next resume
        when (msg.code) {
            528400 -> {
                pendingReload = true
            }
        }
    }


    /**
     * Stops the refresh header's animation whenever loading is dismissed, so the header does not
     * stay in its refreshing state.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.text_title_feedback))
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedbackActivity.adapter
            addItemDecoration(
                GridDividerDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setEdgeSpacing(2).setDividerColor(0x15FFFFFF).setVerticalSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_1))
                    .build()
            )
        }
        mBinding.recyclerView.apply {
            val emptyView = layoutInflater.inflate(
                R.layout.layout_empty_custom, mBinding.recyclerView, false
            )
            this@FeedbackActivity.adapter.setEmptyView(emptyView)
        }
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mBinding.emptyText.setOnClickListener { onAddClick(it) }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.feedBackList.observe(this) {
            onListChanged(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }

    /**
     * autoRefresh runs the refresh listener set in initView, so the first page is fetched through
     * the same path as a manual pull.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // The flag is cleared before refreshing so one event causes only one reload.
        if (pendingReload) {
            pendingReload = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    private fun loadFeedBack(isRefresh: Boolean) {
        if (isRefresh) page = 1
        viewModel.getSelfFeedBack(page)
    }


    /**
     * Page 1 replaces the adapter contents, and an empty list shows the empty view. Later pages
     * are appended, and an empty page ends load-more. For example, a refresh requests page 1, the
     * rows are set and page becomes 2. Load-more then requests page 2, and a non-empty result
     * completes it and makes page 3.
     */
    private fun onListChanged(list: List<FeedBackBean>?) {
        when {
            page == 1 -> {
                adapter.setList(list)
            }
            else -> {
                adapter.addData(list!!)
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Runs for every delivered result, empty ones included.
        page++
    }

    private fun onRefresh(it: RefreshLayout) {
        loadFeedBack(true)
    }

    private fun onAddClick(view: View) {
        FeedBackNewActivity.start(mActivity, 0)
    }

    private fun createAdapter(): FeedbackAdapter {
        val feedbackAdapter = FeedbackAdapter()
        feedbackAdapter.setOnItemClickListener { itemAdapter, view, i ->
            onItemClick(feedbackAdapter, itemAdapter, view, i)
        }
        feedbackAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        // Load-more fires on its own when the list is scrolled to the end, even when the first
        // page does not fill the screen.
        feedbackAdapter.loadMoreModule.isAutoLoadMore = true
        feedbackAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        return feedbackAdapter
    }

    private fun onItemClick(feedbackAdapter: FeedbackAdapter, itemAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FeedBackDetailActivity.start(mActivity, feedbackAdapter.getItem(position))
    }

    private fun onLoadMore() {
        loadFeedBack(false)
    }
}
