/*
 * Opens SharePage for one saved image once the ad step calls navigate(). The gallery tap callback
 * builds it with the position that was tapped.
 */
package app.listeners;

import android.content.Intent;

import ads.NavigationCallback;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

import java.io.File;

public final class CreationsShareCallback implements NavigationCallback {
    public final CreationsActivity activity;
    public final int position;

    public CreationsShareCallback(CreationsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void navigate() {
        CreationsActivity mContext = this.activity;
        Intent shareIntent = new Intent(mContext.getApplicationContext(), SharePage.class);
        // The position must be a valid index into imageList, and each entry there is read as a
        // File. Its absolute path is passed to SharePage under the "image_path" extra.
        shareIntent.putExtra("image_path", ((File) mContext.imageList.get(position)).getAbsolutePath());
        mContext.startActivity(shareIntent);
    }
}
