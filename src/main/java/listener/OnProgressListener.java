package listener;

/**
 * Told how far an image load has got (ImageLoadOptions carries one).
 */
public interface OnProgressListener {
    /**
     * @param percent 0 to 100
     * @param isDone true once the image is loaded or has failed
     */
    void onProgress(int percent, boolean isDone);
}
