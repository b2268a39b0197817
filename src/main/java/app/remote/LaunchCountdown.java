package app.remote;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import app.remote.task.PendingResult;

import com.appsflyer.AppsFlyerLib;
import com.master44.goldendragon.GoldenDragonActivity;
import com.master44.goldendragon.MainActivity;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class LaunchCountdown extends CountDownTimer {
    public final GoldenDragonActivity activity;
    public final PendingResult link;

    public LaunchCountdown(final GoldenDragonActivity activity, final long millisInFuture, final long countDownInterval, final PendingResult link) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onFinish() {
        if (!activity.pageLoaded) {
            activity.loadingGif.setVisibility(View.INVISIBLE);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onTick(final long milliSec) {
        try {
            if (!link.isReady() || activity.homeUrl == null || activity.pageLoaded) {
                return;
            }
            if (activity.advertisingId.equals(d.a.a.a_2.a(-45547286793842L))) {
                activity.advertisingId = UUID.randomUUID().toString();
            }
            activity.linkQuery = link.getResult();
            activity.pageLoaded = true;
            final StringBuilder stringBuilder = new StringBuilder();
            if (activity.linkQuery.startsWith(d.a.a.a_2.a(-45551581761138L))) {
                activity.linkQuery = activity.linkQuery.replaceFirst(d.a.a.a_2.a(-45560171695730L), d.a.a.a_2.a(-45534401891954L));
            }
            stringBuilder.append(activity.homeUrl).append(d.a.a.a_2.a(-45538696859250L)).append(activity.linkQuery).append(d.a.a.a_2.a(-45512927055474L)).append(activity.advertisingId).append(d.a.a.a_2.a(-45508632088178L)).append(d.a.a.a_2.a(-45620301237874L)).append(AppsFlyerLib.getInstance().getAppsFlyerUID(activity.getApplicationContext()));
            new KeyboardInsetHandler(activity, activity.webView).register();
            activity.homeUrl = stringBuilder.toString();
            Log.d(d.a.a.a_2.a(-45594531434098L), d.a.a.a_2.a(-45577351564914L) + activity.homeUrl);
            activity.loadingGif.setVisibility(View.INVISIBLE);
            activity.webView.loadUrl(activity.homeUrl);
            activity.prefs.edit().putString(d.a.a.a_2.a(-45487157251698L), activity.homeUrl).apply();
            activity.homeUrl = null;
        } catch (final InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
    }
}
