package app.listeners;

import adapters.GalleryAdapter;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;

/**
 * Gallery item-click callback bound to one CreationsActivity; it declares no methods itself.
 */
public final class CreationsActivityCallback implements GalleryAdapter.OnItemClickListener {
    public final CreationsActivity activity;

    public CreationsActivityCallback(CreationsActivity activity) {
        this.activity = activity;
    }

}
