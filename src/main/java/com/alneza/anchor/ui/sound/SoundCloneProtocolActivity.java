/*
 * Shows the sound clone protocol screen. A click on its content text opens the creation screen and
 * finishes this one, so going back from creation skips the protocol.
 */
package com.alneza.anchor.ui.sound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alneza.anchor.R;
import com.zt.commonlib.base.BaseActivity;
import com.zt.commonlib.base.NoViewModel;

import app.databinding.SoundCloneProtocolBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SoundCloneProtocolActivity extends BaseActivity<NoViewModel, SoundCloneProtocolBinding> {

    public boolean agreed;

    private void onAgreeClick(View it) {
        SoundCloneCreationActivity.start(getMContext());
        finish();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sound_clone_protocol;
    }

    @Override
    public void initData(@Nullable Bundle param1Bundle) {

    }

    @Override
    public void initView(@Nullable Bundle param1Bundle) {
        setTitle(getString(R.string.text_sound_clone));
        // The listener is on contentText, and nothing else in this class starts
        // SoundCloneCreationActivity.
        getMBinding().contentText.setOnClickListener(this::onAgreeClick);
    }

    @Override
    public void initListener(@Nullable Bundle param1Bundle) {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // closeImage is the view that StatusBarUtil lays out under the transparent status bar.
        com.jaeger.library.StatusBarUtil.setTransparentForImageView(getMActivity(), getMBinding().closeImage);
    }

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, SoundCloneProtocolActivity.class));
    }
}
