// Stand-in for the runtime-permission library's helper: checks permissions and hands a request's
// results on to the host's callbacks and its @AfterPermissions method.
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Checks each permission on every API level, whereas the library reports all as granted below
     * Android 6.0 without checking.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults, Object host) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (host instanceof PermissionCallback) {
            if (!granted.isEmpty()) {
                ((PermissionCallback) host).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallback) host).onPermissionsDenied(requestCode, denied);
            }
        }
        // An empty answer is a cancelled request, not a grant.
        if (granted.isEmpty() || !denied.isEmpty()) {
            return;
        }
        for (Class<?> c = host.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                AfterPermissions ann = m.getAnnotation(AfterPermissions.class);
                // Annotated methods that take parameters are skipped silently here; the library's
                // runner throws for them instead.
                if (ann != null && ann.value() == requestCode && m.getParameterCount() == 0) {
                    try {
                        m.setAccessible(true);
                        m.invoke(host);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
