/*
 * Opens a WebView screen and starts two lines of work at once. The query of the launching link is
 * decoded into a future and passed, with a 15000 ms and a 500 ms value, to a countdown. A remote
 * config is fetched on the io scheduler, read, filtered, decrypted, parsed as JSON and handed to
 * onConfig. onConfig keeps the share and support URLs, then publishes homeUrl from a new thread
 * once a startup task has run.
 */
package com.master44.goldendragon;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.remote.AesDecryptor;
import app.remote.ConfigFetcher;
import app.remote.DownloadHandler;
import app.remote.ErrorHandler;
import app.remote.JsonConsumer;
import app.remote.LaunchCountdown;
import app.remote.NotPrefixFilter;
import app.remote.ResponseBodyReader;
import app.remote.StartupTask;
import app.remote.UrlDecoder;
import app.remote.task.PendingResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoldenDragonActivity extends Activity {
    public boolean pageLoaded;
    public View loadingGif;
    public WebView webView;
    public SharedPreferences prefs;
    public volatile String homeUrl; // set off the main thread once advertisingId is set
    public String advertisingId;
    public String linkQuery;
    public String shareUrl;
    public String supportUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_dragon);
        loadingGif = findViewById(R.id.loadingGif);
        webView = findViewById(R.id.webView);
        webView.setDownloadListener(new DownloadHandler(this));
        prefs = getSharedPreferences("dragon", MODE_PRIVATE);

        // the decoded query of the link that opened the app, "" without one
        final Future<String> link = Observable.just(String.valueOf(getIntent().getData()))
                .map(Pattern.compile("[?](.*)")::matcher)
                .filter(Matcher::find)
                .map(UrlDecoder.INSTANCE)
                .first("")
                .toFuture();
        // The link future is already complete here, because Observable.just emits synchronously on
        // subscription. It holds the decoded query, "" when the data has no '?' (a null Uri
        // becomes the text "null"), or the decoder's exception, which PendingResult.getResult
        // rethrows as ExecutionException.
        new LaunchCountdown(this, 15000L, 500L, new PendingResult(link)).start();

        // Failures in this chain go to ErrorHandler. A body the filter rejects leaves the Maybe
        // empty, so neither onConfig nor the error handler runs for it.
        Single.fromCallable(new ConfigFetcher(RemoteConnect.instance))
                .subscribeOn(Schedulers.io())
                .map(ResponseBodyReader.INSTANCE)
                .filter(NotPrefixFilter.INSTANCE)
                .map(AesDecryptor.INSTANCE)
                .map(JSONObject::new)
                .doOnSuccess(JsonConsumer.INSTANCE)
                .subscribe(this::onConfig, new ErrorHandler(RemoteConnect.instance));
    }

    /**
     * Runs on the io thread that delivered the config, since the chain has no observeOn; optString
     * gives "" for a missing key.
     */
    public void onConfig(final JSONObject config) {
        shareUrl = config.optString("shareUrl");
        supportUrl = config.optString("supportUrl");
        final String home = config.optString("homeUrl");
        // homeUrl is written only after StartupTask.run returns, so through the volatile write any
        // thread that sees a non-null homeUrl also sees what that task stored.
        new Thread(() -> {
            new StartupTask(this).run();
            homeUrl = home;
        }).start();
    }
}
