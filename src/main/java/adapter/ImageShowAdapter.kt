/*
 * Binds read-only image cells: every cell gets the square size computed once, the delete mark is
 * hidden and the url loads with 4dp corners.
 */
package adapter

import android.widget.ImageView
import com.alneza.anchor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadRoundImage
import util.DensityUtils

/**
 * Shows image urls as square cells, [spanCount] to a row of [totalWidth] px (the grid's column
 * spacing, 6dp, left between them).
 */
class ImageShowAdapter(totalWidth: Int, spanCount: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_image) {
    /**
     * E.g. totalWidth 1000, spanCount 3 and 6dp as 18 px give (1000 - 36) / 3 = 321, with integer
     * division dropping the remainder.
     */
    private val itemSize = (totalWidth - (spanCount - 1) * DensityUtils.dpToPx(6f)) / spanCount

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.layoutParams.apply {
            width = itemSize
            height = itemSize
        }
        holder.getViewOrNull<ImageView>(R.id.btnDelete)?.visibility = android.view.View.GONE
        holder.getView<ImageView>(R.id.ivImage).loadRoundImage(context, item, DensityUtils.dpToPx(4f))
    }
}
