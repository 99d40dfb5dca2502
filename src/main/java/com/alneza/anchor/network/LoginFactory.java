/*
 * Implements the shared LoginHandler hooks for clearing stored login data and sending the user to
 * a login screen. login() needs a foreground activity to launch from. It takes the login class
 * from the registry, or LoginActivity when none is registered, and starts it only when no instance
 * is already in the back stack.
 */
package com.alneza.anchor.network;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alneza.anchor.config.UserConfigKt;
import com.alneza.anchor.ui.login.LoginActivity;
import com.zt.commonlib.base.LoginHandler;

import registry.ActivityRegistry;

/**
 * 帮助类 启动登陆界面
 */
public final class LoginFactory implements LoginHandler {

    @Override
    public boolean clearUserInfo() {
        UserConfigKt.clearLoginInfo();
        LogUtils.d("User info cleared");
        return true;
    }

    @Override
    public boolean login() {
        Activity top = ActivityUtils.getTopActivity();
        // Without a top activity there is nothing to start from, so the call reports false.
        if (top == null) return false;
        Class<? extends Activity> clazz = ActivityRegistry.INSTANCE.get().getLoginActivity();
        Class<? extends Activity> realLoginClass = clazz != null ? clazz : LoginActivity.class;
        if (!ActivityUtils.isActivityExistsInStack(realLoginClass)) {
            LogUtils.d("Launching " + realLoginClass.getSimpleName() + " from " + top.getClass().getSimpleName());
            // Every open activity is finished first, leaving the login screen as the only one.
            // true is returned whether or not a launch happened.
            ActivityUtils.finishAllActivities();
            Intent intent = new Intent(top, realLoginClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            top.startActivity(intent);
        } else {
            LogUtils.d(realLoginClass.getSimpleName() + " already exists in stack, skipping launch");
        }
        return true;
    }
}
