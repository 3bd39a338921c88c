/*
 * Turns an RxHttp response into the payload of a DeepalClubResponse envelope, whose type argument
 * is the first entry of the parser's types array. On success it returns the envelope's data. A
 * String parser with null data gets the result code instead. Any other outcome ends in a
 * RuntimeException that wraps a ParseException.
 */
package com.bravorio.meta.wallpaper.http;

import com.bravorio.meta.wallpaper.bean.DeepalClubResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;

import okhttp3.Response;

import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class DeepalClubResponseParser<T> extends TypeParser<T> {
    @Override
    public T onParse(Response response) throws IOException {
        DeepalClubResponse<T> deepalClubResponse = Converter.convertTo(response, DeepalClubResponse.class, types);
        T data = deepalClubResponse.getData();
        // For example, a String parser reading a successful envelope whose data is null returns
        // that envelope's result code cast to T, not null.
        if (data == null && types[0] == String.class) {
            data = (T) deepalClubResponse.getResult_code();
        }
        if (deepalClubResponse.isSuccess()) {
            return data;
        }
        // The checked ParseException is wrapped so that onParse keeps declaring only IOException.
        // A non-success envelope reaches the caller as an unchecked exception, never as a return
        // value.
        try {
            throw new ParseException("json解析错误", 300);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 此构造函数默认了解析的参数是子类的类型
     */
    protected DeepalClubResponseParser() {
        super();
    }

    /**
     * 自定义解析的参数类型
     *
     * @param type 解析的参数类型type
     */
    public DeepalClubResponseParser(Type type) {
        super(type);
    }
}
