// Stand-in for AndroidX Activity's ActivityResultCaller: registers a callback with a contract.
package androidx.activity.result;

import contract.ResultContract;

public interface ActivityResultCaller {
    /** Registers the callback and returns the launcher that starts the contract's request. */
    <I> ActivityResultLauncher<I> registerForActivityResult(ResultContract contract, ActivityResultCallback callback);
}
