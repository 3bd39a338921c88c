package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Stand-in for RxHttp's generated RxHttpJsonParam: a POST whose body is one JSON object. */
public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private final JsonObject json = new JsonObject();

    RxHttpJsonParam(String url) {
        super(url);
    }

    @Override
    public RxHttpJsonParam add(String key, Object value) {
        json.add(key, GSON.toJsonTree(value));
        return this;
    }

    public RxHttpJsonParam addAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            json.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        return RequestBody.create(GSON.toJson(json), JSON);
    }
}
