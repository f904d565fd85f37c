// Stand-in for AndroidX LinearLayoutManager: one scrolling row (HORIZONTAL) or column (VERTICAL).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    View layOut(RecyclerView parent, List<View> itemViews) {
        Context context = parent.getContext();
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(orientation);
        for (View itemView : itemViews) {
            LinearLayout.LayoutParams params = RecyclerView.itemParams(itemView);
            if (reverseLayout) {
                line.addView(itemView, 0, params);
            } else {
                line.addView(itemView, params);
            }
        }
        ViewGroup scroller;
        if (orientation == HORIZONTAL) {
            scroller = new HorizontalScrollView(context);
            scroller.addView(line, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scroller = new ScrollView(context);
            scroller.addView(line, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scroller;
    }
}
