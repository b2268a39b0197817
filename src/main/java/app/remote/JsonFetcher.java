package app.remote;

import android.annotation.SuppressLint;

import com.master44.goldendragon.AnswerActivity;

import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class JsonFetcher implements Callable<String> {
    public final AnswerActivity activity;

    public JsonFetcher(AnswerActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"CheckResult"})
    @Override
    public String call() throws IOException {
        final Request request = new Request.Builder()
                .url("https://gist.example/raw/GoldenPrincessJSON")
                .build();
        final ResponseBody body = activity.httpClient.newCall(request).execute().body();
        Objects.requireNonNull(body);
        final String json = body.string();
        System.out.println(json);
        return json;
    }
}
