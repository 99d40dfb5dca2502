/*
 * Binds each ArtisticDetailBean to a row showing its cover image at a fixed height, a selection
 * check icon and a status label. The edit-mode flag and the selected-id set are shared state that
 * convert reads on every bind. Entering or leaving edit mode clears the selection and rebinds all
 * rows, while toggling one item rebinds only its row. Load-more paging comes from the
 * LoadMoreModule interface.
 */
package app.artistic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.ArtisticDetailBean;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ffmpeg.WorkStatusConfig;

import util.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import image.ImageLoader;

import kotlin.collections.CollectionsKt;

public final class ArtisticDrawListAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {

    public boolean editMode = false;

    /**
     * A LinkedHashSet holds each id at most once and keeps tap order, so getSelectedIds returns
     * ids in the order they were selected.
     */
    public final @NotNull Set<Long> selectedIds = new LinkedHashSet<>();

    public final int itemImageHeight;

    public ArtisticDrawListAdapter() {
        super(R.layout.item_mine_draw_list, null);
        // Each image is half of ScreenUtils.getScreenWidth() after subtracting 14dp plus 15dp on both sides. For
        // example, 1080 with 3px per dp gives (1080−42−90)/2 = 474.
        itemImageHeight = (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(14.0F) - DensityUtils.dpToPx(15.0F) * 2) / 2f);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
        ImageView imageView = holder.getView(R.id.iv_video_image);
        // Set on every bind, so a recycled view always gets the computed height.
        imageView.getLayoutParams().height = itemImageHeight;
        Context context = imageView.getContext();
        ImageLoader.loadImage(imageView, context, item.getWorkCoverImage(), R.mipmap.icon_mine_draw_placeholder);
        // The check icon is hidden outside edit mode, but its checked or unchecked image is still
        // set below.
        holder.setGone(R.id.iv_edit_select, !editMode);
        holder.setImageResource(R.id.iv_edit_select, selectedIds.contains(item.getDrawWorkId()) ? R.mipmap.icon_check_primary : R.mipmap.icon_check_un_primary);
        holder.setText(R.id.tv_video_status, getStatusText(item.getWorkResultStatus().intValue()));
    }

    public boolean isEditMode() {
        return editMode;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void enterEditMode() {
        // Repeated calls while already editing keep the current selection instead of clearing it.
        if (!editMode) {
            editMode = true;
            selectedIds.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void exitEditMode() {
        editMode = false;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void toggleSelection(long id, int position) {
        // remove returns false when the id was absent, so one call either adds or removes it;
        // toggling id 5 twice leaves it unselected.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        // position must be this item's row, or the wrong row is rebound and the icon stays stale.
        notifyItemChanged(position);
    }

    @NotNull
    public List<Long> getSelectedIds() {
        // Returns a copy, so later toggles do not change a list already handed out.
        return CollectionsKt.toList(selectedIds);
    }

    public String getStatusText(int status) {
        // Status groups are checked in order (processing, completed, failed) and the first match
        // wins; a status in none of them shows its raw number.
        if (WorkStatusConfig.processingStatuses().contains(status)) {
            return "视频合成中...";
        } else if (WorkStatusConfig.completedStatuses().contains(status)) {
            return "创作完成";
        } else if (WorkStatusConfig.failedStatuses().contains(status)) {
            return "创作失败";
        } else {
            return "未知状态: " + status;
        }
    }
}
