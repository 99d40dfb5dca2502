/*
 * Fills a nineteen-slot array from the main screen's layout, passes the views to the base
 * constructor and keeps only a dirty flag of its own. The flow is inflate, mapBindings, the array
 * constructor, then invalidateAll and requestRebind; the later executeBindings clears the flag and
 * sets no view, so the first pass and every one after it only reset state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Binds a layout of eighteen id-tagged views, which are handed to the parent constructor. It has
 * no variables and no included layouts, so dirtyFlags is its only state.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null, so mapBindings fills slots only from the root and viewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keyed by view id, valued by slot index in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so the
        // ids fill slots 1 to 18.
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indices the constructor below reads; swapping two
        // ids would hand the wrong view to a base field or fail its cast.
        viewsWithIds.put(R.id.layout_video, 1);
        viewsWithIds.put(R.id.top_layout, 2);
        viewsWithIds.put(R.id.playerView, 3);
        viewsWithIds.put(R.id.iv_video_thumbnail, 4);
        viewsWithIds.put(R.id.btn_player, 5);
        viewsWithIds.put(R.id.progress_loading, 6);
        viewsWithIds.put(R.id.layout_text_creation, 7);
        viewsWithIds.put(R.id.tv_text_hint, 8);
        viewsWithIds.put(R.id.tv_text_content, 9);
        viewsWithIds.put(R.id.select_layout, 10);
        viewsWithIds.put(R.id.btn_select_video, 11);
        viewsWithIds.put(R.id.iv_select_video, 12);
        viewsWithIds.put(R.id.btn_select_voice, 13);
        viewsWithIds.put(R.id.iv_sound_type, 14);
        viewsWithIds.put(R.id.tv_sound_type, 15);
        viewsWithIds.put(R.id.layout_bottom, 16);
        viewsWithIds.put(R.id.btn_craft, 17);
        viewsWithIds.put(R.id.iv_mine, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Inflation entry: mapBindings walks root once and hands the filled array to the constructor
     * below.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root at 0 plus 18 tagged views at 1..18. Adding a view id means raising
        // this count with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    /**
     * Each cast must match the view class the layout declares at that slot, or a
     * ClassCastException is thrown; slot 3 must be an exoplayer2 PlayerView and slot 2 a CardView.
     */
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never has a field to handle.
        // Views go in the parent's parameter order, not slot order: bindings[17] comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // rootLayout is slot 0. Its tag is cleared, and then setRootTag stores this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of dirtyFlags
        // becomes the single 0x1 bit before the first rebind.
        invalidateAll();
    }

    /**
     * Marks everything dirty with one bit and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under this lock, so invalidate and execute cannot
        // interleave on it.
        synchronized(this) {
            // One bit is enough since nothing finer is tracked.
            dirtyFlags = 0x1L;
        }
        // Schedules the pending bindings for a later pass instead of running them here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so only this flag is checked.
        return false;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is reported as set, though nothing is stored; the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Runs when the scheduled rebind fires; it touches no view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables, so execution only clears the flags. hasPendingBindings then
            // stays false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
