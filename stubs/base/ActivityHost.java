// Stand-in for AndroidX ComponentActivity: an Activity that registers result callbacks and routes answers to them.
package base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

import contract.ResultContract;

public class ActivityHost extends Activity implements ActivityResultCaller {
    /** Request code of the first registration; each later one gets the next code. */
    private static final int FIRST_REQUEST_CODE = 0xA000;

    /** Registrations in order; index i answers request code FIRST_REQUEST_CODE + i. */
    private final List<Registration> registrations = new ArrayList<>();

    /** Works from a constructor too: nothing here needs the activity to be created. */
    @Override
    public final <I> ActivityResultLauncher<I> registerForActivityResult(ResultContract contract, ActivityResultCallback callback) {
        // Request codes count up from a fixed base, whereas ComponentActivity picks random ones.
        // Registering after the activity has started is also accepted here, while
        // ComponentActivity throws IllegalStateException for it.
        int requestCode = FIRST_REQUEST_CODE + registrations.size();
        registrations.add(new Registration(callback, contract));
        // Starts the contract on this activity with the registration's own request code.
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                contract.launch(ActivityHost.this, input, requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration registration = find(requestCode);
        if (registration == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        registration.callback.onActivityResult(registration.contract.parseResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Registration registration = find(requestCode);
        if (registration == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        registration.callback.onActivityResult(registration.contract.parsePermissionResult(permissions, grantResults));
    }

    private Registration find(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < registrations.size() ? registrations.get(index) : null;
    }

    private static final class Registration {
        final ActivityResultCallback callback;
        final ResultContract contract;

        Registration(ActivityResultCallback callback, ResultContract contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
