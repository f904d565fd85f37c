// Stand-in for Material's toolbar utilities: finds a toolbar's menu view.
package widgets;

import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.Toolbar;

public final class ToolbarViews {
    private ToolbarViews() {
    }

    /** The toolbar's ActionMenuView, or null when it has none. */
    public static ViewGroup menuViewOf(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView menuView) {
                return menuView;
            }
        }
        return null;
    }
}
