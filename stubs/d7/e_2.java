// Stand-in for Play Core's ReviewManager: holds the review service link and a main-thread handler.
package d7;

import android.os.Handler;
import android.os.Looper;

public final class e_2 {
    public final i_2 a;
    /** Handler for the result receiver of the review flow. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public e_2(i_2 service) {
        this.a = service;
    }
}
