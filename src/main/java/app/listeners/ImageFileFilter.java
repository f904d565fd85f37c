/*
 * FileFilter for listing images that decides by file name alone, never by file content.
 */
package app.listeners;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts image files by name: .png, .jpg and .jpeg in any letter case. Folders are skipped.
 */
public final class ImageFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        if (file.isDirectory()) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so PHOTO.JPG
        // matches on every device.
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg");
    }
}
