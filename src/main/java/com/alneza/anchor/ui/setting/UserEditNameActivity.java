/*
 * Edits the signed-in user's nickname. After lazy loading, the user info is fetched over the
 * network and its nickname fills the text field. On save, the trimmed field goes to the view
 * model's modifyNickname. Two view model streams close the screen through success dialogs: edited
 * user info leads on to the main screen, while a success message closes only this screen. In both
 * cases finish runs from the dialog callback, not straight after the request.
 */
package com.alneza.anchor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alneza.anchor.R;
import com.alneza.anchor.bean.UserInfo;
import com.alneza.anchor.config.UserConfigKt;
import com.alneza.anchor.ui.main.MainActivity;
import com.alneza.anchor.ui.setting.viewmodel.UserViewModel;
import com.zt.commonlib.base.BaseActivity;

import app.databinding.UserEditNameActivityBinding;

import kotlin.text.StringsKt;

import util.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public final class UserEditNameActivity extends BaseActivity<UserViewModel, UserEditNameActivityBinding> {

    private void loadUserInfo(boolean refresh) {
        // No error callback: the sixth argument is null
        UserConfigKt.configUserInfoByNet(this, LifecycleOwnerKt.getLifecycleScope(this), true, false, this::showUserInfo, null);
    }

    private Unit showUserInfo(UserInfo userInfo) {
        // Each UserInfo delivered replaces the field's current text with its nickname.
        getMBinding().nameEditText.setText(userInfo.getNickName());
        return Unit.INSTANCE;
    }

    private void onLoginSuccess(UserInfo it) {
        // The dialog shows the login-success resource text, not anything from the UserInfo. Its
        // callback opens MainActivity and then finishes this activity, so it is not left beneath
        // the main screen.
        showSuccessMsgDialog(getString(R.string.text_user_login_success), this::openMainAndFinish);
    }

    private Unit openMainAndFinish() {
        MainActivity.start(getMContext());
        finish();
        return Unit.INSTANCE;
    }

    private void onUpdateSuccess(String it) {
        // Here the emitted message itself is the dialog body.
        showSuccessMsgDialog(it, this::finishActivity);
    }

    private Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    private void onSaveClick(View it) {
        // A nickname that is empty after trim is rejected before modifyNickname is called.
        if (StringsKt.trim(getMBinding().nameEditText.getText().toString()).toString().length() == 0) {
            ToastUtils.show(getString(R.string.text_toast_enter_nickname));
            return;
        }
        // The trimmed name is sent, so " abc " becomes "abc".
        getViewModel().modifyNickname(StringsKt.trim(getMBinding().nameEditText.getText().toString()).toString());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_user_edit_name;
    }

    @Override
    public void initData(@Nullable Bundle param1Bundle) {

    }

    @Override
    public void initView(@Nullable Bundle param1Bundle) {
        setTitle(getString(R.string.text_title_edit_nickname));
        getMBinding().saveButton.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initListener(@Nullable Bundle param1Bundle) {
        getViewModel().getEditedUserInfo().observe(this, this::onLoginSuccess);
        // A success message is shown as it arrives, and the screen closes only from that dialog's
        // callback. Error messages get BaseActivity's error dialog, and the screen stays.
        getViewModel().getUiChange().getSuccessMsgEvent().observe(this, this::onUpdateSuccess);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The fetch happens here, after super.lazyLoadData returns, rather than in initData.
        loadUserInfo(false);
    }

    @NonNull
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {

        public Launcher() {
        }

        public final void start(@NonNull Context context) {
            context.startActivity(new Intent(context, UserEditNameActivity.class));
        }
    }
}
