/*
 * Builds the single OkHttpClient and RxHttp setup; init must run with the Application before any
 * request. It wires a file-backed cookie store, timeouts, a header interceptor, a response cache
 * and the FastJson converter. It then registers a hook that adds device, language, app version,
 * user and session parameters to each request as it is assembled.
 */
package com.alneza.anchor.network;

import android.app.Application;

import config.AppConfig;

import helper.AppHelper;
import helper.LangHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.annotation.Converter;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.Param;

import storage.FileHelper;
import prefs.PrefsHelper;

/**
 * RxHttp 配置集中管理
 */
public final class RxHttpManager {

    public static final RxHttpManager INSTANCE = new RxHttpManager();

    /**
     * Registered by name through RxHttp's annotation, and also set as the default converter in
     * init.
     */
    @Converter(name = "FastJsonConverter")
    @JvmField
    public static final IConverter fastJsonConverter = FastJsonConverter.create();

    private RxHttpManager() {
    }

    public void init(Application context) {
        // Cookie配置
        File externalCacheDir = new File(FileHelper.getCacheDir(context), "RxHttpCookie");
        // Connects and reads time out after 30 seconds and writes after 60; OkHttp retries failed
        // connections.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(externalCacheDir))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                // 拦截器
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Setting Accept-Encoding to identity asks the server for an uncompressed
                        // body, and because the header is set explicitly OkHttp does not add its
                        // own gzip handling.
                        Request originalRequest = chain.request();
                        // 请求头 Accept-Encoding 设为 identity
                        Request newRequest = originalRequest.newBuilder()
                                .header("Accept-Encoding", "identity")
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();

        // The response cache sits under the external cache dir, apart from the cookie folder. 100L
        // * 1024 * 1024 = 104,857,600 bytes, and the mode reads the cache only when the network
        // request fails.
        File cacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");
        RxHttpPlugins rxHttpPlugins = RxHttpPlugins.init(client)
                .setDebug(false, true, 2)
                .setCache(cacheDir, 100L * 1024 * 1024, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .setConverter(fastJsonConverter);

        Function1<Param<?>, Unit> paramKt = new Function1<Param<?>, Unit>() {
            @Override
            public Unit invoke(Param<?> param) {
                // These values are read on every assembly, not once in init, so login or language
                // changes reach the next request.
                String device = AppConfig.deviceType;
                String version = AppHelper.getVersionName();
                long userId = PrefsHelper.INSTANCE.getLong("userId", -1L);
                // -1 means no stored user: an id of 42 is sent as "42" and a missing one as an
                // empty string.
                String userIds = userId != -1 ? String.valueOf(userId) : "";
                String sessionId = PrefsHelper.INSTANCE.getString("sessionId", "");
                String language = LangHelper.getLanguage();
                language = language != null ? language : "";
                param
                        .add("pfDevice", device)
                        .add("pfLang", language)
                        .add("pfAppVersion", version)
                        .add("userId", userIds)
                        .add("pfAppType", 3003)
                        .add("sessionId", sessionId).add("oemInstitutionNo", "290880");
                return Unit.INSTANCE;
            }
        };
        rxHttpPlugins.setOnParamAssembly(p -> paramKt.invoke(p));
    }
}
