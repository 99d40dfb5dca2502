/*
 * Declares what a refresh component can ask of its host: the refresh layout and content, offset
 * animation, header and footer heights and enablement, the refresh listener, the header view, a
 * no-more-data reset and the drag rate. The setters return a RefreshKernel, so calls can be
 * chained.
 */
package app.ui.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();

    @NonNull
    RefreshContent getRefreshContent();

    ValueAnimator animateOffset(int endOffset);

     RefreshKernel setRefreshHeaderOffset(@NonNull RefreshHeader header, int offset);

     RefreshKernel setHeaderHeight(int height);

     RefreshKernel setRefreshHeaderEnabled(@NonNull RefreshHeader refreshHeader, boolean enabled);

    RefreshKernel setEnableRefresh(boolean enableRefresh);

    RefreshKernel setFooterHeight(int height, boolean animate);

    RefreshKernel setFooterEnabled(@NonNull RefreshHeader footer, boolean enabled);

    RefreshKernel setRefreshListener(@NonNull OnRefreshListener listener);

    RefreshKernel setHeaderView(@NonNull RefreshHeader header);

    RefreshKernel resetNoMoreData();

    RefreshKernel setDragRate(float fraction);
}
