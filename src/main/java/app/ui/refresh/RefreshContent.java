/*
 * Declares the contract for the scrollable content inside a pull-to-refresh layout. It exposes the
 * content's views, accepts a scroll-boundary decider, follows offset changes and touch events,
 * supplies scroll-animator listeners, and is attached to a RefreshKernel together with optional
 * fixed header and footer views.
 */
package app.ui.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface RefreshContent {

    @NonNull
    View getView();

    @NonNull
    View getScrollableView();

    void setScrollBoundary(ScrollBoundaryDecider dragBoundary);

    void onScrollOffset(int offset, int headerHeight, int extendHeight);

    void onTouchEvent(MotionEvent e);

    ValueAnimator.AnimatorUpdateListener createScrollAnimator(int offset);

    boolean isEnableRefresh();

    boolean canLoadMore();

    void setEnableLoadMore(boolean noMoreData);

    void onAttachKernel(RefreshKernel refreshKernel, View fixedHeader, View fixedFooter);
}
