/*
 * Shows a horizontally snapping carousel of VIP price cards and lets the user pay for the card
 * that sits under the snap point. lazyLoadData fetches the price list into the adapter, and the
 * card chosen in the carousel drives the title, description and pay-button text. The pay button
 * opens a pay-type dialog, which calls a VipViewModel pay method. The view model's LiveData then
 * either starts Alipay or reports a wallet payment, and a successful payment shows a dialog that
 * closes the page.
 */
package com.alneza.anchor.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.anchor.R
import com.alneza.anchor.bean.PayAliBean
import com.alneza.anchor.bean.VipInfoBean
import com.alneza.anchor.bean.VipStateInfo
import com.alneza.anchor.config.configVipState
import com.alneza.anchor.dialog.DialogPayVipSelect
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.ui.vip.viewmodel.VipViewModel
import com.alneza.anchor.utils.layoutmanager.CenterBottomZoomLayoutManager
import com.zt.commonlib.base.BaseActivity
import util.ToastUtils
import vipcard.VipCardPriceAdapter
import app.databinding.VipBinding
import helper.RequestHelper
import common.VipExpireChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pay.AliPayHelper

/** VIP页面 */
class VipActivity :
    BaseActivity<VipViewModel, VipBinding>() {

    /**
     * The adapter, snap helper and layout manager are built on first access; snapPosition and
     * keepOnlySnapped must use the same snap helper and layout manager instances that
     * initRecyclerView attaches.
     */
    private val adapter by lazy { createAdapter() }

    private val snapHelper by lazy { createSnapHelper() }

    private val layoutManager by lazy { createLayoutManager() }

    /**
     * Set just before a keepOnlySnapped call is posted and cleared inside that posted block, so
     * repeated idle events cannot queue a second refresh while one is pending.
     */
    private var scrolling = false

    override fun layoutId(): Int = R.layout.activity_vip

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Shows the progress dialog before the request and delivers the reply on the main thread,
     * because the callback updates the adapter and views; the subscription is kept so onDestroy
     * can cancel it.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        MProgressDialog.showProgress(this)
        CommonApi.getMemberPriceList().observeOn(AndroidSchedulers.mainThread())
            .subscribe(PriceListCallback(true, this), RequestHelper.ErrorHandler(true))
            .also { priceListCall = it }
    }

    // The price list request, dropped with the screen so a late reply never reaches a closed page.
    private var priceListCall: Disposable? = null

    override fun onDestroy() {
        priceListCall?.dispose()
        super.onDestroy()
    }

    /**
     * Receives the price list and fills the carousel.
     */
    private class PriceListCallback(
        private val showLoading: Boolean?,
        private val activity: VipActivity
    ) : Consumer<List<VipInfoBean>> {
        /**
         * The first card fills the details panel at once, while the posted SnapRunnable runs after
         * layout, selects the snapped card and refreshes the panel again. With an empty list the
         * panel is left unchanged and the snap step finds nothing to select.
         */
        override fun accept(t: List<VipInfoBean>) {
            if (showLoading == true) MProgressDialog.dismissProgress()
            MProgressDialog.dismissProgress()
            activity.adapter.setList(t)
            // Posted rather than run directly, since the snap helper can only find a card once the
            // new list has been laid out.
            activity.mBinding.recyclerView.post(SnapRunnable(activity))
            if(t.isNotEmpty()){
                activity.updateVipDetails(t[0])
            }
        }
    }

    private class SnapRunnable(private val activity: VipActivity) : Runnable {
        override fun run() {
            activity.keepOnlySnapped()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Both observers are tied to this activity's lifecycle; the view model fills them after
        // payByAli or payByWallet.
        viewModel.aliPayData.observe(this) { payBean ->
            startAliPay(payBean)
        }
        viewModel.walletPayData.observe(this) { msg ->
            showPaySuccess(msg)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_vip_details))
        initRecyclerView()
        bindSubmitClick()
    }

    /**
     * 启动支付宝支付
     */
    private fun startAliPay(payBean: PayAliBean) {
        AliPayHelper.pay(this, payBean.payInfo) { resultCode, resultMsg ->
            onPayResult(resultCode, resultMsg)
        }
    }

    /**
     * 处理支付结果回调
     */
    private fun onPayResult(resultCode: Int, resultMsg: String) {
        // Any other code only shows a toast and keeps the page open, so the user can try again.
        when (resultCode) {
            // 9000 表示支付成功
            9000 -> {
                showSuccessMsgDialog(getString(R.string.text_toast_liberal_success)) { finish() }
            }

            else -> {
                // 支付失败或取消
                ToastUtils.show("Error: $resultMsg - $resultCode")
            }
        }
    }

    private fun showPaySuccess(msg: String){
        showSuccessMsgDialog(getString(R.string.text_toast_liberal_success)) { finishActivity() }
    }

    /**
     * 关闭当前页面
     */
    private fun finishActivity() {
        finish()
    }

    /**
     * 根据用户VIP状态更新支付按钮文字
     */
    private fun updatePayButtonText(
        vipInfo: VipInfoBean,
        vipStateInfo: VipStateInfo,
    ) {
        // A still-valid expiry time gives the renew text, otherwise the open text; both format the
        // same card price.
        val isRenew = VipExpireChecker.isVipValid(vipStateInfo.kbExpireTime)
        mBinding.tvPay.text =
            if (isRenew) getString(R.string.text_vip_money_renew, vipInfo.price)
            else getString(R.string.text_vip_money_open, vipInfo.price)
    }

    /**
     * 绑定支付按钮点击事件
     */
    private fun bindSubmitClick() {
        mBinding.tvPay.setOnClickListener { onSubmitClick() }
    }

    /**
     * 支付按钮点击处理
     */
    private fun onSubmitClick() {
        // The chosen card is whichever card the snap helper currently centres; -1, for example
        // before any list has loaded, shows a toast instead of the dialog.
        val selectedPos = snapPosition
        if (selectedPos != -1) {
            showPayDialog(adapter.getItem(selectedPos))
        } else {
            ToastUtils.show(getString(R.string.text_toast_no_vip_selected))
        }
    }

    /**
     * 初始化RecyclerView：设置布局管理器、适配器、吸附帮助器、滚动监听
     */
    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            layoutManager = this@VipActivity.layoutManager
            setHasFixedSize(true)
            adapter = this@VipActivity.adapter
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reacts only when scrolling has come to rest, and defers the work with a post
                    // so the snapped position has settled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrolling) {
                        scrolling = true
                        recyclerView.post {
                            keepOnlySnapped()
                            scrolling = false
                        }
                    }
                }
            })
        }
    }

    /**
     * 支付方式选择回调：支付宝支付或钱包支付
     */
    private fun onPayTypeSelected(payType: Int, vipInfo: VipInfoBean) {
        // Any other pay type does nothing.
        if (payType == DialogPayVipSelect.PAY_TYPE_ALIPAY) {
            viewModel.payByAli(vipInfo)
        } else if (payType == DialogPayVipSelect.PAY_TYPE_CASHIER) {
            viewModel.payByWallet(vipInfo)
        }
    }

    /**
     * 创建VIP价格列表适配器
     */
    private fun createAdapter() = VipCardPriceAdapter()

    /**
     * 创建RecyclerView吸附帮助器（LinearSnapHelper）
     */
    private fun createSnapHelper() = LinearSnapHelper()

    /**
     * 创建底部可缩放的居中布局管理器
     */
    private fun createLayoutManager() = CenterBottomZoomLayoutManager(
        mContext, RecyclerView.HORIZONTAL, false,
        maxScale, minScale, minScale
    )

    /**
     * 获取当前吸附的位置
     * @return 吸附位置索引，无吸附时返回-1
     */
    private val snapPosition: Int
        get() {
            // Stays -1 when the snap helper returns no view, for example while the carousel has no
            // children.
            var pos = -1
            snapHelper.findSnapView(layoutManager)?.let {
                pos = layoutManager.getPosition(it)
            }
            return pos
        }

    /**
     * 更新VIP详情面板：刷新按钮文字、VIP标题及可用天数
     */
    private fun updateVipDetails(item: VipInfoBean) {
        // The button text is set inside the configVipState callback, whose receiver is the
        // VipStateInfo, while the title and day count are set right away from the card.
        configVipState(this, lifecycleScope, false, {
            updatePayButtonText(item, this)
        })
        mBinding.tvVipTitle.text = getString(R.string.text_vip_type_title, item.title, item.kbDayCount.toString())
        mBinding.tvVipDesc.text = getString(R.string.text_vip_can_use_day, item.kbDayCount)
    }

    /**
     * 显示支付方式选择弹窗
     */
    private fun showPayDialog(item: VipInfoBean) {
        com.lxj.xpopup.XPopup.Builder(mContext)
            .asCustom(DialogPayVipSelect(mContext, item) { payType, info ->
                onPayTypeSelected(payType, info)
            })
            .show()
    }

    /**
     * 保持吸附位置有效：选中居中项、其余项设为其他样式，并更新详情面板
     */
    private fun keepOnlySnapped() {
        // For example, with 3 cards and card 1 snapped, this calls selectCenter(1), then
        // selectOther(0) and selectOther(2), and shows card 1 in the panel.
        val pos = snapPosition
        if (pos != -1) {

            //更新选中项
            adapter.selectCenter(pos)
            val nonSelectedPositions = adapter.data.indices.filter { it != pos }
            for (nonSel in nonSelectedPositions) {
                adapter.selectOther(nonSel)
            }

            //更新详情面板
            updateVipDetails(adapter.getItem(pos))
        }
    }

    companion object {


        /**
         * Scale values passed to the layout manager.
         */
        const val maxScale = 1f
        const val minScale = 0.95f


        /**
         * 启动VIP页面
         * @param context 上下文
         */
        fun start(context:Context){
            // Opens the page from any Context.
            context.startActivity(Intent(context, VipActivity::class.java))
        }


    }

}
