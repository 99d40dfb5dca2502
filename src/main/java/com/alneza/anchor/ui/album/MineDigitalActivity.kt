/*
 * Shows the user's own digital works as a four-column paged grid, lets them select one, and sends
 * the selected work to the main screen. Loading starts from lazyLoadData's auto refresh, goes
 * through fetchData into the view model, and comes back through the myAlbumList observer, which
 * replaces or appends rows depending on pageIndex. pageIndex is shared state: fetchData resets it
 * to 1 on refresh, and the observer advances it after each delivered page.
 */
package com.alneza.anchor.ui.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import album.MinePhotoNetworkAdapter
import com.alneza.anchor.R
import com.alneza.anchor.ui.album.viewmodel.MinePhotoAlbumViewModel
import com.alneza.anchor.ui.main.MainActivity
import com.zt.commonlib.base.BaseActivity
import app.ffmpeg.WorkStatusConfig
import app.databinding.MineDigitalBinding
import decoration.GridDividerDecoration
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import util.DensityUtils
import util.ToastUtils

/**
 * 数字作品列表（我的）
 */

class MineDigitalActivity : BaseActivity<MinePhotoAlbumViewModel, MineDigitalBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineDigitalActivity::class.java))
        }
    }

    lateinit var mAdapterNetwork: MinePhotoNetworkAdapter
    /**
     * Page number the next request will ask for; it starts at 1.
     */
    var pageIndex = 1

    override fun layoutId(): Int {
        return R.layout.activity_mine_digital
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_mine_digital))
        mAdapterNetwork = MinePhotoNetworkAdapter().apply {
            // Tapping a cell records that work's drawWorkId as the selection, which the tvEmpty
            // click handler later reads through selectedItem.
            setOnItemClickListener { adapter, view, position ->
                setSelectedDrawWorkId(getItem(position).drawWorkId)
            }
            loadMoreModule.setOnLoadMoreListener {
                fetchData(false)
            }
        }
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapterNetwork
            addItemDecoration(
                GridDividerDecoration.Builder(layoutManager as LinearLayoutManager, context)
                    .setDividerColor(0)
                    .setHorizontalSpacing(DensityUtils.dpToPx(4F))
                    .setVerticalSpacing(DensityUtils.dpToPx(4F))
                    .build()
            )
            itemAnimator = null
            mAdapterNetwork.setEmptyView(
                layoutInflater.inflate(
                    R.layout.layout_empty_custom,
                    this,
                    false
                )
            )
        }

        mBinding.refreshLayout.setOnRefreshListener {
            fetchData(true)
        }

        // Proceeds only when an item is selected and its status is one of the completed statuses;
        // then it posts the item on the event bus and opens the main screen, otherwise a toast
        // explains why.
        mBinding.tvEmpty.setOnClickListener {
            val item = mAdapterNetwork.selectedItem
            if (item != null) {
                if (WorkStatusConfig.completedStatuses().contains(item.workResultStatus)) {
                    EventBus.getDefault().post(EventMessage(65538, mAdapterNetwork.selectedItem))
                    MainActivity.start(mContext)
                } else {
                    ToastUtils.show(getString(R.string.text_toast_creation_or_loading))
                }
            } else {
                ToastUtils.show(getString(R.string.text_toast_select_digital))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.myAlbumList.observe(this) {
            // Page 1 replaces the whole list; later pages are appended, and an empty or null page
            // ends load-more.
            if (pageIndex == 1) {
                mAdapterNetwork.setList(it)
            } else {
                mAdapterNetwork.addData(it.orEmpty())
                if (it.isNullOrEmpty()) {
                    mAdapterNetwork.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapterNetwork.loadMoreModule.loadMoreComplete()
                }
            }
            // Advanced after every page, including empty ones: a refresh loads page 1 and leaves
            // 2, then a load-more requests 2 and leaves 3.
            pageIndex++
        }

    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Also stops the pull-to-refresh indicator when loading is dismissed.
        mBinding.refreshLayout.finishRefresh()
    }
    /**
     * Load-more keeps pageIndex as the observer already advanced it, so no increment happens here.
     */
    private fun fetchData(isRefresh: Boolean) {
        pageIndex = if (isRefresh) {
            1
        } else {
           pageIndex
        }
        viewModel.getCreationList(pageIndex)
    }

    /**
     * Auto refresh fires the refresh listener, so the first page loads through fetchData(true).
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.refreshLayout.autoRefresh()
    }

}
