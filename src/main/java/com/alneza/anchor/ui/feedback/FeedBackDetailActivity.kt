/*
 * Shows one submitted feedback entry and its reply state from a FeedBackBean that start()
 * serialises to JSON into the launching Intent under "feedBackBean". mFeedBackBean decodes that
 * extra on first use in initView and falls back to a blank FeedBackBean when the extra is empty or
 * cannot be parsed. initView fills the status badge, timestamps, text and reply section from the
 * bean. Only when imageSize is positive does it build a 4-column grid from the comma-separated
 * images field, where tapping a cell opens a full-screen viewer over the whole list.
 */
package com.alneza.anchor.ui.feedback

import adapter.ImageShowAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.ImageViewerPopupView
import com.alneza.anchor.bean.FeedBackBean
import com.alneza.anchor.ui.feedback.viewmodel.FeedBackListViewModel
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseActivity
import app.databinding.ActivityFeedbackDetailBinding
import decoration.GridDividerDecoration
import dialog.ActionSheetDialog
import ext.Empty
import ext.OutcomeValue
import datetime.DateUtils

class FeedBackDetailActivity: BaseActivity<FeedBackListViewModel,ActivityFeedbackDetailBinding>() {

    /**
     * Decoded once, on first access. An empty or null extra gives a default FeedBackBean, and any
     * other string is parsed as JSON into a FeedBackBean.
     */
    private val mFeedBackBean by lazy {
        try {
            val stringExtra = intent.getStringExtra("feedBackBean")
            when {
                // An empty extra is wrapped as OutcomeValue holding a default bean, and any other
                // string maps to Empty. The second when then returns the wrapped default for the
                // first case and parses JSON only for the second.
                TextUtils.isEmpty(stringExtra) -> OutcomeValue(FeedBackBean())
                else -> Empty
            }.let { state ->
                when(state) {
                    is OutcomeValue -> {
                        state.value as FeedBackBean
                    }
                    Empty -> {
                        // stringExtra is non-empty on this branch, because only the isEmpty check
                        // produces OutcomeValue.
                        JSON.parseObject(stringExtra, object : TypeReference<FeedBackBean>() {})
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception thrown while decoding, such as malformed JSON, is logged here. A blank
            // FeedBackBean is returned instead, so initView still has a bean to read.
            e.printStackTrace()
            FeedBackBean()
        }
    }


    override fun layoutId(): Int = com.alneza.anchor.R.layout.activity_feedback_detail

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(com.alneza.anchor.R.string.text_title_feedback_detail))

        with(mFeedBackBean) {

            // A null or empty replyTime marks the entry as unanswered, which gives the grey
            // no-response badge and hides the reply section. Any other value gives the replied
            // badge and shows the section.
            if (replyTime.isNullOrEmpty()) {
                mBinding.tvReply.run {
                    text = this@FeedBackDetailActivity.resources.getString(com.alneza.anchor.R.string.text_feedback_no_response)
                    setTextColor(ColorUtils.getColor(com.alneza.anchor.R.color.color_black_9))
                    setBackgroundResource(com.alneza.anchor.R.drawable.btn_bg_black_9_r2)
                }
                mBinding.replyLayout.visibility = View.GONE
            } else {
                mBinding.tvReply.run {
                    text = this@FeedBackDetailActivity.resources.getString(com.alneza.anchor.R.string.text_feedback_replied)
                    setTextColor(ColorUtils.getColor(com.alneza.anchor.R.color.color_10ba84))
                    setBackgroundResource(com.alneza.anchor.R.drawable.btn_bg_primary_radius2)
                }
                mBinding.replyLayout.visibility = View.VISIBLE
            }

            // createTime is always formatted with DATE_FORMAT, unlike replyTime, which is
            // formatted only when present.
            mBinding.tvCreateTime.text = DateUtils.formatDate(createTime, DateUtils.DATE_FORMAT)

            mBinding.tvContent.text = content
            // The reply time is cleared here so an empty replyTime is never passed to
            // DateUtils.formatDate.
            if (replyTime.isNullOrEmpty()) {
                mBinding.tvReplyTime.text = ""
            } else {
                mBinding.tvReplyTime.text = DateUtils.formatDate(replyTime, DateUtils.DATE_FORMAT)
            }


            mBinding.tvReplyContent.text = replyContent


            // The grid is set up only when imageSize is above zero. With zero, the RecyclerView
            // gets no layout manager, adapter or decoration, and the images field is never split.
            if (imageSize.toInt() > 0) {
                mBinding.recyclerView.run {
                    // The 4 spans here match the column count of 4 passed to ImageShowAdapter.
                    layoutManager = GridLayoutManager(mContext, 4)
                    // Nested scrolling is turned off so this grid does not handle nested scroll
                    // events on its own.
                    isNestedScrollingEnabled = false
                    adapter = imageAdapter
                    addItemDecoration(
                        GridDividerDecoration.Builder(
                            layoutManager as GridLayoutManager,
                            context
                        )
                            .setDividerColor(0)
                            .setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.dp_6))
                            .setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.dp_15))
                            .build()

                    )
                }
                // images is split on commas into one URL per cell, so "a.jpg,b.jpg" yields two
                // cells.
                imageAdapter.setList(images.split(","))
            }

        }

    }

    /**
     * The adapter is built lazily on first use in initView. Only taps on ivImage reach the
     * listener. The listener hands the tapped view and its position to the viewer, so the viewer
     * opens on that image over all the adapter's URLs, with saving turned off.
     */
    private val imageAdapter by lazy {
        // The item width passed is ScreenUtils.getScreenWidth() minus a 15dp margin on each side, for a 4-column grid
        // matching the GridLayoutManager above.
        ImageShowAdapter(ScreenUtils.getScreenWidth()-getDimensionById(R.dimen.dp_15) * 2,4)
            .also {imageAdapter ->
                imageAdapter.addChildClickViewIds(com.alneza.anchor.R.id.ivImage)
                // Opens the tapped image in a full-screen viewer
                imageAdapter.setOnItemChildClickListener { adapter, view, position ->
                    ActionSheetDialog.ActionSheetDialogBuilder(mContext)
                        .asCustom(ImageViewerPopupView(mContext)
                            .setSrcView(view as ImageView, position)
                            .setImageUrls(imageAdapter.data as List<String>)
                            .setXPopupImageLoader(com.lxj.xpopup.util.SmartGlideImageLoader())
                            .isShowSaveButton(false)
                            .setBgColor(ColorUtils.getColor(com.alneza.anchor.R.color.color_main_bg))
                        )
                        .show()
                }

            }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    companion object {
        /**
         * The whole bean is serialised to JSON and stored under the same "feedBackBean" key that
         * mFeedBackBean reads back.
         */
        fun start(context: Context,detail : FeedBackBean) {
            val intent = Intent(context, FeedBackDetailActivity::class.java)
            intent.putExtra("feedBackBean", JSON.toJSONString(detail));
            context.startActivity(intent);
        }
    }



}
