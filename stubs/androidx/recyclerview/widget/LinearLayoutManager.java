// Stand-in for AndroidX LinearLayoutManager: one horizontally scrolling row (the app asks only for HORIZONTAL).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    /**
     * Both arguments are ignored and the row always runs left to right, whereas AndroidX honours
     * vertical orientation and reverseLayout.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    @Override
    View layOut(RecyclerView parent, List<View> itemViews) {
        Context context = parent.getContext();
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        for (View itemView : itemViews) {
            line.addView(itemView, RecyclerView.itemParams(itemView));
        }
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(line, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return scroller;
    }
}
