/*
 * Reports the active network as -1, 0 or 1, read from the ConnectivityManager's active
 * NetworkInfo.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network in use.
 */
public class NetworkUtil {

    /**
     * -1 no network, 1 wifi, 0 any other (mobile) network.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as null info, which counts as no
        // network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Only wifi gives 1; mobile and every other connected type fall through to 0.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return 0;
    }
}
