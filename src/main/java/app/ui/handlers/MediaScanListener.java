/*
 * Receives the media scanner's completion callback; the resulting URI is only passed to
 * Objects.toString.
 */
package app.ui.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String s, Uri uri) {
        Objects.toString(uri);
    }
}
