package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for RxHttp's Converter (com.github.liujingxing.rxhttp:rxhttp): the body of a
 * successful response read with Gson as rawType&lt;types&gt; (a String type gives the text).
 */
public class Converter {

    private static final Gson GSON = new Gson();

    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        Type type = types == null || types.length == 0 ? rawType
                : TypeToken.getParameterized(rawType, types).getType();
        return convert(response, type);
    }

    @SuppressWarnings("unchecked")
    public static <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + " for "
                    + response.request().url());
        }
        String text = body.string();
        if (type == String.class) {
            return (R) text;
        }
        return GSON.fromJson(text, type);
    }
}
