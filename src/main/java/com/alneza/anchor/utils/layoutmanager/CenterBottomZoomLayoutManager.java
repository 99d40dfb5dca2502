/*
 * Scales the visible items of a horizontal list by how close each one's centre is to the middle of
 * the RecyclerView, recomputing after every layout pass and every horizontal scroll. Pivots sit at
 * each child's bottom centre, so items grow and shrink upward from a shared baseline.
 */
package com.alneza.anchor.utils.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CenterBottomZoomLayoutManager extends LinearLayoutManager {
   public final float maxScale;
   public final float minScale;
   public final float scaleRangeFactor;

   public CenterBottomZoomLayoutManager(@NonNull Context context, int orientation, boolean reverseLayout, float maxScale, float minScale, float scaleRangeFactor) {
      super(context, orientation, reverseLayout);
      this.maxScale = maxScale;
      this.minScale = minScale;
      this.scaleRangeFactor = scaleRangeFactor;
   }

   // Default-argument bridge: bit 4 of the mask means reverseLayout was omitted
   public CenterBottomZoomLayoutManager(Context context, int orientation, boolean reverseLayout, float maxScale, float minScale, float scaleRangeFactor, int mask, DefaultConstructorMarker marker) {
      this(context, orientation, (mask & 4) != 0 ? false : reverseLayout, maxScale, minScale, scaleRangeFactor);
   }

   @Override
   public void onLayoutCompleted(@Nullable RecyclerView.State state) {
      super.onLayoutCompleted(state);
      // Runs after layout so items are scaled before the first scroll.
      this.applyScaleToChildren();
   }

   @Override
   public int scrollHorizontallyBy(int dx, @Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
      int scrolled = 0;
      // 0 is HORIZONTAL; in vertical orientation nothing scrolls here and 0 is reported.
      if (this.getOrientation() == 0) {
         scrolled = super.scrollHorizontallyBy(dx, recycler, state);
         this.applyScaleToChildren();
      }

      return scrolled;
   }

   // Scales each child, anchored at its bottom center, from maxScale at the horizontal center
   // down to minScale at scaleRangeFactor * width away from it
   public final void applyScaleToChildren() {
      float center = (float)this.getWidth() / 2.0F;
      float range = this.scaleRangeFactor * (float)this.getWidth();
      int childCount = this.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         if (child != null) {
            child.setPivotX((float)child.getWidth() / 2.0F);
            // The bottom-centre pivot keeps each child's bottom edge in place as it scales.
            child.setPivotY((float)child.getHeight());
            // Decorated bounds include item decoration insets when finding the child's centre.
            float distance = Math.abs(this.getDecoratedLeft(child)
                    + (this.getDecoratedRight(child) - this.getDecoratedLeft(child)) / 2.0F - center);
            float scale;
            if (distance <= range) {
               scale = this.maxScale;
               // Example: width 1000 and factor 0.5 give center 500 and range 500; a child
               // spanning 600 to 800 has centre 700 and distance 200, so with maxScale 1.2 and
               // minScale 0.8 the scale is 1.2 - 0.4 * 0.4 = 1.04.
               scale -= (scale - this.minScale) * (distance / range);
            } else {
               scale = this.minScale;
            }

            child.setScaleX(scale);
            child.setScaleY(scale);
         }
      }

   }
}
