// Stand-in for AndroidX GridLayoutManager: a vertically scrolling grid, spanCount equal-width cells a row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    View layOut(RecyclerView parent, List<View> itemViews) {
        Context context = parent.getContext();
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Every item view is added at once here; AndroidX's GridLayoutManager lays out only the
        // items in view and recycles the rest.
        for (int i = 0; i < itemViews.size(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // The weight sum keeps a short last row's cells as wide as the others.
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            View itemView = itemViews.get(i);
            LinearLayout.LayoutParams params = RecyclerView.itemParams(itemView);
            params.width = 0;
            params.weight = 1f;
            row.addView(itemView, params);
        }
        ScrollView scroller = new ScrollView(context);
        scroller.addView(rows, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroller;
    }
}
