// Stand-in for Play Core's TaskExecutors: the main-thread executor.
package g7;

import android.os.Handler;
import android.os.Looper;

public final class e_2 {
    /** Posts each command to the main looper. */
    public static final n_2 a = command -> new Handler(Looper.getMainLooper()).post(command);

    private e_2() {
    }
}
