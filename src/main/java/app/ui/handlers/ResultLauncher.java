/*
 * Wraps an androidx result launcher so each launch can name its own listener. The constructor
 * registers the contract with a ResultForwarder, and launch stores the listener before starting,
 * so the most recently given listener receives the next result.
 */
package app.ui.handlers;

import android.content.Intent;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import contract.ResultContract;

public final class ResultLauncher<Input, Result> {

    public final ActivityResultLauncher<Input> launcher;
    public ResultListener<Result> listener = null;

    public ResultLauncher(ActivityResultCaller registry, ResultContract contract) {
        launcher = registry.registerForActivityResult(contract, new ResultForwarder(this));
    }

    public final void launch(Intent intent, ResultListener<Result> listener) {
        this.listener = listener;
        launcher.launch((Input) intent);
    }

    public interface ResultListener<O> {
        void onResult(O result);
    }
}
