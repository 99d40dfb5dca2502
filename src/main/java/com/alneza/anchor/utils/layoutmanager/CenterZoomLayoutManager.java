package com.alneza.anchor.utils.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CenterZoomLayoutManager extends LinearLayoutManager {
   public final float maxScale;
   public final float minScale;
   public final float scaleRangeFactor;

   public CenterZoomLayoutManager(@NonNull Context context, int orientation, boolean reverseLayout, float maxScale, float minScale, float scaleRangeFactor) {
      super(context, orientation, reverseLayout);
      this.maxScale = maxScale;
      this.minScale = minScale;
      this.scaleRangeFactor = scaleRangeFactor;
   }

   // Default-argument bridge: bit 4 of the mask means reverseLayout was omitted
   public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout, float maxScale, float minScale, float scaleRangeFactor, int mask, DefaultConstructorMarker marker) {
      // Bit 4 stands for reverseLayout; when it is set, reverseLayout becomes false.
      this(context, orientation, (mask & 4) != 0 ? false : reverseLayout, maxScale, minScale, scaleRangeFactor);
   }

   @Override
   public void onLayoutCompleted(@Nullable RecyclerView.State state) {
      super.onLayoutCompleted(state);
      this.applyScaleToChildren();
   }

   @Override
   public int scrollHorizontallyBy(int dx, @Nullable RecyclerView.Recycler recycler, @Nullable RecyclerView.State state) {
      int scrolled = 0;
      // Orientation 0 is horizontal. In any other orientation this method consumes nothing and
      // returns 0.
      if (this.getOrientation() == 0) {
         scrolled = super.scrollHorizontallyBy(dx, recycler, state);
         this.applyScaleToChildren();
      }

      return scrolled;
   }

   // Interpolates each child's scale between maxScale and minScale by its distance from the reference point
   private final void applyScaleToChildren() {
      float center = (float)this.getWidth() / 2.0F;
      // The range scales with the width, and the distance below is from the horizontal centre.
      float range = this.scaleRangeFactor * (float)this.getWidth();
      int childCount = this.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         if (child != null) {
            // For example, with width 800 and a child from 200 to 400, the distance is 100. No
            // pivot is set, so each view scales about its own current pivot.
            float distance = Math.abs(center - ((float)this.getDecoratedRight(child) + this.getDecoratedLeft(child)) / 2.0F);
            float scale;
            if (distance <= range) {
               scale = this.maxScale;
               // For example, with a range of 400, a distance of 100 gives max - (max - min) *
               // 0.25.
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
