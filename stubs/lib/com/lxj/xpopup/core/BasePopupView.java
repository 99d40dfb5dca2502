// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.core;
import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.activity.*;
import androidx.annotation.NonNull;
import androidx.lifecycle.*;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * show() adds the popup, full size over a dim backdrop, to its activity's decor view; its content
 * (getImplLayoutId() inflated, onCreate() run, both once) sits centred or at the bottom. Backdrop
 * taps and the back key dismiss it as popupInfo allows. Its lifecycle is resumed while shown,
 * stopped when dismissed and destroyed with the activity.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Activity host;
    /** shown: attached to the window; showing: from show() until dismiss(), as XPopup counts it, before onCreate() runs. */
    private boolean shown, showing;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() { if (popupInfo.isDismissOnBackPressed) dismiss(); }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> { if (popupInfo.isDismissOnTouchOutside) dismiss(); });
    }

    protected int getImplLayoutId() { return 0; }
    protected void onCreate() { }
    /** The content's height cap in px; 0: none. */
    protected int getMaxHeight() { return 0; }
    int contentGravity() { return Gravity.CENTER; }
    int contentMaxWidth() { return 0; }

    protected View createContent(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
    public boolean isShow() { return showing; }
    public boolean isDismiss() { return !showing; }

    public BasePopupView show() {
        showing = true;
        if (host == null) {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            host = c instanceof Activity ? (Activity) c : ActivityUtils.getTopActivity();
            if (host == null) { showing = false; return this; }
            FrameLayout box = new FrameLayout(getContext()) {
                @Override protected void onMeasure(int w, int h) {
                    int mw = contentMaxWidth(), mh = getMaxHeight();
                    if (mw > 0 && MeasureSpec.getSize(w) > mw) w = MeasureSpec.makeMeasureSpec(mw, MeasureSpec.getMode(w));
                    if (mh > 0 && MeasureSpec.getSize(h) > mh) h = MeasureSpec.makeMeasureSpec(mh, MeasureSpec.AT_MOST);
                    super.onMeasure(w, h);
                }
            };
            box.setClickable(true);
            box.addView(createContent(box));
            int g = contentGravity();
            addView(box, new LayoutParams(g == Gravity.CENTER ? -2 : -1, g == Gravity.FILL ? -1 : -2, g));
            if (host instanceof LifecycleOwner) ((LifecycleOwner) host).getLifecycle().addObserver((LifecycleEventObserver) (o, e) -> {
                if (e == Lifecycle.Event.ON_DESTROY) { dismiss(); lifecycle.handleLifecycleEvent(e); }
            });
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        if (shown || host.isFinishing() || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) { showing = shown; return this; }
        ((ViewGroup) host.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(-1, -1));
        if (host instanceof ComponentActivity) ((ComponentActivity) host).getOnBackPressedDispatcher().addCallback(back);
        shown = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return this;
    }

    public void dismiss() {
        showing = false;
        if (!shown) return;
        shown = false;
        // Showing and dismissing are immediate in this stub, while XPopup animates both and
        // removes the view only after its dismiss animation has ended.
        back.remove();
        ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
