// Stand-in for the rxhttp library (not the library's code): the request parameters seen by RxHttpPlugins' onParamAssembly hook.
package rxhttp.wrapper.param;

public interface Param<P extends Param<P>> {
    /** Adds a parameter; a null value is left out of the request. */
    P add(String key, Object value);
}
