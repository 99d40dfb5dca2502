/*
 * Keeps the scroll position as two pixel offsets from the start of page 0. On every layout and
 * scroll it drops the shown views and places again only the cells of the page at the offset and
 * the page after it. The page count and the shown page come from the item count and the offset.
 * The listener hears them through setPageCount and setPageIndex, which call it only when the value
 * changes. Page moves from code go through RecyclerView.smoothScrollBy, while distanceToPageOf,
 * firstPositionOfNearestPage and firstPositionAfterFling give a snap helper its targets.
 */
package com.alneza.anchor.utils.pagelayout;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out in pages of rows x columns cells, each page as large as the RecyclerView, the pages
 * side by side (HORIZONTAL) or one under another (VERTICAL). Items fill a page row by row. The
 * page listener hears the page count when it changes and the page index when the shown page
 * changes (first with page 0 once there are items).
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /** Page changes of the layout manager. */
    public interface PageListener {
        void onPageSelected(int pageIndex);

        void onPageCountChanged(int count);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private final int onePageSize;

    private boolean scrollEnabled = true;
    /** True while a page move started by this class asks RecyclerView to scroll. */
    private boolean pageMove;
    private PageListener pageListener;
    private RecyclerView recyclerView;

    /**
     * Pixels scrolled past the start of page 0. Only the offset of the layout's orientation ever
     * leaves 0, and scrolling keeps it between 0 and maxOffsetX or maxOffsetY.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Stays -1 until the first layout, so the first setPageCount call differs from it and reaches
     * the listener even with 0.
     */
    private int pageCount = -1;
    /**
     * -1 while no page is selected, so setPageIndex then always sees a change; this is how page 0
     * is announced once items appear.
     */
    private int pageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
        // Cells per page, e.g. 2 rows x 3 columns = 6. Rows and columns are held to at least 1
        // above, so the divisions by this value never see zero.
        this.onePageSize = this.rows * this.columns;
    }

    /** False stops the user from dragging between pages; page moves from code still work. */
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public int getPageCount() {
        return Math.max(pageCount, 0);
    }

    /** The page shown now (0 when there are none). */
    public int getPageIndex() {
        return Math.max(pageIndex, 0);
    }

    public void moveToNextPage() {
        smoothScrollToPage(getPageIndex() + 1);
    }

    public void moveToPreviousPage() {
        smoothScrollToPage(getPageIndex() - 1);
    }

    /** Scrolls to the page (kept within the pages there are). */
    public void smoothScrollToPage(int page) {
        if (recyclerView == null || getPageCount() == 0) return;
        // With 3 pages, a request for page 5 becomes page 2 and a request for -1 becomes page 0.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        // The distance from the current offset to the page start, e.g. page 2 with 1000 px pages
        // at offsetX 1400 gives dx 600.
        int dx = orientation == HORIZONTAL ? page * pageWidth() - offsetX : 0;
        int dy = orientation == VERTICAL ? page * pageHeight() - offsetY : 0;
        if (dx == 0 && dy == 0) return;
        // With user scrolling off, canScrollHorizontally and canScrollVertically would report
        // false. The flag lets them report true while smoothScrollBy reads them.
        pageMove = true;
        recyclerView.smoothScrollBy(dx, dy);
        pageMove = false;
    }

    /** Shows the page at once. */
    public void scrollToPage(int page) {
        if (getPageCount() == 0) return;
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        // Unlike smoothScrollToPage, this needs no attached RecyclerView. The offset is set
        // directly, and the next layout pass places the page and clamps the offset to the pages
        // there are.
        offsetX = orientation == HORIZONTAL ? page * pageWidth() : 0;
        offsetY = orientation == VERTICAL ? page * pageHeight() : 0;
        requestLayout();
        setPageIndex(page);
    }

    @Override
    public void scrollToPosition(int position) {
        // The page holding the position, e.g. position 13 with 6 cells per page is on page 2.
        scrollToPage(position / onePageSize);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPage(position / onePageSize);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // A cell's size comes from the measuring in fill, not from these params.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && (scrollEnabled || pageMove);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && (scrollEnabled || pageMove);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the real layout pass places views.
        if (state.isPreLayout()) return;
        int count = state.getItemCount();
        // Before measuring, or when padding takes the whole view, the page size is 0 and no cell
        // fits, so everything is cleared and the count is announced as 0.
        if (count == 0 || pageWidth() <= 0 || pageHeight() <= 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            offsetY = 0;
            setPageCount(0);
            return;
        }
        // Pages are rounded up: 14 items at 6 per page give (14 + 5) / 6 = 3 pages, the last
        // holding 2 items.
        setPageCount((count + onePageSize - 1) / onePageSize);
        // A shorter list may leave the offset past the last page.
        offsetX = Math.min(offsetX, maxOffsetX());
        offsetY = Math.min(offsetY, maxOffsetY());
        fill(recycler, state);
        // Only an unset or out-of-range index is replaced here, so layouts during a scroll leave
        // the selected page alone until scrolling goes idle.
        if (pageIndex < 0 || pageIndex >= pageCount) setPageIndex(pageIndexByOffset());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Held to the pages there are, e.g. offset 1900, dx 300 and max 2000 give target 2000 and
        // 100 consumed. Returning less than dx tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffsetX()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetY + dy, maxOffsetY()));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The shown page is settled only when scrolling stops, on the page nearest the offset.
        if (state == RecyclerView.SCROLL_STATE_IDLE) setPageIndex(pageIndexByOffset());
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int page = targetPosition / onePageSize;
        int dx = orientation == HORIZONTAL ? page * pageWidth() - offsetX : 0;
        int dy = orientation == VERTICAL ? page * pageHeight() - offsetY : 0;
        // Only the direction counts: a smooth scroller keeps moving this way until the target's
        // view is laid out.
        return new PointF(Integer.signum(dx), Integer.signum(dy));
    }

    /** The scroll that brings the page of position to the front (used by PagerGridSnapHelper). */
    public int[] distanceToPageOf(int position) {
        // Positive values move toward later pages, and the other axis is always 0.
        int page = position / onePageSize;
        return new int[]{
                orientation == HORIZONTAL ? page * pageWidth() - offsetX : 0,
                orientation == VERTICAL ? page * pageHeight() - offsetY : 0};
    }

    /** The first position of the page nearest to the current offset. */
    public int firstPositionOfNearestPage() {
        return pageIndexByOffset() * onePageSize;
    }

    /** The first position of the page a fling goes to: the next page in its direction. */
    public int firstPositionAfterFling(int velocityX, int velocityY) {
        int velocity = orientation == HORIZONTAL ? velocityX : velocityY;
        int offset = orientation == HORIZONTAL ? offsetX : offsetY;
        int size = orientation == HORIZONTAL ? pageWidth() : pageHeight();
        if (size <= 0 || getPageCount() == 0) return RecyclerView.NO_POSITION;
        // The page whose start is at or before the offset; a forward fling goes one further.
        int page = velocity > 0 ? offset / size + 1 : velocity < 0 ? offset / size : pageIndexByOffset();
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        return page * onePageSize;
    }

    /** Lays out the items whose cells show now and recycles the others. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view goes to scrap first. getViewForPosition below takes back those still shown,
        // and whatever is left in scrap is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        int height = pageHeight();
        int cellWidth = width / columns;
        int cellHeight = height / rows;
        int count = state.getItemCount();
        // The page whose start is at or before the offset, e.g. 1400 / 1000 = page 1.
        int firstPage = orientation == HORIZONTAL ? offsetX / width : offsetY / height;
        // At most two pages can show at once, the one at the offset and the next.
        int from = firstPage * onePageSize;
        // For example, page 1 with 6 cells per page and 14 items covers positions 6 to 13.
        int to = Math.min(count, (firstPage + 2) * onePageSize);
        for (int position = from; position < to; position++) {
            int page = position / onePageSize;
            int inPage = position % onePageSize;
            // Cells fill row by row: inPage 4 with 3 columns sits in column 1, row 1.
            int left = getPaddingLeft() + (inPage % columns) * cellWidth;
            int top = getPaddingTop() + (inPage / columns) * cellHeight;
            if (orientation == HORIZONTAL) {
                // Shifted by the page's place minus the scroll, e.g. page 1 at offsetX 1400 with
                // 1000 px pages moves its cells 400 px left.
                left += page * width - offsetX;
            } else {
                top += page * height - offsetY;
            }
            // Cells wholly outside the padded area are not created, so a page half scrolled out
            // binds only its visible part.
            if (left >= getWidth() - getPaddingRight() || left + cellWidth <= getPaddingLeft()
                    || top >= getHeight() - getPaddingBottom() || top + cellHeight <= getPaddingTop()) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            // The used size leaves exactly one cell of room, so a MATCH_PARENT child measures to
            // the cell minus its margins.
            measureChildWithMargins(child, width - cellWidth, height - cellHeight);
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
        // Copied because removeAndRecycleView takes each holder out of the scrap list while it is
        // walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private int pageIndexByOffset() {
        int size = orientation == HORIZONTAL ? pageWidth() : pageHeight();
        int offset = orientation == HORIZONTAL ? offsetX : offsetY;
        if (size <= 0 || getPageCount() == 0) return 0;
        // Rounded to the nearest page, e.g. offset 1400 over 1000 px is 1.4, so page 1, while 1600
        // gives page 2.
        return Math.max(0, Math.min(Math.round((float) offset / size), getPageCount() - 1));
    }

    private void setPageCount(int count) {
        if (count == pageCount) return;
        pageCount = count;
        // The next non-empty count then selects a page anew, and page 0 is announced again.
        if (count == 0) pageIndex = -1;
        if (pageListener != null) pageListener.onPageCountChanged(count);
    }

    private void setPageIndex(int index) {
        // With no pages nothing is selected, and a repeated index is not announced twice.
        if (index == pageIndex || getPageCount() == 0) return;
        pageIndex = index;
        if (pageListener != null) pageListener.onPageSelected(index);
    }

    private int maxOffsetX() {
        // For example, 3 pages of 1000 px allow offsets up to 2000, and 0 or 1 page allows only 0.
        return orientation == HORIZONTAL ? Math.max(0, (getPageCount() - 1) * pageWidth()) : 0;
    }

    private int maxOffsetY() {
        return orientation == VERTICAL ? Math.max(0, (getPageCount() - 1) * pageHeight()) : 0;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
