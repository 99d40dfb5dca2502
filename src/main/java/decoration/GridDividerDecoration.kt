/*
 * getItemOffsets gives each item its share of the gaps and outer margins, and onDraw fills exactly
 * those offsets with the paint. Both use the list's current layout manager. With a grid, its span
 * lookup decides columns and rows; any other manager counts as one column with one item per line.
 * Builder turns the grid and list setters into the seven sizes the constructor takes.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid or a linear list: gaps between rows and columns and margins around the whole
 * list, all in px, the gaps painted in one colour (0 leaves them clear). Columns keep equal widths:
 * each item gives up the same share of the row's spacing. Made with [Builder].
 */
class GridDividerDecoration private constructor(
    /** LinearLayoutManager.VERTICAL or HORIZONTAL: the direction the list scrolls. */
    private val orientation: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    color: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * There is no paint for colour 0, and without one onDraw returns at once.
     */
    private val paint = if (color == 0) null else Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val vertical = orientation == LinearLayoutManager.VERTICAL
        // Worked along the scroll direction (main) and across it (cross), then turned back to x and y.
        val crossStart = if (vertical) left else top
        val crossEnd = if (vertical) right else bottom
        val crossGap = if (vertical) horizontalSpacing else verticalSpacing
        val mainGap = if (vertical) verticalSpacing else horizontalSpacing
        val mainStart = if (vertical) top else left
        val mainEnd = if (vertical) bottom else right

        val grid = parent.layoutManager as? GridLayoutManager
        val spans = grid?.spanCount ?: 1
        val lookup = grid?.spanSizeLookup
        val spanIndex = lookup?.getSpanIndex(position, spans) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        // The item's line along the scroll direction: its span group in a grid, or its own
        // position otherwise.
        val line = lookup?.getSpanGroupIndex(position, spans) ?: position
        // The last item's line, so that the end margin goes only on the final line.
        val lastLine = (state.itemCount - 1).let { lookup?.getSpanGroupIndex(it, spans) ?: it }

        // Each span gives up `share` px; the first starts at crossStart, and neighbours are crossGap apart.
        val share = (crossStart + crossEnd + (spans - 1) * crossGap) / spans.toFloat()
        val step = crossGap - share
        // toInt truncates, so a fractional share can leave a pixel's difference between columns.
        val before = (crossStart + spanIndex * step).toInt()
        // An item spanning several columns takes the after value of its last span, so its edges
        // still line up with the single columns.
        val after = (share - (crossStart + (spanIndex + spanSize - 1) * step)).toInt()
        // The first line gets the start margin and every later line gets the gap above it. Only
        // the last line gets the end margin, so no gap is ever doubled.
        val above = if (line == 0) mainStart else mainGap
        val below = if (line == lastLine) mainEnd else 0

        // A horizontal list swaps the axes: main becomes left and right, and cross becomes top and
        // bottom.
        if (vertical) outRect.set(before, above, after, below) else outRect.set(above, before, below, after)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = paint ?: return
        val layoutManager = parent.layoutManager ?: return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The decorated bounds include both the offsets and the child's margins, so the
            // painted strips cover the margins too.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            // Translation is added so that the strips follow items while they animate.
            val l = child.left + child.translationX
            val t = child.top + child.translationY
            val r = child.right + child.translationX
            val b = child.bottom + child.translationY
            // The four strips between the item and the edge of its decorated space.
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), t, paint)
            c.drawRect(bounds.left.toFloat(), b, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), t, l, b, paint)
            c.drawRect(r, t, bounds.right.toFloat(), b, paint)
        }
    }

    /**
     * Collects the sizes; unset ones are 0. The grid setters name sides and axes; the list setters
     * name the scroll direction: spacing between items, padding across the list, edge padding
     * before the first item and after the last. A side given by name wins over the general ones.
     */
    class Builder(layoutManager: RecyclerView.LayoutManager, @Suppress("UNUSED_PARAMETER") context: Context) {
        /**
         * GridLayoutManager extends LinearLayoutManager, so a grid supplies its orientation too;
         * any other manager defaults to vertical.
         */
        private var orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: LinearLayoutManager.VERTICAL
        private var color = 0
        private var horizontalSpacing = 0
        private var verticalSpacing = 0
        private var edgeSpacing = 0
        private var leftMargin: Int? = null
        private var rightMargin: Int? = null
        /**
         * Null means unset, which lets build tell a list setter apart from its fallback.
         */
        private var spacing: Int? = null
        private var padding: Int? = null
        private var edgePadding: Int? = null

        /** The gaps' colour as ARGB; 0 paints nothing. */
        fun setDividerColor(color: Int) = apply { this.color = color }

        /** Between columns. */
        fun setHorizontalSpacing(px: Int) = apply { horizontalSpacing = px }

        /** Between rows. */
        fun setVerticalSpacing(px: Int) = apply { verticalSpacing = px }

        /** Around the whole list, on all four sides. */
        fun setEdgeSpacing(px: Int) = apply { edgeSpacing = px }

        fun setLeftMargin(px: Int) = apply { leftMargin = px }

        fun setRightMargin(px: Int) = apply { rightMargin = px }

        /** The scroll direction, LinearLayoutManager.VERTICAL or HORIZONTAL; by default the layout manager's. */
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        /** Between items along the scroll direction. */
        fun setSpacing(px: Int) = apply { spacing = px }

        /** On both sides across the scroll direction. */
        fun setPadding(px: Int) = apply { padding = px }

        /** Before the first item and after the last, along the scroll direction. */
        fun setEdgePadding(px: Int) = apply { edgePadding = px }

        fun build(): GridDividerDecoration {
            val vertical = orientation == LinearLayoutManager.VERTICAL
            // Sides are left and right; ends are top and bottom. In a vertical list, padding runs
            // across and edgePadding runs along; in a horizontal list it is the reverse.
            // edgeSpacing fills whichever of them is unset.
            val sides = (if (vertical) padding else edgePadding) ?: edgeSpacing
            val ends = (if (vertical) edgePadding else padding) ?: edgeSpacing
            // spacing replaces only the gap along the scroll direction. Example: a vertical list
            // with setSpacing(8), setPadding(12) and setEdgeSpacing(4) gets rows 8 apart, 12 px on
            // the left and right, and 4 px above the first item and below the last.
            return GridDividerDecoration(
                orientation,
                (if (vertical) null else spacing) ?: horizontalSpacing,
                (if (vertical) spacing else null) ?: verticalSpacing,
                leftMargin ?: sides, ends, rightMargin ?: sides, ends,
                color,
            )
        }
    }
}
