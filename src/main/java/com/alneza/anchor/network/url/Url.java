/*
 * Holds the network base addresses; RxHttp's annotations mark BASE_URL as the default domain and
 * register WEB_URL and UPLOAD_URL under the names WebUrl and UploadUrl for requests to select.
 */
package com.alneza.anchor.network.url;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

public final class Url {
    @DefaultDomain
    public static final String BASE_URL = "https://www.app-host.example/";
    @Domain(name = "WebUrl")
    public static final String WEB_URL = "https://www.app-host.example/";

    @Domain(name = "UploadUrl")
    public static final String UPLOAD_URL = "https://img.upload-host.example/";

    public static final Url INSTANCE = new Url();

    private Url() {}
}
