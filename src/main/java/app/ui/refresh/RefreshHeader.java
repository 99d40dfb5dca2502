/*
 * Declares the callbacks a refresh header receives through a pull cycle: setup with the kernel and
 * height limits, progress while moving, release, animation start, finish and state changes. It
 * also supplies the header's view, spinner style and tint colours. Every member except getView,
 * getSpinnerStyle and isSupportHorizontalDrag carries a Restriction annotation limiting it to
 * library, library-group and subclass scopes.
 */
package app.ui.refresh;

import android.view.View;

import annotation.ColorValue;
import androidx.annotation.NonNull;
import annotation.Restriction;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface RefreshHeader extends RefreshComponent {

    /**
     * The kernel passed in here gives the header access to the host operations declared on
     * RefreshKernel.
     */
    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int extendHeight, int maxDragHeight);

    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    void onMoving(float percent, int offset, int headerHeight);

    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    void onReleased(boolean success, float percent,int offset,  int headerHeight, int extendHeight);

    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, int oldState, int newState);

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * Varargs, so callers may pass any number of colours, including none.
     */
    @Restriction({Restriction.Scope.LIBRARY, Restriction.Scope.LIBRARY_GROUP, Restriction.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorValue int... primaryColors);

    boolean isSupportHorizontalDrag();
}
