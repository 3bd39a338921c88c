package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/** Stand-in for RxHttp's generated RxHttpFormParam: a form-encoded POST. */
public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {

    private final FormBody.Builder form = new FormBody.Builder();

    RxHttpFormParam(String url) {
        super(url);
    }

    @Override
    public RxHttpFormParam add(String key, Object value) {
        form.add(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        return form.build();
    }
}
