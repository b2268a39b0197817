package app.remote;

import android.content.Context;

import app.remote.task.ResultLoader;
import app.remote.task.SharedResult;

import c.e.c3;

import com.master44.goldendragon.GoldenDragonActivity;
import com.master44.goldendragon.RemoteConnect;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final GoldenDragonActivity activity;

    public StartupTask(GoldenDragonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        c.b.a0.n.a(RemoteConnect.instance, null);
        try {
            c3.g = 7;
            c3.f = 1;
            c3.A(activity);
            c3.Q(activity.shareUrl);
            c.b.i.c_4 = activity.supportUrl;
            c.b.i.m(true);
            c.b.i.k(activity.getApplicationContext());
            c.b.i.p = Boolean.TRUE;
            final Context applicationContext = activity.getApplicationContext();
            // wait up to ten seconds for the background result
            SharedResult.latch = new CountDownLatch(1);
            new Thread(new ResultLoader(applicationContext)).start();
            SharedResult.latch.await(10L, TimeUnit.SECONDS);
            activity.advertisingId = SharedResult.result;
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }
}
