// A stand-in for XXPermissions (XXPermissions), written for this app, not the library's code.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: XXPermissions.with(activity).permission(...).interceptor(...).request(cb).
 * When all are granted already the answer comes at once (onGranted(all, true)); otherwise the
 * missing ones are asked from the system through the activity, and the answer is read back with
 * checkSelfPermission.
 */
public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() { };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    /** Groups of permissions (each an array), all asked together. */
    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> all = Collections.unmodifiableList(new ArrayList<>(permissions));
        if (isGranted(context, all.toArray(new String[0]))) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
            interceptor.finishPermissionRequest(activity, all, true, callback);
        } else if (activity == null) {
            throw new IllegalArgumentException("Permissions are asked from an Activity");
        } else {
            interceptor.launchPermissionRequest(activity, all, callback);
        }
    }

    /**
     * Shared-storage permissions do nothing on Android 13 and later (READ_MEDIA_* took their place),
     * so there they count as granted.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            boolean storage = p.equals("android.permission.WRITE_EXTERNAL_STORAGE") || p.equals("android.permission.READ_EXTERNAL_STORAGE");
            if (!(storage && android.os.Build.VERSION.SDK_INT >= 33)
                    && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) (context instanceof Activity ? context : null);
    }

    /** Asks the system for those not granted yet; then reports through the interceptor. */
    static void askSystem(Activity activity, List<String> all, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        // The request goes through the ComponentActivity's ActivityResultRegistry in this stub, so
        // a plain Activity throws here, unlike XXPermissions, which asks through a fragment it
        // adds to the activity.
        if (!(activity instanceof ComponentActivity)) throw new IllegalArgumentException("Permissions are asked from a ComponentActivity");
        List<String> missing = new ArrayList<>();
        for (String p : all) if (!isGranted(activity, p)) missing.add(p);
        @SuppressWarnings("unchecked") ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : all) {
                        boolean ok = isGranted(activity, p);
                        (ok ? granted : denied).add(p);
                        if (!ok && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = true;
                    }
                    if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
                    if (!denied.isEmpty()) interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
                    interceptor.finishPermissionRequest(activity, all, false, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
