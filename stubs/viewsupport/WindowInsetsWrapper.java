// Stand-in for AndroidX WindowInsetsCompat: wraps platform window insets.
package viewsupport;

import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    /** The left system-bar inset in pixels. */
    public int leftInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).left;
    }

    /** The right system-bar inset in pixels. */
    public int rightInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).right;
    }
}
