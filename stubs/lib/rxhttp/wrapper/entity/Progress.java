// Stand-in for the rxhttp library (not the library's code): download progress handed to toDownload's callback.
package rxhttp.wrapper.entity;

public final class Progress {
    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() { return currentSize; }

    /** -1 when unknown, and then getProgress() is -1 too. */
    public long getTotalSize() { return totalSize; }

    public int getProgress() { return totalSize > 0 ? (int) (currentSize * 100 / totalSize) : -1; }
}
