package app.listeners;

import adapters.GalleryAdapter;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;

/**
 * Gallery item-click callback bound to one CreationsActivity: a tap runs the ad step, then opens
 * SharePage for the picked image.
 */
public final class CreationsActivityCallback implements GalleryAdapter.OnItemClickListener {
    public final CreationsActivity activity;

    public CreationsActivityCallback(CreationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        activity.appState.showAd(activity.activityRef.get(), new CreationsShareCallback(activity, position));
    }

}
