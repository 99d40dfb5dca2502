package com.alneza.anchor.network.url;

import bp.b_2;
import bp.c_2;

/**
 * These are compile-time constants, so changing a host means rebuilding every class that inlines
 * them.
 */
public final class Url {
    @b_2
    public static final String BASE_URL = "https://www.app-host.example/";
    @c_2(name = "WebUrl")
    public static final String WEB_URL = "https://www.app-host.example/";

    @c_2(name = "UploadUrl")
    public static final String UPLOAD_URL = "https://img.upload-host.example/";

    public static final Url INSTANCE = new Url();

    private Url() {}
}
