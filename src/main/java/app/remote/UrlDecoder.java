package app.remote;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

public final class UrlDecoder implements Function<Matcher, String> {

    public static final UrlDecoder INSTANCE = new UrlDecoder();
    @NonNull
    @Override
    public final String apply(@NonNull final Matcher matcher) throws UnsupportedEncodingException {
        return URLDecoder.decode(matcher.group(1), StandardCharsets.UTF_8.name());
    }

}
