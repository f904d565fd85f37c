// Stand-in for AndroidX Core's ViewCompat: the attached-to-window check.
package viewsupport;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static final class Attachment {
        private Attachment() {
        }

        public static boolean isAttached(View view) {
            return view.isAttachedToWindow();
        }
    }
}
