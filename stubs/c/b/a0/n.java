// Stand-in for the analytics SDK's app-events logger: it sends nothing and keeps what the app gives it.
package c.b.a0;

import android.app.Application;

public final class n {
    public static Application application;
    public static String appId;

    public static void a(final Application application, final String appId) {
        n.application = application;
        n.appId = appId;
    }
}
