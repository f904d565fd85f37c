// Stand-in for AndroidX Activity's RequestPermission contract: asks for one permission, answers with Boolean granted.
package contracts;

import android.app.Activity;
import android.content.pm.PackageManager;

import contract.ResultContract;

public final class PermissionRequestContract extends ResultContract {
    @Override
    public void launch(Activity activity, Object input, int requestCode) {
        // Asks directly, whereas AndroidX's contract builds a request-permissions intent instead.
        activity.requestPermissions(new String[]{(String) input}, requestCode);
    }

    @Override
    public Object parsePermissionResult(String[] permissions, int[] grantResults) {
        // An interrupted request comes back with no grant results and counts as denied.
        return grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
