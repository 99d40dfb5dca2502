/*
 * Binds each feedback entry to a list row and adds load-more paging through LoadMoreModule; the
 * creation time is shown through DateUtils with its DATE_FORMAT pattern.
 */
package adapter

import com.alneza.anchor.R
import com.alneza.anchor.bean.FeedBackBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import datetime.DateUtils

/**
 * The user's feedback list, paged: type, text, time sent, and whether it was answered (a reply
 * time means answered, as on the detail screen).
 */
class FeedbackAdapter : BaseQuickAdapter<FeedBackBean, BaseViewHolder>(R.layout.item_feed_back_info), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FeedBackBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, DateUtils.formatDate(item.createTime, DateUtils.DATE_FORMAT))
        // Null or empty replyTime means unanswered; any other value, whatever it holds, means
        // replied. Both branches set text, colour and background, so a recycled row never keeps
        // the other state's look.
        if (item.replyTime.isNullOrEmpty()) {
            holder.setText(R.id.tv_reply, context.getString(R.string.text_feedback_no_response))
                .setTextColorRes(R.id.tv_reply, R.color.color_black_9)
                .setBackgroundResource(R.id.tv_reply, R.drawable.btn_bg_black_9_r2)
        } else {
            holder.setText(R.id.tv_reply, context.getString(R.string.text_feedback_replied))
                .setTextColorRes(R.id.tv_reply, R.color.color_10ba84)
                .setBackgroundResource(R.id.tv_reply, R.drawable.btn_bg_primary_radius2)
        }
    }
}
