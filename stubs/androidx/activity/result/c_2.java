// Stand-in for AndroidX Activity's ActivityResultCaller: registers a callback with a contract.
package androidx.activity.result;

import contract.ResultContract;

public interface c_2 {
    /** Registers the callback and returns the launcher that starts the contract's request. */
    d_2 s(b_2 callback, ResultContract contract);
}
