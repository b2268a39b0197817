// Stand-in for the push-notification SDK: it sends nothing and keeps what the app gives it.
package c.e;

import android.content.Context;

public final class c3 {
    public static int g;
    public static int f;
    public static Context context;
    public static String appId;

    public static void A(final Context context) {
        c3.context = context;
    }

    public static void Q(final String appId) {
        c3.appId = appId;
    }
}
