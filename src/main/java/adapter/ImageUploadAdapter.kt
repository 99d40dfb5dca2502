/*
 * Keeps picked image urls with one empty-string add slot at the end. addImages rebuilds the list
 * from the urls already held plus new ones up to maxCount and re-appends the slot; a delete mark
 * removes its url and keeps the slot. Both paths then call onImagesChanged.
 */
package adapter

import android.view.View
import android.widget.ImageView
import com.alneza.anchor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadRoundImage
import util.DensityUtils

/**
 * The images picked for an upload, as square cells, [spanCount] to a row of [totalWidth] px. An
 * empty string is the add slot: it always stays last (with [maxCount] images held, the screen
 * refuses a tap on it with its toast). A cell's delete mark removes its image; [onImagesChanged] is
 * called after each change.
 */
class ImageUploadAdapter(
    totalWidth: Int,
    spanCount: Int,
    private val maxCount: Int,
    private val onImagesChanged: (() -> Unit)? = null,
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_image) {
    /**
     * E.g. totalWidth 900, spanCount 4 and 8dp as 24 px give (900 - 72) / 4 = 207 px per cell.
     */
    private val itemSize = (totalWidth - (spanCount - 1) * DensityUtils.dpToPx(8f)) / spanCount

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.layoutParams.apply {
            width = itemSize
            height = itemSize
        }
        val image = holder.getView<ImageView>(R.id.ivImage)
        val delete = holder.getViewOrNull<View>(R.id.btnDelete)
        if (item.isEmpty()) {
            image.setImageResource(R.mipmap.icon_feed_image_add)
            delete?.visibility = View.GONE
        } else {
            image.loadRoundImage(context, item, DensityUtils.dpToPx(4f))
            delete?.visibility = View.VISIBLE
            delete?.setOnClickListener {
                // Removes the first entry equal to this url, looked up at click time.
                remove(item)
                updateAddSlot()
                onImagesChanged?.invoke()
            }
        }
    }

    /** Adds uploaded image urls before the add slot, as many as there is room for. */
    fun addImages(urls: List<String>) {
        val images = data.filter { it.isNotEmpty() }.toMutableList()
        // Urls beyond the room left are dropped: maxCount 3 with 2 held and 2 new keeps only the
        // first new one.
        urls.filter { it.isNotEmpty() }.forEach { if (images.size < maxCount) images.add(it) }
        setList(images)
        updateAddSlot()
        onImagesChanged?.invoke()
    }

    private fun updateAddSlot() {
        if (!data.contains("")) addData("")
    }
}
