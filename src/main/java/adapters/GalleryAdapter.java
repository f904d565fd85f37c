/*
 * Feeds a RecyclerView grid from a list of image files, decoding each file at bind time into a
 * square, center-cropped cell. Cells reuse FrameAdapter's SquareImageView, so each cell is as tall
 * as its column is wide. Binding first reads only the image bounds, picks a power-of-two sample
 * size from them, then decodes the pixels once at that size.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/**
 * One square thumbnail per saved image, decoded at a reduced size. A tap reports the item's
 * position to the listener.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    // Thumbnails are decoded to at least this many pixels on their longer side
    public static final int THUMBNAIL_SIZE = 300;
    public final Context context;
    /**
     * Item order and count come straight from this list.
     */
    public final List<File> files;
    public OnItemClickListener listener;

    public GalleryAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding = (int) (4 * parent.getContext().getResources().getDisplayMetrics().density);
        ImageView imageView = new FrameAdapter.SquareImageView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        imageView.setLayoutParams(params);
        // CENTER_CROP fills the square cell and cuts off the longer side of non-square images.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewHolder holder = new ViewHolder(imageView);
        // The position is read at click time; no listener set means the tap does nothing.
        imageView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        String path = files.get(position).getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        // Halves the size while the longer side stays at or above the thumbnail size: a 1080 px
        // image decodes at sample 2, 540 px.
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // A 4000 px image goes through 2000, 1000 and 500, then stops at sample 8 because 250
        // would fall under the limit. If the bounds could not be read, the longer side is not
        // positive, the loop never runs and the sample stays 1.
        while (longer / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        // The flag must be turned off again, or the second call would also return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
