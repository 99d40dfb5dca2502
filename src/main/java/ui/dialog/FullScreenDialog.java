/*
 * Dialog that cannot be dismissed by the back key or an outside touch and that resizes its window
 * to the full screen, centred, every time it starts. Immersive system-UI flags are applied only
 * when asked for.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        // Theme id 0 lets Dialog fall back to its default dialog theme.
        this(context, 0);
    }

    public FullScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
        disableCancel();
    }

    /**
     * 取消对话框的返回键取消和点击外部取消功能
     */
    public final void disableCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 开启沉浸式全屏模式
     */
    public void setImmersiveMode(boolean isImmersive) {
        // Passing false changes nothing, so flags set earlier stay in place.
        if (isImmersive) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    /**
     * 将窗口尺寸设为屏幕宽高并居中显示
     */
    public void applyFullScreenLayout() {
        // Called from onStart, so the size is reapplied each time the dialog is shown, after its
        // window exists.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 全屏
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        // 居中
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在每次 Dialog 显示时强制应用全屏布局
        applyFullScreenLayout();
    }

    @Override
    public void show() {
        // Adds nothing to Dialog.show; the layout comes from onStart, which show triggers.
        super.show();
    }
}
