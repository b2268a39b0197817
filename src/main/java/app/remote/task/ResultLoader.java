/*
 * Looks up the device's advertising id on whichever thread runs it, stores it in SharedResult,
 * then counts down SharedResult.latch, which must already be set, to release any thread waiting on
 * it.
 */
package app.remote.task;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class ResultLoader implements Runnable {
    public final Context context;

    public ResultLoader(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SharedResult.result = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        SharedResult.latch.countDown();
    }
}
