// Stand-in for AndroidX Activity's registry launcher: starts the contract on its activity with its own request code.
package androidx.activity.result;

import android.app.Activity;

import contract.ResultContract;

public final class e_2<I> extends d_2<I> {
    private final Activity activity;
    private final ResultContract contract;
    private final int requestCode;

    public e_2(Activity activity, ResultContract contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    @Override
    public void a(I input) {
        contract.launch(activity, input, requestCode);
    }
}
