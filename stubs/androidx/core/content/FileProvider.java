// Stand-in for AndroidX Core's FileProvider: content uris for files, served read-only to apps granted the uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

/**
 * The uri path is the file's canonical path, e.g. content://authority/storage/emulated/0/Pictures/a.png.
 * Declared in the manifest not exported, with grantUriPermissions="true".
 */
public class FileProvider extends ContentProvider {
    /** The path strategy for this authority. */
    public static PathStrategy getPathStrategy(Context context, String authority) {
        return new PathStrategy(authority);
    }

    public static final class PathStrategy {
        private final String authority;

        PathStrategy(String authority) {
            this.authority = authority;
        }

        /** The content uri of file under this authority. */
        public Uri getUriForFile(File file) {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
            }
            // Any file gets a uri, its canonical path becoming the uri path; AndroidX FileProvider
            // maps only files under roots from its paths XML and throws IllegalArgumentException
            // otherwise.
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(path, "/")).build();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File fileFor(Uri uri) {
        return new File(uri.getPath());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Write modes throw here; AndroidX FileProvider opens files for writing too.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Read-only: mode " + mode + " for " + uri);
        }
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The file is not deleted here, unlike AndroidX FileProvider.
        return 0;
    }
}
