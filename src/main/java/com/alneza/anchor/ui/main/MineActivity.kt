/*
 * Shows the signed-in user's profile, membership state and a paged two-column grid of their works,
 * with pull-to-refresh, load-more and a multi-select delete mode. The view model's list stream
 * feeds onDataLoaded, which uses the shared page counter to choose between replacing and appending
 * rows. A long press enters edit mode and slides up a bottom panel; confirmed deletes go to the
 * view model, whose result exits edit mode and refreshes the grid. While the screen is started, a
 * coroutine redraws still-processing items every three seconds, and an EventBus subscription drops
 * a single item by its id.
 */
package com.alneza.anchor.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.alneza.anchor.R
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.config.configUserInfoByNet
import com.alneza.anchor.config.configVipState
import com.alneza.anchor.ui.main.viewmodel.MineViewModel
import com.alneza.anchor.ui.setting.UserActivity
import com.alneza.anchor.ui.video.VideoFileDetailsActivity
import com.alneza.anchor.ui.vip.VipActivity
import com.zt.commonlib.base.BaseActivity
import app.artistic.ArtisticDrawListAdapter
import app.databinding.MineBinding
import event.EventMessage
import ext.showConfirmDialog
import util.ToastUtils
import common.VipExpireChecker
import app.ffmpeg.WorkStatusConfig
import image.loadImage
import prefs.PrefsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Companion handlers receive the activity explicitly and reach its private members (adapter, page,
 * refreshData, the delete-panel animations) from inside the class body.
 */
class MineActivity : BaseActivity<MineViewModel, MineBinding>() {

    private val adapter by lazy { ArtisticDrawListAdapter() }
    /**
     * Holds the next page to request, not the last one shown: it is set to 1 by a refresh and
     * incremented only after a result arrives.
     */
    private var page: Int = 1
    private lateinit var player: ExoPlayer
    private var progressJob: Job? = null

    override fun layoutId(): Int = R.layout.activity_mine
    override fun useEventBus(): Boolean = true

    /**
     * The avatarDrawList observer drives paging; the batchRemoveState observer handles the outcome
     * of a batch delete, whatever string it carries.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.avatarDrawList.observe(this) { onDataLoaded(this, it) }

        viewModel.batchRemoveState.observe(this) { onErrorMessage(this, it) }
    }

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_mine))

        initAdapterListeners()

        initRecyclerView()

        initClickListeners()

        // Reads the flag that onHideLayoutClick persists, so once dismissed the layoutWorkDelete
        // layout stays hidden on every later launch.
        val isDeleteLayoutHidden = PrefsHelper.getBoolean(HIDE_DELETE_LAYOUT_KEY, false)
        mBinding.layoutWorkDelete.visibility = if (isDeleteLayoutHidden) View.GONE else View.VISIBLE
    }

    private fun refreshData(isRefresh: Boolean) {
        if (isRefresh) page = 1
        viewModel.getMyAvatarDrawList(page)
    }

    /**
     * autoRefresh fires the refresh listener registered in initRecyclerView, so the first page
     * load goes through onRefresh and refreshData(true).
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadUserAndVip()
        mBinding.refreshLayout.autoRefresh()
    }

    /** 初始化适配器监听器 */
    private fun initAdapterListeners() {
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(adapter, this, baseAdapter, view, position)
        }

