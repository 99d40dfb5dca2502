/*
 * Plugs PagerGridLayoutManager's page arithmetic into RecyclerView snapping. Each callback checks
 * the layout manager's type and passes the work to the matching page method. Any other layout
 * manager gets no snapping: a zero distance, no snap view, and NO_POSITION.
 */
package snaphelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.alneza.anchor.utils.pagelayout.PagerGridLayoutManager;

/** Makes a RecyclerView laid out by PagerGridLayoutManager come to rest on whole pages. */
public final class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return new int[2];
        // The distance runs to the page holding the target view's adapter position, not to the
        // view itself.
        return ((PagerGridLayoutManager) layoutManager).distanceToPageOf(layoutManager.getPosition(targetView));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        // Null when that page's first item is not currently laid out.
        return layoutManager.findViewByPosition(((PagerGridLayoutManager) layoutManager).firstPositionOfNearestPage());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        return ((PagerGridLayoutManager) layoutManager).firstPositionAfterFling(velocityX, velocityY);
    }
}
