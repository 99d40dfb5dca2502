/*
 * Shows the user's voice clone works as a two-column grid with pull-to-refresh and paging, and
 * routes taps to creation, payment, retry or deletion. Loading starts when the refresh layout
 * auto-refreshes; its listener calls loadPage, the view model fetches a page, and the
 * artisticListLiveData observer either replaces or appends items based on the shared page counter.
 * Payment starts from showPayDialog, goes through the view model's Ali or wallet methods, and
 * comes back through LiveData observers that reload from page 1 on success. Deletion and an
 * EventBus message also lead to a fresh reload.
 */
package com.alneza.anchor.ui.sound

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.MineSoundGenerateBinding
import app.ui.sound.ArtisticDetailAdapter
import com.jaeger.library.StatusBarUtil
import com.alneza.anchor.R
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.dialog.DialogPayOrderCustom
import com.alneza.anchor.ui.sound.viewmodel.MineSoundGenerateViewModel
import com.zt.commonlib.base.BaseActivity
import decoration.GridDividerDecoration
import event.EventMessage
import kotlinx.coroutines.launch
import util.ToastUtils
import ext.showConfirmDialog
import org.greenrobot.eventbus.Subscribe
import pay.AliPayHelper
import helper.SoundCloneDataHelper
import dialog.ActionSheetDialog

/**
 * 声音克隆
 */
class MineSoundGenerateActivity : BaseActivity<MineSoundGenerateViewModel, MineSoundGenerateBinding>() {

    /**
     * Number of the next page to request; 1 means the next list result replaces the adapter
     * contents instead of being appended.
     */
    private var page = 1
    /**
     * Set by the EventBus handler and cleared in lazyResumeData, so one message causes at most one
     * reload on resume.
     */
    private var needRefresh = false
    /**
     * Built on first access, which happens in initView when the RecyclerView is given its adapter.
     */
    private val adapter by lazy { createAdapter() }

