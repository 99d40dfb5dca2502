/*
 * A bottom popup offering camera, album and cancel buttons. Tapping camera or album runs the
 * matching callback, if one was given, and then dismisses the popup; cancel only dismisses.
 */
package com.zt.commonlib.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.zt.commonlib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * 拍照或者从相册取照片
 */
public final class CommDialogTakePhoto extends BottomPopupView {

    /**
     * Either callback may be null, in which case its button only closes the popup.
     */
    @Nullable
    public final Function0<Unit> cameraCallback;
    @Nullable
    public final Function0<Unit> albumCallback;

    public CommDialogTakePhoto(@NonNull Context context,
                               @Nullable Function0<Unit> camera,
                               @Nullable Function0<Unit> album) {
        super(context);
        this.cameraCallback = camera;
        this.albumCallback = album;
    }

    /**
     * Each button is looked up in the popup's layout on first access and cached; the first access
     * happens in onCreate, after super.onCreate.
     */
    @NonNull
    public final Lazy btnCamera =
            LazyKt.lazy(() -> (TextView) findViewById(R.id.item_popupwindows_camera));
    @NonNull
    public final Lazy btnAlbum =
            LazyKt.lazy(() -> (TextView) findViewById(R.id.item_popupwindows_photo));
    @NonNull
    public final Lazy btnCancel =
            LazyKt.lazy(() -> (TextView) findViewById(R.id.item_popupwindows_cancel));

    private TextView getBtnCamera() {
        return (TextView) btnCamera.getValue();
    }

    private TextView getBtnAlbum() {
        return (TextView) btnAlbum.getValue();
    }

    private TextView getBtnCancel() {
        return (TextView) btnCancel.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.comm_dialog_take_photo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //拍照
        getBtnCamera().setOnClickListener((v) -> {
            if (cameraCallback != null) cameraCallback.invoke();
            // The callback runs before dismiss, so it runs while the popup is still showing.
            dismiss();
        });

        //相册选择照片
        getBtnAlbum().setOnClickListener((v) -> {
            if (albumCallback != null) albumCallback.invoke();
            dismiss();
        });

        //取消
        getBtnCancel().setOnClickListener((v) -> dismiss());
    }

    @Nullable
    public final Function0<Unit> getAlbum() {
        return albumCallback;
    }

    @Nullable
    public final Function0<Unit> getCamera() {
        return cameraCallback;
    }

    /**
     * Bit 2 of defaults replaces camera with null and bit 4 replaces album. For example, defaults
     * 6 builds a popup with neither callback. The marker is ignored.
     */
    public CommDialogTakePhoto(Context context, Function0 camera, Function0 album, int defaults, DefaultConstructorMarker marker) {
        this(context, (defaults & 2) != 0 ? null : camera, (defaults & 4) != 0 ? null : album);
    }
}
