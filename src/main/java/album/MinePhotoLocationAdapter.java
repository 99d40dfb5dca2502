/*
 * Shows local videos as a four-column grid of square tiles, each with a MediaStore thumbnail and
 * an mm:ss duration, plus a tile with id -1 drawn as an add icon. Selection is a single id in
 * selectedId: convert shows the select overlay only on the matching tile, setSelectedId redraws
 * just the rows gaining or losing it, and getSelectedItem maps the id back to its bean.
 */
package album;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.LocationMediaBean;

import util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的视频本地适配器
 * 负责显示用户本地的视频列表
 */
public final class MinePhotoLocationAdapter extends BaseQuickAdapter<LocationMediaBean, BaseViewHolder> {
   public int itemWidth;
   public int selectedId;

   public MinePhotoLocationAdapter() {
      super(R.layout.item_mine_video_location);
      // 每行4列，列间距4dp
      this.itemWidth = (int)((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(4.0F) * 3) / 4.0F);
      // -1 means nothing is selected; it is also the add tile's id, which getSelectedItem skips.
      this.selectedId = -1;
   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull LocationMediaBean item) {
      ((ConstraintLayout)holder.getView(R.id.layout_root)).setLayoutParams(new ConstraintLayout.LayoutParams(this.itemWidth, this.itemWidth));
      if (item.getId() == -1) {
         holder.setImageResource(R.id.iv_video_thumbnail, R.mipmap.icon_album_add);
         holder.setText(R.id.tv_duration, "");
         holder.setGone(R.id.view_select, true);
      } else {
         // The thumbnail is queried on every bind through loadThumbnail, which yields null when
         // the query throws.
         holder.setImageBitmap(R.id.iv_video_thumbnail, this.loadThumbnail(item.getId()));
         holder.setText(R.id.tv_duration, this.formatDuration(item.getDuration()));
         holder.setGone(R.id.view_select, item.getId() != this.selectedId);
      }

   }

   @SuppressLint("DefaultLocale")
   public final String formatDuration(long durationMillis) {
      // Minutes are not folded into hours and leftover milliseconds are dropped: 3,725,400 ms is
      // 3725 s, shown as "62:05".
      long totalSeconds = durationMillis / 1000L;
      long minutes = totalSeconds / 60L;
      long seconds = totalSeconds % 60L;
      return String.format("%02d:%02d", minutes, seconds);
   }

   @Nullable
   public final LocationMediaBean getSelectedItem() {
      for (LocationMediaBean item : this.getData()) {
         if (item.getId() == this.selectedId && item.getId() != -1) {
            return item;
         }
      }

      return null;
   }

   public final Bitmap loadThumbnail(long videoId) {
      Bitmap thumbnail = null;
      try {
         // 1 = MINI_KIND
         thumbnail = MediaStore.Video.Thumbnails.getThumbnail(this.getContext().getContentResolver(), videoId, 1, null);
      } catch (Exception e) {
         Log.e("MinePhotoLocationAdapter", "Failed to load thumbnail: " + e.getMessage());
      }

      return thumbnail;
   }

   public final void setSelectedId(int videoId) {
      int oldSelectedId = this.selectedId;
      // Passing the current id again redraws nothing.
      if (videoId != oldSelectedId) {
         this.selectedId = videoId;
         int position = 0;

         for (LocationMediaBean item : this.getData()) {
            if (item.getId() == oldSelectedId || item.getId() == this.selectedId) {
               this.notifyItemChanged(position);
            }

            position++;
         }
      }

   }
}
