/*
 * Activity lifecycle observer, registered by the application, whose only effect is making each
 * activity's status bar transparent; every other callback is empty.
 */
package com.alneza.anchor.ui.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs on each start, including returns from the background, so the transparent status bar
        // is reapplied every time an activity becomes visible.
        StatusBarUtil.setTransparent(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
