// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.core;
import android.content.Context;
import android.graphics.drawable.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.*;

/** Full screen: a pager of the pictures from the tapped one, an "n/total" line and a save button; a tap on a picture closes it. */
public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private XPopupImageLoader loader;
    private int position, bgColor = 0xFF000000;
    private boolean showSave = true;

    public ImageViewerPopupView(Context context) { super(context); }
    /**
     * This stub ignores srcView and keeps only the start position, so the viewer opens without the
     * zoom from the tapped thumbnail that XPopup animates from srcView.
     */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) { this.position = position; return this; }
    public ImageViewerPopupView setImageUrls(List<?> urls) { this.urls.clear(); this.urls.addAll(urls); return this; }
    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) { this.loader = loader; return this; }
    public ImageViewerPopupView isShowSaveButton(boolean show) { showSave = show; return this; }
    public ImageViewerPopupView setBgColor(int color) { bgColor = color; return this; }
    @Override int contentGravity() { return Gravity.FILL; }

    @Override protected View createContent(ViewGroup parent) {
        setBackgroundColor(bgColor);
        FrameLayout root = new FrameLayout(getContext());
        ViewPager2 pager = new ViewPager2(getContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                ImageView iv = new ImageView(p.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                iv.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(iv) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
                if (loader != null) loader.loadImage(i, urls.get(i), (ImageView) h.itemView);
            }
            @Override public int getItemCount() { return urls.size(); }
        });
        root.addView(pager);
        TextView indicator = label(root, Gravity.CENTER_HORIZONTAL), save = label(root, Gravity.END);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int i) { indicator.setText((i + 1) + "/" + urls.size()); }
        });
        pager.setCurrentItem(position, false);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
        save.setText("Save");
        save.setVisibility(showSave ? VISIBLE : GONE);
        save.setOnClickListener(v -> { // the picture on screen, into the phone's gallery
            RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
            Drawable d = h == null ? null : ((ImageView) h.itemView).getDrawable();
            String uri = d instanceof BitmapDrawable ? MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    ((BitmapDrawable) d).getBitmap(), "image_" + System.currentTimeMillis(), null) : null;
            Toast.makeText(getContext(), uri != null ? "Saved" : "Not saved", Toast.LENGTH_SHORT).show();
        });
        return root;
    }

    private TextView label(FrameLayout root, int gravity) {
        TextView t = new TextView(getContext());
        t.setTextColor(0xFFFFFFFF);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p * 2);
        root.addView(t, new LayoutParams(-2, -2, Gravity.BOTTOM | gravity));
        return t;
    }
}
