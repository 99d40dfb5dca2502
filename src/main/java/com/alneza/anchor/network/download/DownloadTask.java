/*
 * Mutable record for one queued video download: source url, local paths, linked work id, byte
 * counts, progress and a state code. Two tasks are equal when their urls match, so a hash-based
 * set or map holds at most one task per url, whatever their progress.
 */
package com.alneza.anchor.network.download;

/**
 * 添加视频下载队列的bean
 */
public class DownloadTask {
    private String url;//视频地址
    private String localVideoPath;//本地的videoPath路劲
    private String localPath;//下载之后存本地的路劲
    /**
     * Boxed Long, so it stays null until a work id is set.
     */
    private Long drawWorkId;
    private long currentSize;
    private long totalSize;
    private int progress;
    private int state;
    /**
     * Starts at 2 for every new task until setVideoTime changes it.
     */
    private int videoTime = 2;

    public DownloadTask() {
    }

    public DownloadTask(String url) {
        this.url = url;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public Long getDrawWorkId() {
        return drawWorkId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DownloadTask that = (DownloadTask) o;
        // Only url counts for equality. url must be set before a task is compared or hashed,
        // because both equals and hashCode call methods on it.
        return url.equals(that.url);
    }

    @Override
    public int hashCode() {
        // Matches equals, so tasks can serve as HashMap keys; changing url after insertion leaves
        // the entry filed under its old hash.
        return url.hashCode();
    }
}
