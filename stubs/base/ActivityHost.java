// Stand-in for AndroidX ComponentActivity: an Activity that registers result callbacks and routes answers to them.
package base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.b_2;
import androidx.activity.result.c_2;
import androidx.activity.result.d_2;
import androidx.activity.result.e_2;

import java.util.ArrayList;
import java.util.List;

import contract.ResultContract;

public class ActivityHost extends Activity implements c_2 {
    /** Request code of the first registration; each later one gets the next code. */
    private static final int FIRST_REQUEST_CODE = 0xA000;

    /** Registrations in order; index i answers request code FIRST_REQUEST_CODE + i. */
    private final List<Registration> registrations = new ArrayList<>();

    /** Works from a constructor too: nothing here needs the activity to be created. */
    @Override
    public final d_2 s(b_2 callback, ResultContract contract) {
        int requestCode = FIRST_REQUEST_CODE + registrations.size();
        registrations.add(new Registration(callback, contract));
        return new e_2<>(this, contract, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration registration = find(requestCode);
        if (registration == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        registration.callback.a(registration.contract.parseResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Registration registration = find(requestCode);
        if (registration == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        registration.callback.a(registration.contract.parsePermissionResult(permissions, grantResults));
    }

    private Registration find(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < registrations.size() ? registrations.get(index) : null;
    }

    private static final class Registration {
        final b_2 callback;
        final ResultContract contract;

        Registration(b_2 callback, ResultContract contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
