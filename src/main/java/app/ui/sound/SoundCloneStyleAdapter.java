/*
 * Lists recorded text clips with a status label. A clip that passed gets a pass badge. A clip that
 * failed with a reason gets that reason in a second badge style. Any other clip gets no label.
 * Load-more support comes from LoadMoreModule.
 */
package app.ui.sound;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.SoundCloneStyleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import androidx.annotation.NonNull;

public final class SoundCloneStyleAdapter extends BaseQuickAdapter<SoundCloneStyleBean, BaseViewHolder> implements LoadMoreModule {


    public SoundCloneStyleAdapter() {
        super(R.layout.item_sound_clone_creation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull SoundCloneStyleBean item) {
        helper.setText(R.id.tv_text_content, item.getText());

        TextView tvStatus = helper.getView(R.id.tv_sound_clone_status);
        // Each branch sets visibility itself, so a recycled row never keeps the previous clip's
        // label.
        if (item.isPass()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setBackgroundResource(R.drawable.bg_border_33ff05_r4);
            helper.setTextColorRes(R.id.tv_sound_clone_status, R.color.color_33ff05);
            helper.setText(R.id.tv_sound_clone_status, tvStatus.getContext().getString(R.string.text_audio_record_pass));
        } else if (!item.isPass() && (item.getReason() != null && !item.getReason().isEmpty())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setBackgroundResource(R.drawable.bg_border_ff674f_r4);
            helper.setTextColorRes(R.id.tv_sound_clone_status, R.color.color_ff674f);
            helper.setText(R.id.tv_sound_clone_status, item.getReason());
        } else {
            tvStatus.setVisibility(View.GONE);

        }
    }
}
