/*
 * Static slots that carry the advertising id from ResultLoader to whatever awaits the latch.
 */
package app.remote.task;

import java.util.concurrent.CountDownLatch;

public final class SharedResult {
    public static CountDownLatch latch;
    public static String result;
}
