// Stand-in for Google's advertising-id service (an ad service no reachable registry serves):
// it answers the all-zero id that a device gives when ads tracking is limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(final Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return "00000000-0000-0000-0000-000000000000";
        }
    }
}
