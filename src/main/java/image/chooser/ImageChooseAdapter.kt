/*
 * Shows a square image grid in which an empty string marks the "add" cell, and lets each picked
 * image be removed. setImageData and the delete button both change the list and then call
 * updateAddButton, which keeps exactly one empty entry at the end until the non-empty count
 * reaches maxCount. convert sizes every cell from totalWidth, spanCount and spacing.
 * getSelectedData hands back the list without the add entry.
 */
package image.chooser

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zt.commonlib.R
import image.loadRoundImage
import com.chad.library.adapter.base.BaseQuickAdapter
import util.DensityUtils

class ImageChooseAdapter(
    val totalWidth: Int, val spanCount: Int,
    val maxCount: Int? = 1,/*最大个数，为null时没有上线*/
    val onDeleteListener: ((url: String) -> Unit)? = null
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_common_image_chose) {
    private val spacing: Int = DensityUtils.dpToPx(5f)
    /**
     * Computed once at construction, so later changes to spanCount or width have no effect.
     */
    private var itemSize: Int = calcItemSize(spanCount)


    private fun calcItemSize(spanCount: Int): Int {
        // Integer division; for example, totalWidth 1000, spanCount 3 and spacing 15 give (1000 -
        // 30) / 3 = 323.
        return (totalWidth - (spanCount - 1) * spacing) / spanCount
    }

    /**
     * 当图片个数达到最大个数时，删除添加按钮，否则恢复显示
     */
    private fun updateAddButton() {
        try {
            // With maxCount 3, three images hide the add cell and two keep it.
            if (maxCount != null && data.count { it.isNotEmpty() } >= maxCount) {
                remove("")
            } else {
                // Removing before re-adding moves the add cell behind any image appended since.
                remove("")
                addData("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the whole list is redrawn, so the view still matches data.
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val layout = helper.itemView.layoutParams
        layout.height = itemSize
        layout.width = itemSize



        if (item.isEmpty()) {
            helper.setVisible(R.id.btnDelete, false)
            helper.setImageResource(R.id.ivImage, R.mipmap.icon_common_image_add)
        } else {
            helper.setVisible(R.id.btnDelete, true)

            helper.getView<ImageView>(R.id.ivImage).loadRoundImage(
                context,
                item,
                DensityUtils.dpToPx(8f)
            )
        }

        ClickUtils.applyPressedViewScale(helper.getView<View>(R.id.btnDelete))
        ClickUtils.applyPressedViewAlpha(helper.getView<View>(R.id.btnDelete))
        // The delete handlers are attached on every bind, including the add cell where the button
        // is hidden.
        ClickUtils.applySingleDebouncing(helper.getView<View>(R.id.btnDelete)) {
            // The add cell is restored before the listener runs, and the listener receives the
            // removed url.
            remove(item)
            updateAddButton()
            onDeleteListener?.invoke(item)
        }

    }


    fun getSelectedData(): List<String> = ArrayList<String>().apply {
        addAll(data)
        // ArrayList.remove drops only the first empty entry.
        remove("")
    }

    fun setImageData(newData: MutableCollection<String>) {
        try {
            setList(newData)
            updateAddButton()
        } catch (e: Exception) {
            e.printStackTrace()
            notifyDataSetChanged()
        }
    }
}
