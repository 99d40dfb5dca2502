// Stand-in for the rxhttp library (not the library's code): what its compiler would generate for the app's @Parser(name = "Response") class.
package rxhttp

import io.reactivex.Observable
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The reply's data field as T; the full generic type (e.g. List<Foo>) reaches the parser. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp.toAwaitResponse(): IAwait<T> = toAwait(responseParser(typeOf<T>().javaType))

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp.toObservableResponse(): Observable<T> =
    toObservable(responseParser(typeOf<T>().javaType))

/** The app's parser, found by name so that this stand-in compiles without the app's sources. */
private val responseParserConstructor: Constructor<*> by lazy {
    Class.forName("com.alneza.anchor.network.ResponseParser", true, RxHttp::class.java.classLoader)
        .getConstructor(Type::class.java)
}

/** new com.alneza.anchor.network.ResponseParser<T>(type) */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> responseParser(type: Type): Parser<T> = responseParserConstructor.newInstance(type) as Parser<T>
