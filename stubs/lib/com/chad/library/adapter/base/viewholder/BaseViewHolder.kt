// A stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseViewHolder), written for this app, not the library's code.
package com.chad.library.adapter.base.viewholder

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** A row holder that finds its views by id once and offers chained setters. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    /** The view with this id; throws when the row has none. */
    fun <T : View> getView(viewId: Int): T = getViewOrNull(viewId) ?: error("No view with id $viewId in the row")

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(viewId: Int): T? =
        (views.get(viewId) ?: itemView.findViewById<View>(viewId)?.also { views.put(viewId, it) }) as T?

    private inline fun <T : View> on(viewId: Int, action: (T) -> Unit): BaseViewHolder {
        action(getView(viewId))
        return this
    }

    fun setText(viewId: Int, value: CharSequence?) = on<TextView>(viewId) { it.text = value }
    fun setText(viewId: Int, strId: Int) = on<TextView>(viewId) { it.setText(strId) }
    fun setTextColor(viewId: Int, color: Int) = on<TextView>(viewId) { it.setTextColor(color) }
    fun setTextColorRes(viewId: Int, colorRes: Int) =
        on<TextView>(viewId) { it.setTextColor(ContextCompat.getColor(itemView.context, colorRes)) }
    fun setImageResource(viewId: Int, imageResId: Int) = on<ImageView>(viewId) { it.setImageResource(imageResId) }
    fun setImageBitmap(viewId: Int, bitmap: Bitmap?) = on<ImageView>(viewId) { it.setImageBitmap(bitmap) }
    fun setBackgroundColor(viewId: Int, color: Int) = on<View>(viewId) { it.setBackgroundColor(color) }
    fun setBackgroundResource(viewId: Int, backgroundRes: Int) = on<View>(viewId) { it.setBackgroundResource(backgroundRes) }

    /** true shows the view, false makes it INVISIBLE (it keeps its space). */
    fun setVisible(viewId: Int, isVisible: Boolean) =
        on<View>(viewId) { it.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE }

    /** true makes the view GONE, false shows it. */
    fun setGone(viewId: Int, isGone: Boolean) = on<View>(viewId) { it.visibility = if (isGone) View.GONE else View.VISIBLE }
}
