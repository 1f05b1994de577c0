// Stand-in for the runtime-permission library's request helper: asks the system through the host
// activity, with an optional rationale dialog first.
package permissionui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class PermissionRequest {
    public final Activity host;

    private PermissionRequest(Activity host) {
        this.host = host;
    }

    public static PermissionRequest newInstance(Activity host) {
        return new PermissionRequest(host);
    }

    public Context getContext() {
        return host;
    }

    public boolean shouldShowRationale(String perm) {
        return host.shouldShowRequestPermissionRationale(perm);
    }

    public void showRationale(String rationale, String ok, String cancel, int theme, int requestCode, String... perms) {
        new AlertDialog.Builder(host).setMessage(rationale)
                .setPositiveButton(ok, (d, w) -> request(requestCode, perms))
                .setNegativeButton(cancel, null).show();
    }

    public void request(int requestCode, String... perms) {
        host.requestPermissions(perms, requestCode);
    }
}
