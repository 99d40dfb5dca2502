/*
 * Application class that sets up app-wide services when the process starts. Its constructor
 * registers default pull-to-refresh header and footer factories with SmartRefreshLayout. onCreate
 * first configures the shared initializer with the login screen, an error handler, timeout, retry
 * count and request factory, then initialises the HTTP manager. It then branches on the stored
 * user-agreement flag before registering activity callbacks and a connectivity monitor. The flag
 * is read from preferences once, lazily, and then cached.
 */
package com.alneza.anchor.ui.app;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.network.LoginFactory;
import com.alneza.anchor.network.RxHttpManager;
import com.alneza.anchor.ui.login.LoginActivity;
import com.zt.commonlib.base.BaseApplication;
import com.zt.commonlib.base.DefaultErrorHandler;

import ext.Empty;
import ext.OutcomeValue;
import ext.ResultState;

import config.InitConfig;

import monitor.ConnectivityListener;
import monitor.ConnectivityMonitor;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import prefs.PrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import startup.AppInitializer;

public final class App extends BaseApplication {

    /**
     * Kotlin's lazy reads the preference on the first getValue and caches it, so a flag stored
     * later in this process is not seen by isUserAgreed.
     */
    public final Lazy<Boolean> userAgreementState = LazyKt.lazy(() -> App.readUserAgreementState());

    public static final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new MaterialHeader(context);
    }

    public static final RefreshFooter createRefreshFooter( Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20.0f);
    }

    public static final boolean readUserAgreementState() {
        return PrefsHelper.getBoolean("key_user_agreement");
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    public final boolean isUserAgreed() {
        return userAgreementState.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        AppInitializer initializer = AppInitializer.INSTANCE;
        InitConfig config = new InitConfig();
        config.setLoginActivity(LoginActivity.class);
        config.setErrorHandler(new DefaultErrorHandler());
        // One boxed value, 2, serves as both the default timeout and the retry count.
        Integer value = 2;
        config.setDefaultTimeout(value);
        config.setRetryCount(value);
        config.setRequestFactory(new LoginFactory());
        initializer.init(config);
        
        // Runs only after the initializer has received its full config.
        RxHttpManager.INSTANCE.init(this);
        // The init path depends on whether the user agreement was accepted
        ResultState state;
        // Agreed: the agreed path runs at once and state wraps Unit; not agreed: state is Empty,
        // which leads to onUserNotAgreed below.
        if (this.isUserAgreed()) {
            onUserAgreed();
            state = new OutcomeValue<>(Unit.INSTANCE);
        } else {
            state = Empty.INSTANCE;
        }
        // The value branch reads Unit and discards it, so only the Empty case triggers further
        // work here.
        if (state instanceof OutcomeValue) {
            ((OutcomeValue<?>) state).getValue();
        } else if (state instanceof Empty) {
            onUserNotAgreed();
        }
        registerLifecycleCallbacks();
        // The monitor is initialised before its listener is attached, so the listener is set on an
        // already prepared instance.
        ConnectivityMonitor.getInstance().init(this, 3);
        ConnectivityMonitor.getInstance().setListener(new ConnectivityListener(this));
    }

    /**
     * Static creators set here, before onCreate, apply to every SmartRefreshLayout built
     * afterwards without its own header or footer.
     */
    public App() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> App.createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> App.createRefreshFooter( context, layout));
    }
}
