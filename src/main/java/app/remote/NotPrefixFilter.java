package app.remote;

import io.reactivex.rxjava3.functions.Predicate;

public final class NotPrefixFilter implements Predicate<String> {

    public static final NotPrefixFilter INSTANCE = new NotPrefixFilter();

    @Override
    public final boolean test(final String url) {
        return !url.startsWith(d.a.a.a_2.a(-49653275528818L));
    }
}
