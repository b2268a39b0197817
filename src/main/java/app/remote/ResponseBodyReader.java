package app.remote;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Objects;

public final class ResponseBodyReader implements Function<Response, String> {
    public static final ResponseBodyReader INSTANCE = new ResponseBodyReader();

    @Override
    public final String apply(final Response response) throws IOException {
        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        return body.string();
    }
}
