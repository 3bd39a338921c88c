package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Stand-in for RxHttp's Parser (com.github.liujingxing.rxhttp:rxhttp): a response to a value. */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
