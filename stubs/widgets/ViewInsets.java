// Stand-in for Material's view insets utilities: layout direction, insets listener and relative padding.
package widgets;

import android.view.View;

import viewsupport.WindowInsetsWrapper;

public final class ViewInsets {
    private ViewInsets() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public interface InsetsListener {
        WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets, Padding padding);
    }

    /** A view's padding with start and end instead of left and right. */
    public static final class Padding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public Padding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }
}
