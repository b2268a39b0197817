package app.remote;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.master44.goldendragon.RemoteConnect;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigFetcher implements Callable<Response> {

    public final RemoteConnect remoteConnect;

    public ConfigFetcher(final RemoteConnect remoteConnect) {
        this.remoteConnect = remoteConnect;
    }

    @SuppressLint({"CheckResult"})
    @NonNull
    @Override
    public final Response call() throws IOException {
        final Request request = new Request.Builder().url(d.a.a.a_2.a(-49661865463410L)).build();
        return remoteConnect.httpClient.newCall(request).execute();
    }
}