    companion object {
        /**
         * Starts the screen with no extras; everything it shows is loaded after creation.
         */
        fun start(context: Context) {
            val intent = Intent(context, MineSoundGenerateActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_mine_sound_generate
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_sound_clone))

        mBinding.recyclerView.run {
            //添加layoutManager
            layoutManager = GridLayoutManager(context, 2)
            //添加网格间距
            addItemDecoration(
                GridDividerDecoration.Builder((layoutManager as GridLayoutManager), context)
                    .setDividerColor(Color.TRANSPARENT)
                    .setVerticalSpacing(
                        resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20)
                    )
                    .setHorizontalSpacing(
                        resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12)
                    )
                    .setEdgeSpacing(
                        resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_12)
                    )
                    .build()
            )
            adapter = this@MineSoundGenerateActivity.adapter
        }
        // A single empty bean gives the grid a position 0 before any data arrives; the item click
        // handler treats position 0 as the entry for starting a clone.
        val data = mutableListOf<ArtisticDetailBean>()
        data.add(ArtisticDetailBean())
        adapter.setList(data)

        mBinding.refreshLayout.setOnRefreshListener {
            loadPage(true)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForImageView(mActivity, mBinding.rootImage)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // autoRefresh fires the refresh listener, so the first load goes through loadPage(true)
        // like a manual pull.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        if (needRefresh) {
            needRefresh = false
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Only a refresh resets the counter; a load-more request reuses the page value that the list
     * observer already advanced.
     */
    private fun loadPage(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        viewModel.loadAudioDrawWorkList(page)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Example: a refresh sets page to 1, so the result replaces the list and page becomes 2;
        // the next load-more requests page 2, and its result is appended. An empty appended page
        // ends load-more.
        viewModel.artisticListLiveData.observe(this) { list ->
            if (page == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            page++
        }

        viewModel.detailLiveData.observe(this) {
            showPayDialog(it)
        }

        // The order info from the view model is handed to AliPayHelper; only status 9000 is
        // treated as success and reloads from page 1, and any other status shows the message and
        // code in a toast.
        viewModel.payAliLiveData.observe(this) { bean ->
            AliPayHelper.pay(this, bean.payInfo) { resultStatus, resultMsg ->
                if (resultStatus == 9000) {
                    showSuccessMsgDialog(
                        getString(R.string.text_toast_pay_success)
                    )
                    loadPage(true)
                } else {
                    ToastUtils.show("Error:$resultMsg-$resultStatus")
                }
            }
        }

        // After a wallet payment the reload is passed to the success dialog as its block rather
        // than called right away.
        viewModel.payWalletLiveData.observe(this) {
            showSuccessMsgDialog(
                getString(R.string.text_toast_pay_success),
                block = {
                    loadPage(true)
                }
            )
        }

        viewModel.removeResultLiveData.observe(this) {
            loadPage(true)
        }
    }

    /**
     * Only the Ali and cashier pay types trigger a payment call; any other type the dialog reports
     * is ignored.
     */
    fun showPayDialog(bean: ArtisticDetailBean) {
        ActionSheetDialog.ActionSheetDialogBuilder(mContext)
            .asCustom(
                DialogPayOrderCustom(
                    mContext,
                    bean.orderCreateInfo,
                    choseCallback = { payType, orderCreateInfo ->
                        if (payType == DialogPayOrderCustom.ALI_PAY_TYPE) {
                            viewModel.payForAli(orderCreateInfo)
                        } else if (payType == DialogPayOrderCustom.CASHIER_PAY_TYPE) {
                            viewModel.payForWalle(orderCreateInfo)
                        }
                    }
                )
            ).show()
    }

    private fun createAdapter(): ArtisticDetailAdapter {
        val adapterLocal = ArtisticDetailAdapter()
        // Item child clicks are only delivered for the views registered here.
        adapterLocal.addChildClickViewIds(R.id.tv_sound_clone_status, R.id.layout_sound_clone_fail)
        adapterLocal.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_sound_clone_status) {
                // With status 80, an item that has order info opens payment, and one without it is
                // sent back for generation. Statuses 199 and 196 offer deletion, and other
                // statuses do nothing.
                when (adapterLocal.getItem(position).workResultStatus) {
                    80 -> {
                        if (adapterLocal.getItem(position).orderCreateInfo != null) {//弹出支付弹框
                            showPayDialog(adapterLocal.getItem(position))
                        } else {
                            //重新生成
                            viewModel.createAvatarAudioModelDrawWork(adapterLocal.getItem(position))
                        }
                    }

                    199, 196 -> {
                        // The confirm dialog is awaited inside lifecycleScope, so the wait is tied
                        // to the activity's lifecycle; deletion only happens when it returns true.
                        lifecycleScope.launch {
                            if (
                                showConfirmDialog(mContext,
                                    title = getString(R.string.text_dialog_hint_title),
                                    message = getString(R.string.text_dialog_delete_hint),
                                    cancelText = resources.getString(R.string.text_btn_cancel),
                                    confirmText = resources.getString(R.string.text_btn_delete)
                                )
                            ) {
                                viewModel.removeDrawWork(adapterLocal.getItem(position).drawWorkId)
                            }
                        }
                    }
                }
            }else if(view.id == R.id.layout_sound_clone_fail){
                ToastUtils.show(adapterLocal.getItem(position).workResultMsg)
            }
        }
        // Position 0 opens the clone entry flow; other items react only when their status is 199.
        adapterLocal.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                // If saved progress exists, confirming continues with the item at position 0.
                // Cancelling clears the saved data and starts over from the protocol screen.
                val dataEntity = SoundCloneDataHelper.getUnfinishedClone(this@MineSoundGenerateActivity)
                if(dataEntity != null){
                    ActionSheetDialog.ActionSheetDialogBuilder(mContext)
                        .setConfirm(
                            title = getString(R.string.text_dialog_hint_title),
                            content = getString(R.string.text_toast_has_un_finish_clone),
                            cancelText = getString(R.string.text_btn_cancel),
                            confirmText = getString(R.string.text_btn_continue),
                            cancelBlock = {
                                SoundCloneDataHelper.clear(mContext)
                                SoundCloneProtocolActivity.start(mContext)
                            },
                            confirmBlock = {
                                SoundCloneCreationActivity.start(mContext, adapterLocal.getItem(position))
                            },
                            isHideCancel = true
                        )
                        .show()
                }else{
                    SoundCloneProtocolActivity.start(mContext)
                }
            } else {
                // Status 199 opens the creation screen for that item; any other status, including
                // null, is ignored.
                if ((adapterLocal.getItem(position).workResultStatus!=null)&&(adapterLocal.getItem(position).workResultStatus == 199)) {
                    SoundCloneCreationActivity.start(mContext, adapterLocal.getItem(position))
                }
            }
        }
        // Load-more passes false, so page keeps the value the observer advanced after the previous
        // result.
        adapterLocal.loadMoreModule.setOnLoadMoreListener {
            loadPage(false)
        }
        return adapterLocal
    }

    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Stops the pull-to-refresh animation whenever the base class ends refresh loading.
        mBinding.refreshLayout.finishRefresh()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        // Only code 196614 marks the list for reload; the reload waits until lazyResumeData runs.
        if (msg.code == 196614) {
            needRefresh = true
        }
    }
}
