/*
 * Converts each HTTP body into a Response wrapper and returns its data field; the parser is
 * registered with RxHttp as "Response", with List as a wrapper type. Only code 1 with non-null
 * data succeeds. Any other reply becomes a ParseException carrying the code as a string and the
 * server message.
 */
package com.alneza.anchor.network;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

@Parser(name = "Response", wrappers = {List.class})
public class ResponseParser<T> extends TypeParser<T> {

    public ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        Response<T> data = Converter.convertTo(response, Response.class, types);//获取Response对象
        T t = data.getData();//获取data字段
        // When data is null and the requested type is String, the message takes its place, so a
        // code 1 reply that has only a message still succeeds.
        if (t == null) {
            if (types[0] == String.class)
                t = (T) data.getMessage();
        }
        if (data.getCode() == 1 && t != null) {
            return t;
        } else {
            throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
        }
    }

}
