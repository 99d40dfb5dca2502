/*
 * Binds generated works into fixed-size cards, and the first position shows an add-new card
 * instead of its item. The constructor derives the card width from the screen width and the height
 * from a fixed ratio. convert applies that height on every bind. For every other position it fills
 * in the title, the formatted creation time, the thumbnail and a status badge picked by
 * workResultStatus. Load-more support comes from LoadMoreModule.
 */
package app.ui.sound;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.ArtisticDetailBean;

import util.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import androidx.annotation.NonNull;

import datetime.DateUtils;

import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ArtisticDetailAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Both sizes are fixed at construction, so a later change in screen width is not reflected.
     */
    public int cardWidth;
    public int cardHeight;

    public ArtisticDetailAdapter() {
        super(R.layout.item_sound_generate_list);
        // Two columns: (ScreenUtils.getScreenWidth() - 10dp - 2 x 20dp) / 2. With 1080 and density 3: (1080 - 30 -
        // 120) / 2 = 465.
        this.cardWidth = (int) (((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(10.0f)) - (DensityUtils.dpToPx(20.0f) * 2)) / 2.0f);
        // The height keeps a 0.745 width-to-height ratio: 465 / 0.745 = 624.16, truncated to 624.
        this.cardHeight = (int) (this.cardWidth / 0.745f);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull ArtisticDetailBean artisticDetailBean) {
        // This runs on every bind, including position 0, so recycled holders always get the
        // computed height.
        CardView layout_digital_cardview = baseViewHolder.getView(R.id.layout_digital_cardview);
        // Only the height is written, into the existing layout params; the card width is left to
        // the item layout.
        layout_digital_cardview.getLayoutParams().height = cardHeight;
        // The first position is the "add new" entry
        if (baseViewHolder.getLayoutPosition() == 0) {
            // setGone(id, false) shows a view and true hides it; the item bound at position 0 has
            // none of its data displayed.
            baseViewHolder.setGone(R.id.layout_add_new, false);
            baseViewHolder.setGone(R.id.layout_detail, true);
        } else {
            baseViewHolder.setGone(R.id.layout_add_new, true);
            baseViewHolder.setGone(R.id.layout_detail, false);

            baseViewHolder.setText(R.id.tv_sound_clone_name, artisticDetailBean.getWorkTitle());
            baseViewHolder.setText(R.id.tv_sound_clone_time, DateUtils.formatDate(artisticDetailBean.getCreateTime(), DateUtils.DATE_FORMAT));

            // Loads the work image into the thumbnail and passes the round launcher icon resource
            // along with the URL.
            ImageLoader.loadImage(baseViewHolder.<ImageView>getView(R.id.iv_sound_clone_header), getContext(), artisticDetailBean.getWorkImage(), R.mipmap.ic_launcher_round);

            // 200/300 hide badge and fail layout; 100/101 show a green training badge; 199/196
            // show the fail layout and a red delete badge; 80 shows a yellow pay badge. Null or
            // any other code hides both, as 200/300 do, so a recycled holder keeps nothing of the
            // previous item.
            Integer workResultStatus = artisticDetailBean.getWorkResultStatus();
            // Comparing the boxed Integer with an int literal unboxes it, so each null check must
            // come first, or a null status would throw.
            if ((workResultStatus != null && workResultStatus == 200) || (workResultStatus != null && workResultStatus == 300)) {
                baseViewHolder.setGone(R.id.layout_sound_clone_fail, true);
                baseViewHolder.setGone(R.id.tv_sound_clone_status, true);
            } else if ((workResultStatus != null && workResultStatus == 100) || (workResultStatus != null && workResultStatus == 101)) {
                baseViewHolder.setGone(R.id.layout_sound_clone_fail, true);
                baseViewHolder.setGone(R.id.tv_sound_clone_status, false);

                // Every badge branch sets the background, text colour and text together, so none
                // of the three carries over from a recycled holder's previous item.
                baseViewHolder.setBackgroundColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_00a563));
                baseViewHolder.setTextColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_white));
                baseViewHolder.setText(R.id.tv_sound_clone_status, getContext().getString(R.string.text_sound_training_voice));
            } else if ((workResultStatus != null && workResultStatus == 199) || (workResultStatus != null && workResultStatus == 196)) {
                baseViewHolder.setGone(R.id.layout_sound_clone_fail, false);
                baseViewHolder.setGone(R.id.tv_sound_clone_status, false);

                baseViewHolder.setBackgroundColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_d93636));
                baseViewHolder.setTextColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_white));
                baseViewHolder.setText(R.id.tv_sound_clone_status, getContext().getString(R.string.text_btn_delete));
            } else if (workResultStatus != null && workResultStatus == 80) {
                baseViewHolder.setGone(R.id.layout_sound_clone_fail, true);
                baseViewHolder.setGone(R.id.tv_sound_clone_status, false);

                baseViewHolder.setBackgroundColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_fcb93d));
                baseViewHolder.setTextColor(R.id.tv_sound_clone_status, ColorUtils.getColor(R.color.color_white));
                baseViewHolder.setText(R.id.tv_sound_clone_status, getContext().getString(R.string.text_create_pay));
            } else {
                baseViewHolder.setGone(R.id.layout_sound_clone_fail, true);
                baseViewHolder.setGone(R.id.tv_sound_clone_status, true);
            }
        }
    }
}
