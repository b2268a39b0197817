// Stand-in for the analytics SDK: it sends nothing and keeps what the app gives it.
package c.b;

import android.content.Context;

public final class i {
    public static String c_4;
    public static Boolean p;
    public static boolean enabled;
    public static Context context;

    public static void m(final boolean enabled) {
        i.enabled = enabled;
    }

    public static void k(final Context context) {
        i.context = context;
    }
}
