/*
 * Checks CenterZoomLayoutManager's scaling on a bare horizontal RecyclerView with seven 100 px
 * items, measured and laid out by hand in a 500 px window. The check runs once after the first
 * layout and again after scrolling by one item. assertCentreZoomedMost buckets the visible
 * children by their left edge into five 100 px slots. It then requires the scale to fall off
 * symmetrically from the middle slot, within the bounds given to the constructor.
 */
package com.alneza.anchor.utils.layoutmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CenterZoomLayoutManagerTest {

    private static void assertCentreZoomedMost(RecyclerView recyclerView) {
        // One scale per slot; a slot no child fills stays 0 and fails the ordering checks.
        float[] scales = new float[5];
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // X and Y scale must match exactly (delta 0), so the zoom is uniform.
            assertEquals(child.getScaleX(), child.getScaleY(), 0f);
            // Children starting outside the window (left below 0 or from 500 on) are ignored;
            // integer division maps left 200 to slot 2, the centre.
            if (child.getLeft() >= 0 && child.getLeft() < 500) scales[child.getLeft() / 100] = child.getScaleX();
        }
        // The array text becomes the failure message, so a failure shows every slot's scale.
        String all = Arrays.toString(scales);
        assertTrue(all, scales[2] > scales[1] && scales[1] > scales[0]);
        assertTrue(all, scales[2] > scales[3] && scales[3] > scales[4]);
        // Slots 0 and 4 are equally far from the centre, so their scales must agree to within
        // 1e-4.
        assertEquals(all, scales[0], scales[4], 1e-4f);
        // The bounds checked are the 1.2f and 0.8f passed to the constructor.
        assertTrue(all, scales[2] <= 1.2f && scales[0] >= 0.8f);
    }

    @Test
    public void centredChildIsScaledMoreThanTheEdgeOnesAfterLayoutAndScroll() {
        // The view has no parent; measure and layout are called directly below.
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new CenterZoomLayoutManager(
                RuntimeEnvironment.getApplication(), RecyclerView.HORIZONTAL, false, 1.2f, 0.8f, 0.5f));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                // The fixed 100 px width is what lines children up on slot boundaries.
                view.setLayoutParams(new RecyclerView.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            // Seven items are more than the five that fit, which leaves room to scroll.
            @Override public int getItemCount() { return 7; }
        });
        // Seven 100px items in a 500x100 window: five visible, centre child at x = 200.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 500, 100);
        assertCentreZoomedMost(recyclerView);

        // Scrolling exactly one item width puts adapter position 1 at the left edge, so the
        // children sit on slot boundaries again.
        recyclerView.scrollBy(100, 0);
        assertEquals(1, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)));
        assertCentreZoomedMost(recyclerView);
    }
}
