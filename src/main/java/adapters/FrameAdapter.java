/*
 * Supplies RecyclerView items for a fixed array of drawable resource ids, creating each ImageView
 * in code instead of inflating a layout. The strip flag is fixed at construction and decides both
 * the item size and the view class. Binding only swaps the image resource, so recycled views keep
 * their size, padding and click handler. A click handler is attached once per holder, when the
 * holder is created.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FrameMultiClickListener;

/**
 * One ImageView per drawable, built in code. As a strip (the frame list of FrameActivity) each
 * item is a 72 dp square thumbnail; otherwise it is a square grid cell as wide as its column.
 * A tap reports the item's position to the listener.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    /**
     * Resource ids in display order; the item count and binding both read this array directly.
     */
    public final int[] drawables;
    public final boolean strip;
    public PositionListener listener;

    public FrameAdapter(int[] drawables, boolean strip) {
        this.drawables = drawables;
        this.strip = strip;
    }

    @Override
    public final int getItemCount() {
        return drawables.length;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 4 dp in pixels, truncated: at density 2.75 that is 11 px, used both as the margin
        // between items and as the inner padding around the image.
        int padding = (int) (4 * density);
        ImageView imageView;
        ViewGroup.MarginLayoutParams params;
        if (strip) {
            imageView = new ImageView(context);
            // 72 dp, so 198 px at density 2.75.
            int size = (int) (72 * density);
            params = new ViewGroup.MarginLayoutParams(size, size);
        } else {
            imageView = new SquareImageView(context);
            // The width fills the column; SquareImageView then copies that width into the height.
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(padding, padding, padding, padding);
        imageView.setLayoutParams(params);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewHolder holder = new ViewHolder(imageView);
        // The listener reads the holder's position at click time, so one listener per holder is enough.
        imageView.setOnClickListener(new FrameMultiClickListener(1, this, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageView.setImageResource(drawables[position]);
    }

    public interface PositionListener {
        void onPositionPicked(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * An ImageView as tall as it is wide.
     */
    public static final class SquareImageView extends ImageView {
        public SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed for both dimensions, so the height gets the same constraint
            // as the width and the view comes out square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
