/*
 * Holds a single url string, which is null until setUrl runs.
 */
package com.alneza.anchor.network;

/**
 * 上传文件的访问地址
 */
public final class ResourceUrl {
    private String url;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
