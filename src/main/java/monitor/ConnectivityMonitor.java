/*
 * Registers one default-network callback and keeps the watched transport mask set by init. Each
 * capability change is reduced to online or offline by isWatched, and losing the network counts as
 * offline. report compares the result with the last known state and forwards only real changes to
 * the listener.
 */
package monitor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Watches the device's default network and tells the listener each time the app goes online or
 * offline over the transports it watches.
 */
public final class ConnectivityMonitor {
    /** Transport flags for {@link #init}: 1 Wi-Fi, 2 cellular, 3 both. */
    public static final int TRANSPORT_WIFI = 1;
    /**
     * The flags are bits, so TRANSPORT_WIFI | TRANSPORT_CELLULAR, which is 3, watches both.
     */
    public static final int TRANSPORT_CELLULAR = 2;

    private static final ConnectivityMonitor INSTANCE = new ConnectivityMonitor();

    private int transports;
    /**
     * Null until the first report; that first value is only a baseline.
     */
    private Boolean online;
    private ConnectivityListener listener;

    private ConnectivityMonitor() {}

    public static ConnectivityMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Application app, int transports) {
        this.transports = transports;
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // This fires repeatedly for the same network, so report drops repeats.
                report(isWatched(capabilities));
            }

            @Override
            public void onLost(Network network) {
                report(false);
            }
        });
    }

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    private boolean isWatched(NetworkCapabilities capabilities) {
        // Wi-Fi counts only when bit 1 is in the mask. With a mask of 2, a Wi-Fi network reads as
        // offline.
        boolean wifi = (transports & TRANSPORT_WIFI) != 0
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean cellular = (transports & TRANSPORT_CELLULAR) != 0
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        // A watched transport without the internet capability still counts as offline.
        return (wifi || cellular) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Only changes reach the listener; the first state seen is taken as it is. */
    private synchronized void report(boolean nowOnline) {
        Boolean before = online;
        online = nowOnline;
        // For example, true then true reports nothing, and true then false calls the listener with
        // false.
        if (before != null && before != nowOnline && listener != null) {
            listener.onConnectivityChanged(nowOnline);
        }
    }
}