        adapter.setOnItemLongClickListener { baseAdapter, view, position ->
            onItemLongClick(adapter, this, baseAdapter, view, position)
        }

        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore(this) }
    }

    /** 初始化点击事件监听 */
    private fun initClickListeners() {
        mBinding.apply {
            tvOpen.setOnClickListener { onVipClick(this@MineActivity, it) }
            layoutUserInfo.setOnClickListener { onUserClick(this@MineActivity, it) }
            ivWorkDelete.setOnClickListener { onHideLayoutClick(this@MineActivity, it) }
            btnCancel.setOnClickListener { onCancelClick(this@MineActivity, it) }
            btnDelete.setOnClickListener { onDeleteClick(this@MineActivity, it) }
        }
    }

    /** 初始化 RecyclerView */
    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            // Two items per row, from GRID_SPAN_COUNT.
            layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
            adapter = this@MineActivity.adapter
            addItemDecoration(
                decoration.GridDividerDecoration.Builder(layoutManager as GridLayoutManager, context)
                    .setEdgeSpacing(0)
                    .setLeftMargin(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_15))
                    .setRightMargin(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_15))
                    .setHorizontalSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_14))
                    .setVerticalSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .build(),
            )
            // With no item animator, the notifyItemChanged calls made every three seconds by
            // startProgressRefresh redraw rows without change animations.
            itemAnimator = null
            this@MineActivity.adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_custom, this, false))
        }

        //刷新
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(this, it) }
    }

    /**
     * Runs the base handling, then also stops the pull-to-refresh header so it does not keep
     * spinning after a load finishes.
     */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        mBinding.refreshLayout.finishRefresh()
    }

    /** 显示删除布局 */
    private fun showDeleteLayout() {
        mBinding.deletePanel.visibility = View.VISIBLE
        // Posted so the panel has been laid out after turning VISIBLE; before layout its height is
        // 0 and showLayoutAnimation would skip the slide.
        mBinding.deletePanel.post(::showLayoutAnimation)
    }

    /** 执行布局动画 */
    private fun showLayoutAnimation() {
        val height = mBinding.deletePanel.height
        if (height > 0) {
            // Slides the panel from one full panel height below its final place up to its final
            // place; if the height is still 0 it just appears without animating.
            TranslateAnimation(
                0f,
                0f,
                height.toFloat(),
                0f,
            ).apply {
                duration = ANIMATION_DURATION
                // fillAfter keeps the panel at its end position once the animation finishes.
                fillAfter = true
                mBinding.deletePanel.startAnimation(this)
            }
        }
    }

    /** 隐藏删除布局动画 */
    private fun hideDeleteLayout() {
        // Reverses the show animation: the panel moves down by its own height, and it is set to
        // GONE only when the slide ends.
        TranslateAnimation(
            0f,
            0f,
            0f,
            mBinding.deletePanel.height.toFloat(),
        ).apply {
            duration = ANIMATION_DURATION
            fillAfter = true
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                    override fun onAnimationEnd(animation: Animation?) {
                        mBinding.deletePanel.visibility = View.GONE
                    }
                },
            )
            mBinding.deletePanel.startAnimation(this)
        }
    }

    /**
     * Runs on first lazy load and on every lazy resume, so the header's avatar, name, id and
     * membership text are refetched each time the screen comes back.
     */
    private fun loadUserAndVip() {
        configUserInfoByNet(this, lifecycleScope, true, false, { val userInfo = this // block runs with the user info as its receiver
            mBinding.apply {
                ivLogo.loadImage(mContext, userInfo.headLogo, R.mipmap.icon_user_header_placeholder)

                tvUserName.text = userInfo.nickName

                tvUserId.text = userInfo.userId.toString()
            }
        })

        configVipState(this, lifecycleScope, false, { val vipState = this

            // memberLevel is converted to Int before lookup, e.g. a level of 120 selects
            // text_vip_type_day2.
            updateVipState(vipState.memberLevel.toInt(), vipState.kbExpireTime)
        })
    }

    /** 更新删除数量显示 */
    fun updateDeleteCount() {
        // Shows how many ids are currently selected in the adapter; it is called after each toggle
        // and before edit mode starts.
        mBinding.tvDeleteCount.text = getString(R.string.text_delete_items, adapter.getSelectedIds().size)
    }

    /** 更新 VIP 状态 */
    private fun updateVipState(memberType: Int, expireTime: String) {
        // While the expiry passes VipExpireChecker, the expiry text and a renewal label are shown;
        // otherwise the expiry line is hidden and the type falls back to text_vip_type_day0.
        if (VipExpireChecker.isVipValid(expireTime)) {
            mBinding.tvVideoDuration.text = expireTime
            mBinding.tvVideoDuration.visibility = View.VISIBLE
            mBinding.tvOpen.text = getString(R.string.text_vip_immediate_renewal)
            setVipTypeText(
                when (memberType) {
                    0 -> R.string.text_vip_type_day0
                    110 -> R.string.text_vip_type_day1
                    120 -> R.string.text_vip_type_day2
                    210 -> R.string.text_vip_type_day3
                    220 -> R.string.text_vip_type_day4
                    230 -> R.string.text_vip_type_day5
                    // Levels 240 and 1000 share one label; any level not listed returns early,
                    // leaving the previous VIP type text in place.
                    240, 1000 -> R.string.text_vip_type_day6
                    else -> return
                },
            )
        } else {
            mBinding.tvVideoDuration.visibility = View.GONE
            setVipTypeText(R.string.text_vip_type_day0)
            mBinding.tvOpen.text = getString(R.string.text_vip_open_immediately)
        }
    }

    /** 设置 VIP 类型文本 */
    private fun setVipTypeText(@StringRes resId: Int) {
        mBinding.tvVipName.text = getString(resId)
    }

    companion object {
        private const val GRID_SPAN_COUNT = 2
        private const val ANIMATION_DURATION = 500L
        private const val HIDE_DELETE_LAYOUT_KEY = "hide_delete_layout"

        fun start(context: Context) {
            context.startActivity(Intent(context, MineActivity::class.java))
        }

        //绑定点击事件
        fun onItemClick(
            adapter: ArtisticDrawListAdapter,
            activity: MineActivity,
            baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            i: Int,
        ) {
            // In edit mode a tap only toggles the row's selection by its drawWorkId converted to
            // Long, then refreshes the count; no navigation happens.
            if (adapter.isEditMode()) {
                val ch = adapter.getItem(i).drawWorkId
                adapter.toggleSelection(ch.toLong(), i)
                activity.updateDeleteCount()
            } else {
                val data = adapter.getItem(i)
                val status = data.workResultStatus
                // Outside edit mode the action depends on which WorkStatusConfig group holds the
                // status: processing shows a toast and completed opens the detail screen.
                if (status in WorkStatusConfig.processingStatuses()) {
                    ToastUtils.show(activity.getString(R.string.text_toast_creation_or_loading))
                } else if (status in WorkStatusConfig.completedStatuses()) {
                    VideoFileDetailsActivity.start(activity.mContext, adapter.getItem(i))
                } else if (status in WorkStatusConfig.failedStatuses()) {
                }
            }
        }

        //长按事件
        fun onItemLongClick(
            adapter: ArtisticDrawListAdapter,
            activity: MineActivity,
            baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            i: Int,
        ): Boolean {
            // The count and the panel are set up only when edit mode is first entered; a long
            // press while already editing just calls enterEditMode again.
            if (!adapter.isEditMode()) {
                activity.updateDeleteCount()
                activity.showDeleteLayout()
            }
            adapter.enterEditMode()
            return true
        }

        //加载更多
        private fun onLoadMore(activity: MineActivity) {
            activity.refreshData(false)
        }

        //取消删除
        private fun onCancelClick(
            activity: MineActivity,
            view: View,
        ) {
            activity.adapter.exitEditMode()
            activity.hideDeleteLayout()
        }

        //删除
        private fun onDeleteClick(
            activity: MineActivity,
            view: View,
        ) {
            // With nothing selected, a toast is shown and no dialog opens.
            if (activity.adapter.getSelectedIds().isEmpty()) {
                ToastUtils.show(activity.getString(R.string.text_toast_check_delete_item))
                return
            }
            // showConfirmDialog is called inside a lifecycleScope coroutine and its Boolean result
            // is awaited before deciding.
            activity.lifecycleScope.launch {
                val dialogConfirm =
                    showConfirmDialog(
                        activity.mContext,
                        activity.getString(R.string.text_dialog_hint_title),
                        activity.getString(R.string.text_dialog_delete_hint),
                        activity.resources.getString(R.string.text_btn_cancel),
                        activity.resources.getString(R.string.text_btn_delete),
                    )
                if (dialogConfirm) {
                    // The result comes back through batchRemoveState, which onErrorMessage
                    // handles.
                    activity.viewModel.batchRemoveDrawWork(activity.adapter.getSelectedIds())
                }
            }
        }

        //购买会员
        fun onVipClick(
            activity: MineActivity,
            view: View,
        ) {
            VipActivity.start(activity.mContext)
        }

        //个人信息
        fun onUserClick(
            activity: MineActivity,
            view: View,
        ) {
            UserActivity.start(activity.mContext)
        }

        //隐藏
        fun onHideLayoutClick(
            activity: MineActivity,
            view: View,
        ) {
            // Persisted so initView hides this layout on later launches too.
            PrefsHelper.putBoolean(HIDE_DELETE_LAYOUT_KEY, true)
            activity.mBinding.layoutWorkDelete.visibility = View.GONE
        }

        //下拉刷新
        fun onRefresh(
            activity: MineActivity,
            it: RefreshLayout,
        ) {
            activity.refreshData(true)
        }

        //画作我的数据
        fun onDataLoaded(
            activity: MineActivity,
            imageDrawList: List<ArtisticDetailBean>,
        ) {
            // Page 1 (after a refresh) replaces the whole list. Later pages append and set the
            // load-more state, e.g. an empty page 3 calls loadMoreEnd while a non-empty one calls
            // loadMoreComplete.
            if (activity.page == 1) {

                activity.adapter.setList(imageDrawList.toMutableList())
            } else {

                activity.adapter.addData(imageDrawList)
                if (imageDrawList.isEmpty()) {
                    activity.adapter.loadMoreModule.loadMoreEnd()
                } else {
                    activity.adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Incremented after every result, empty ones included, so a refresh that loads page 1
            // leaves page at 2 for the next load-more.
            activity.page++
        }

        //删除后刷新
        fun onErrorMessage(
            activity: MineActivity,
            value: String,
        ) {
            // Leaves edit mode, slides the panel away and reloads from page 1 so the grid matches
            // the server after a batch delete.
            activity.adapter.exitEditMode()
            activity.hideDeleteLayout()
            activity.mBinding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe
    fun onEventMsgVideo(msg: EventMessage<ArtisticDetailBean>) {
        if (msg.code == 327696) {
            val itemIndex =
                adapter.data.indexOfFirst { it.drawWorkId == msg.data.drawWorkId }.takeIf { it != -1 }
            itemIndex?.let {
                adapter.removeAt(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        startProgressRefresh()
    }

    override fun onStop() {
        super.onStop()
        stopProgressRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        loadUserAndVip()
    }

    /** 启动进度定时刷新 */
    private fun startProgressRefresh() {
        // Cancels any earlier loop first, so at most one refresh coroutine runs even if onStart is
        // called twice.
        stopProgressRefresh() // 先取消可能存在的旧任务
        progressJob =
            lifecycleScope.launch {
                // The loop ends when onStop cancels the job or the lifecycle scope is cancelled;
                // delay is the cancellation point between passes.
                while (isActive) {
                    adapter.data.forEachIndexed { index, item ->
                        // 仅刷新进行中的任务
                        if (item.workResultStatus in WorkStatusConfig.processingStatuses()) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                    delay(3000L) // 每3秒刷新一次
                }
            }
    }

    /** 停止进度刷新 */
    private fun stopProgressRefresh() {
        // Clearing the reference after cancel lets startProgressRefresh begin from a clean state.
        progressJob?.cancel()
        progressJob = null
    }
}
