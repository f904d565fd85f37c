// Stand-in for AndroidX RecyclerView: shows every adapter item at once in a scrolling layout made by its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** No recycling: one holder per item, made when both adapter and layout manager are set. */
public class RecyclerView extends FrameLayout {
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        populate();
    }

    /** The stand-in does not animate. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * This runs at once on every setter call and rebuilds all holders, whereas AndroidX waits for
     * its layout pass to create and bind items.
     */
    private void populate() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        List<View> itemViews = new ArrayList<>();
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            itemViews.add(bind(adapter, position));
        }
        addView(layoutManager.layOut(this, itemViews),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private <VH extends ViewHolder> View bind(Adapter<VH> adapter, int position) {
        // The view type is always 0 because this stub's Adapter has no getItemViewType, whose
        // result AndroidX passes here.
        VH holder = adapter.onCreateViewHolder(this, 0);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The item's own layout params as LinearLayout params (width and height default to wrap_content). */
    static LinearLayout.LayoutParams itemParams(View itemView) {
        ViewGroup.LayoutParams source = itemView.getLayoutParams();
        if (source instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) source);
        }
        if (source != null) {
            return new LinearLayout.LayoutParams(source);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    /** The view holder base. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder is bound to, or -1 before binding. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        /** Builds the scrolling view that shows the item views in order. */
        abstract View layOut(RecyclerView parent, List<View> itemViews);
    }

    public abstract static class ItemAnimator {
    }
}
