/*
 * Turns connectivity changes into a toast that shows only when the app goes offline; coming back
 * online shows nothing.
 */
package monitor;

import android.content.Context;

import com.zt.commonlib.R;

import util.ToastUtils;

/** Tells the user when the network is gone. */
public final class ConnectivityListener {
    private final Context context;

    public ConnectivityListener(Context context) {
        this.context = context;
    }

    public void onConnectivityChanged(boolean online) {
        if (!online) {
            ToastUtils.show(context.getString(R.string.comm_notify_no_network));
        }
    }
}
