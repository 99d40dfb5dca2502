/*
 * Puts an explanatory confirm dialog before the system permission request. The dialog cannot be
 * dismissed by back or an outside tap, so the user must pick one of its two buttons. One button
 * hands over to the interface's default request. The other reports every asked permission as
 * denied.
 */
package permission;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the user why the app asks before the system asks: a dialog names the permissions; confirm
 * goes on to the system request, cancel counts as a denial.
 */
public final class PermissionDescriptionProviderImpl implements IPermissionInterceptor {

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("权限说明", "需要获取以下权限才能继续：" + describe(allPermissions), "取消", "去授权",
                        () -> IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback),
                        () -> {
                            // Cancel denies the whole list at once with the "never ask again" flag
                            // false.
                            if (callback != null) callback.onDenied(allPermissions, false);
                        }, false)
                .show();
    }

    /** The permissions' names as the user knows them, each once, joined by "、". */
    static String describe(List<String> permissions) {
        // A list keeps first-seen order while contains() drops repeats.
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    name = "相机";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = "麦克风";
                    break;
                case Manifest.permission.READ_MEDIA_AUDIO:
                case Manifest.permission.READ_MEDIA_IMAGES:
                case Manifest.permission.READ_MEDIA_VIDEO:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    // All media and storage permissions share one name. CAMERA plus
                    // READ_MEDIA_IMAGES plus READ_MEDIA_VIDEO therefore gives two names, not
                    // three.
                    name = "相册和存储";
                    break;
                default:
                    // Unknown permissions show the text after the last dot, so
                    // "android.permission.ACCESS_FINE_LOCATION" shows as "ACCESS_FINE_LOCATION".
                    name = permission.substring(permission.lastIndexOf('.') + 1);
            }
            if (!names.contains(name)) names.add(name);
        }
        return String.join("、", names);
    }
}
