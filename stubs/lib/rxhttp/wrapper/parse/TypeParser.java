// Stand-in for the rxhttp library (not the library's code): a parser that knows the Java type(s) of its result.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected Type[] types;

    /** For an anonymous subclass such as {@code new MyParser<Foo>() {}}: the type comes from its superclass. */
    protected TypeParser() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass().getName() + " has no type argument; pass the Type");
        }
        types = ((ParameterizedType) superType).getActualTypeArguments();
    }

    protected TypeParser(Type type) {
        if (type == null) throw new NullPointerException("type");
        types = new Type[]{type};
    }
}
