/*
 * Draws each feedback type as a label and tracks one selected index, which the screen reads and
 * sets through the two accessors; a change redraws only the two affected rows.
 */
package adapter

import com.alneza.anchor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The feedback type tabs: one label each, the selected one outlined; -1 selects none. */
class FeedBackTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_back_type) {
    private var selected = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        // Compared with layoutPosition, so -1 or a stale index outlines no row.
        val isSelected = holder.layoutPosition == selected
        holder.setText(R.id.tv_type, item)
            .setTextColorRes(R.id.tv_type, if (isSelected) R.color.colorPrimary else R.color.color_white_a6)
            .setBackgroundResource(
                R.id.tv_type,
                if (isSelected) R.drawable.bg_1956bc92_radius5_boder_primary else R.drawable.bg_1956bc92_radius5
            )
    }

    fun getSelectedPosition(): Int = selected

    /** Selects the tab at [position] and redraws the old and the new one. */
    fun setSelectedPosition(position: Int) {
        val old = selected
        if (old == position) return
        selected = position
        // The bounds checks skip -1; e.g. going from -1 to 2 redraws only row 2.
        if (old in data.indices) notifyItemChanged(old)
        if (position in data.indices) notifyItemChanged(position)
    }
}
