/*
 * Shows works created over the network in the same four-column square grid, loading each cover
 * with ImageLoader and overlaying a status label chosen by which WorkStatusConfig set holds the
 * work's result status. Selection is a single draw-work id in selectedDrawWorkId: convert shows
 * the select overlay on the matching item, setSelectedDrawWorkId redraws only the rows holding the
 * old or new id, and getSelectedItem returns the first bean with that id. The adapter also
 * declares the library's LoadMoreModule.
 */
package album;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.ArtisticDetailBean;

import util.DensityUtils;

import image.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ffmpeg.WorkStatusConfig;

/**
 * 我的视频网络适配器
 * 负责显示用户通过网络训练创建的视频列表
 */
public final class MinePhotoNetworkAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {
   public int itemWidth;
   public long selectedDrawWorkId;

   public MinePhotoNetworkAdapter() {
      super(R.layout.item_mine_video_location);
      // 每行4列，列间距4dp
      this.itemWidth = (int)((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(4.0F) * 3) / 4.0F);
      // -1 means nothing is selected; getSelectedItem searches only for ids above 0.
      this.selectedDrawWorkId = -1L;
   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
      // The existing layout params are resized in place to an itemWidth square, so whatever params
      // type the parent supplied is kept.
      ViewGroup.LayoutParams params = ((ConstraintLayout)holder.getView(R.id.layout_root)).getLayoutParams();
      params.width = this.itemWidth;
      params.height = this.itemWidth;
      ImageView thumbnailView = (ImageView)holder.getView(R.id.iv_video_thumbnail);
      ImageLoader.loadImage(thumbnailView, this.getContext(), item.getWorkCoverImage());
      long selectedId = this.selectedDrawWorkId;
      Long drawWorkId = item.getDrawWorkId();
      // An item with a null drawWorkId never matches, so it never shows the overlay.
      if (drawWorkId != null && selectedId == drawWorkId) {
         holder.setGone(R.id.view_select, false);
      } else {
         holder.setGone(R.id.view_select, true);
      }

      Integer workResultStatus = item.getWorkResultStatus();
      // The sets are tested in this order and the first that holds the status wins; a status in
      // none of them falls through to a label showing its raw value.
      if (WorkStatusConfig.processingStatuses().contains(workResultStatus)) {
         long currentTimeMillis = System.currentTimeMillis();
         Long createTimeMillis = item.getCreateTimeMillis();
         long elapsedSeconds = 0L;
         // A create time of zero or less leaves the elapsed time at 0, so the label reads 0%.
         if (createTimeMillis > 0L) {
            elapsedSeconds = (currentTimeMillis - createTimeMillis) / 1000L;
         }

         // 按180秒估算训练进度，最多显示99%
         int progress;
         // Progress grows linearly over the assumed 180 seconds: 90 s gives 90 / 180 * 99 = 49.5,
         // truncated to 49%. The figure is worked out only when the row is bound, so it changes on
         // screen only when the row is redrawn.
         if (elapsedSeconds < 180L) {
            progress = Math.min(99, (int)((float)elapsedSeconds / (float)180 * (float)99));
         } else {
            progress = 99;
         }

         holder.setText(R.id.iv_video_status, progress + "%\n\n训练中").setGone(R.id.iv_video_status, false).setTextColor(R.id.iv_video_status, ColorUtils.getColor(R.color.color_white));
      } else if (WorkStatusConfig.completedStatuses().contains(workResultStatus)) {
         holder.setText(R.id.iv_video_status, "").setGone(R.id.iv_video_status, true);
      } else if (WorkStatusConfig.failedStatuses().contains(workResultStatus)) {
         holder.setText(R.id.iv_video_status, "训练失败").setGone(R.id.iv_video_status, false).setTextColor(R.id.iv_video_status, ColorUtils.getColor(R.color.colorPrimary));
      } else if (WorkStatusConfig.pending().contains(workResultStatus)) {
         holder.setText(R.id.iv_video_status, "待支付").setGone(R.id.iv_video_status, false).setTextColor(R.id.iv_video_status, ColorUtils.getColor(R.color.color_33ff05));
      } else {
         holder.setText(R.id.iv_video_status, "未知状态:" + item.getWorkResultStatus()).setGone(R.id.iv_video_status, false).setTextColor(R.id.iv_video_status, ColorUtils.getColor(R.color.color_d43030));
      }

   }

   public final void setSelectedDrawWorkId(long drawWorkId) {
      long oldSelectedId = this.selectedDrawWorkId;
      // Setting the current id again does nothing.
      if (drawWorkId != oldSelectedId) {
         this.selectedDrawWorkId = drawWorkId;
         int position = 0;

         for (ArtisticDetailBean item : this.getData()) {
            Long itemDrawWorkId = item.getDrawWorkId();
            // Two separate checks let a single pass notify both the row losing the selection and
            // the row gaining it.
            if (itemDrawWorkId != null && oldSelectedId == itemDrawWorkId) {
               this.notifyItemChanged(position);
            }

            long selectedId = this.selectedDrawWorkId;
            itemDrawWorkId = item.getDrawWorkId();
            if (itemDrawWorkId != null && selectedId == itemDrawWorkId) {
               this.notifyItemChanged(position);
            }

            position++;
         }
      }

   }

   @Nullable
   public final ArtisticDetailBean getSelectedItem() {
      // For zero or negative ids the loop is skipped and null is returned.
      if (this.selectedDrawWorkId > 0L) {
         for (ArtisticDetailBean item : this.getData()) {
            long selectedId = this.selectedDrawWorkId;
            Long drawWorkId = item.getDrawWorkId();
            if (drawWorkId != null && selectedId == drawWorkId) {
               return item;
            }
         }
      }

      return null;
   }
}
