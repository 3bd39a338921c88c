package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for RxHttp's TypeParser (com.github.liujingxing.rxhttp:rxhttp): a parser that knows
 * the types it parses to, given, or taken from the subclass's type argument.
 */
public abstract class TypeParser<T> implements Parser<T> {

    protected Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        types = new Type[]{((ParameterizedType) superclass).getActualTypeArguments()[0]};
    }

    public TypeParser(Type... types) {
        this.types = types;
    }
}
