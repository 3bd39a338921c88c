package rxhttp.wrapper.param;

import com.bravorio.meta.wallpaper.http.DeepalClubResponseParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.Converter;

/**
 * Stand-in for RxHttp's RxHttp class (com.github.liujingxing.rxhttp), which rxhttp-compiler
 * generates for each app: POST form and JSON requests made with OkHttp when subscribed (on the
 * IO scheduler, as RxHttp does), the body parsed with Gson; and the toObservableXxx methods the
 * compiler generates for the app's parser DeepalClubResponseParser (name "DeepalClubResponse",
 * wrapper List).
 */
public abstract class RxHttp<R extends RxHttp<R>> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    protected final String url;

    protected RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(format(url, formatArgs));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(format(url, formatArgs));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public abstract R add(String key, Object value);

    protected abstract RequestBody buildBody();

    public <T> Observable<T> toObservable(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(buildBody()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return toObservable(response -> Converter.convert(response, type));
    }

    public Observable<String> toObservableString() {
        return toObservable(String.class);
    }

    public <T> Observable<T> toObservableDeepalClubResponse(Class<T> type) {
        return toObservable(new DeepalClubResponseParser<T>(type));
    }

    public <T> Observable<List<T>> toObservableDeepalClubResponseList(Class<T> type) {
        return toObservable(new DeepalClubResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }
}
