// Stand-in for the rxhttp library (not the library's code): the response cache modes this app uses.
package rxhttp.wrapper.cahce;

/**
 * rxhttp's CacheMode also has ONLY_CACHE, NETWORK_SUCCESS_WRITE_CACHE and
 * READ_CACHE_FAILED_REQUEST_NETWORK, which this stub leaves out.
 */
public enum CacheMode {
    /** No cache: every request goes to the network (the default). */
    ONLY_NETWORK,
    /** Network first; a GET whose network call fails (IOException) is answered from the cache if it holds that URL. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
