/*
 * Lists drawing styles as selectable labels and outlines the one whose id matches the selected
 * style. The selection lives in this adapter and is replaced through setSelectedStyle, which
 * rebinds every row.
 */
package app.ui.sound;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.DrawStyleBean;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DrawStyleTypeAdapter extends BaseQuickAdapter<DrawStyleBean,BaseViewHolder> {
    /**
     * Starts as an empty bean, so before any selection a row is outlined only if its id equals
     * that bean's id under Intrinsics.areEqual, where two nulls count as equal.
     */
    @NonNull
    private DrawStyleBean selectedStyle = new DrawStyleBean();

    public DrawStyleTypeAdapter() {
        super(R.layout.item_sound_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull DrawStyleBean item) {
        helper.setText(R.id.tv_style_name, item.getStyleName());
        if (Intrinsics.areEqual(selectedStyle.getDrawStyleId(),item.getDrawStyleId())) {
            helper.setBackgroundResource(R.id.tv_style_name, R.drawable.bg_56bc92_19_radius60_boder_56bc92);
        }else {
            helper.setBackgroundResource(R.id.tv_style_name, R.drawable.bg_56bc92_19_radius60);
        }
    }

    @NonNull
    public final DrawStyleBean getSelectedStyle() {
        return selectedStyle;
    }

    public final void setSelectedStyle(@NonNull DrawStyleBean styleBean) {
        selectedStyle=styleBean;
        // Rebinding all rows clears the outline from the previous selection and draws the new one.
        notifyDataSetChanged();
    }
}
