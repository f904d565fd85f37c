package app.ui.handlers;

import android.content.Intent;

import contract.ResultContract;

public final class ResultLauncher<Input, Result> {

    public final androidx.activity.result.d_2<Input> launcher;
    public ResultListener<Result> listener = null;

    public ResultLauncher(androidx.activity.result.c_2 registry, ResultContract contract) {
        launcher = registry.s(new ResultForwarder(this), contract);
    }

    public final void launch(Intent intent, ResultListener<Result> listener) {
        // The listener is set before launching. A listener from an earlier launch is replaced, so
        // only the latest caller gets the result.
        this.listener = listener;
        launcher.a((Input) intent);
    }

    public interface ResultListener<O> {
        void onResult(O result);
    }
}
