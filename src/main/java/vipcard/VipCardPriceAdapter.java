/*
 * Binds VIP price cards in a list and switches each card's background between a normal image and a
 * highlighted one. A full bind draws the normal background, records it for the card's layout
 * position in selectedDrawables, and fills in the title. selectCenter and selectOther check that
 * record and send a "center" or "other" payload only when the recorded image differs from the one
 * asked for. The payload bind then loads the new background and updates the record, so repeating
 * the same select on a card already in that state does nothing. Both select methods raise their
 * notification on the main thread.
 */
package vipcard;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.anchor.R;
import com.alneza.anchor.bean.VipInfoBean;

import image.ImageLoader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class VipCardPriceAdapter extends BaseQuickAdapter<VipInfoBean, BaseViewHolder> {
    /**
     * Resource ids for the highlighted and normal backgrounds; values in selectedDrawables are
     * compared against these two.
     */
    public final int checkIconRes = R.mipmap.icon_vip_check_bg;
    public final int normalBackgroundRes = R.drawable.bg_0f2525_radius14;
    /**
     * Maps a layout position to the background resource last applied there. It is written by
     * convert and the payload binds and read by the select methods; entries are overwritten but
     * never removed.
     */
    @NonNull
    public final Map<Integer, Integer> selectedDrawables = new LinkedHashMap();

    public VipCardPriceAdapter() {
        super(R.layout.item_vip_card_price);
        setHasStableIds(true);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull VipInfoBean item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imgBg = (ImageView) baseViewHolder.getView(R.id.iv_image);
        ImageLoader.loadImage(imgBg, getContext(), normalBackgroundRes);

        // Records the normal background so that a later selectCenter sees a difference and
        // triggers the highlight.
        selectedDrawables.put(baseViewHolder.getLayoutPosition(), R.drawable.bg_0f2525_radius14);
        // The title is formatted from the item's title and its day count turned into a string.
        baseViewHolder.setText(R.id.tv_vip_title, getContext().getString(R.string.text_vip_type_title, item.getTitle(), String.valueOf(item.getKbDayCount())));

    }

    // The "center" and "other" payloads swap the card background with a cross-fade.
    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position, @NonNull List<Object> list) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The base adapter binds first; the payload checks below only restyle the background.
        super.onBindViewHolder(baseViewHolder, position, list);
        ImageView imgBg = (ImageView) baseViewHolder.getView(R.id.iv_image);
        // When both payloads arrive together, "center" wins because it is tested first. The map is
        // updated before the load starts.
        if (list.contains("center")) {
            selectedDrawables.put(baseViewHolder.getLayoutPosition(), checkIconRes);
            RequestBuilder<Drawable> builder = Glide.with(imgBg.getContext()).load(checkIconRes);
            builder.transition(DrawableTransitionOptions.withCrossFade(500));
            builder.into(imgBg);

        } else if (list.contains("other")) {
            selectedDrawables.put(baseViewHolder.getLayoutPosition(), normalBackgroundRes);
            RequestBuilder<Drawable> builder = Glide.with(imgBg.getContext()).load(normalBackgroundRes);
            builder.transition(DrawableTransitionOptions.withCrossFade(300));
            builder.into(imgBg);
        }
    }

    /**
     * Does nothing when the recorded background is already the highlight, or when the position has
     * no entry, since null falls back to checkIconRes. The map changes only when the payload bind
     * runs, so two calls before that both send a notification.
     */
    public final void selectCenter(final int position) {
        Integer selected = selectedDrawables.get(position);
        if ((selected != null ? selected.intValue() : checkIconRes) != checkIconRes) {
            // Adapter notifications belong on the main thread, so a call from another thread has
            // the notification posted to the main looper.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                notifyItemChanged(position, "center");
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public final void run() {
                        VipCardPriceAdapter.notifyCenterChanged(VipCardPriceAdapter.this, position);
                    }
                });
            }
        }
    }

    /**
     * Static helper that the posted Runnable calls to send the "center" notification.
     */
    public static final void notifyCenterChanged(VipCardPriceAdapter vipCardPriceAdapter, int position) {
        vipCardPriceAdapter.notifyItemChanged(position, "center");
    }

    /**
     * Mirror of selectCenter: a missing entry falls back to normalBackgroundRes, so a position
     * that was never bound is skipped.
     */
    public final void selectOther(final int position) {
        Integer selected = selectedDrawables.get(position);
        if ((selected != null ? selected.intValue() : normalBackgroundRes) != normalBackgroundRes) {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                notifyItemChanged(position, "other");
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public final void run() {
                        VipCardPriceAdapter.notifyOtherChanged(VipCardPriceAdapter.this, position);
                    }
                });
            }
        }
    }

    /**
     * Static helper that the posted Runnable calls to send the "other" notification.
     */
    public static final void notifyOtherChanged(VipCardPriceAdapter vipCardPriceAdapter, int position) {
        vipCardPriceAdapter.notifyItemChanged(position, "other");
    }
}
