/*
 * Concrete binding for the web view layout. It looks up its five id'd views in a single walk of
 * the tree and tracks one dirty bit. The two-argument constructor runs mapBindings over six slots.
 * The array constructor then casts the slots into the base-class fields and keeps slot 0 as
 * rootLayout. With no includes, variables or expressions, invalidation just sets the bit and
 * requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.anchor.R;

public class ActivitySystemWebviewBindingImpl extends ActivitySystemWebviewBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // There are no included layouts, so the walk maps only the root and the ids below.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appBar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.btn_close, 3);
        VIEWS_WITH_IDS.put(R.id.toolbarTitle, 4);
        VIEWS_WITH_IDS.put(R.id.webview, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySystemWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the root LinearLayout, and slots 1 to 5 follow the numbers put in
        // VIEWS_WITH_IDS. For example, R.id.webview is 5, so bindings[5] becomes webview.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivitySystemWebviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (AppBarLayout) bindings[1]
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            , (WebView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Starts with a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This layout binds nothing, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
