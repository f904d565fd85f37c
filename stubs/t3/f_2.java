// Stand-in for the Google Mobile Ads banner size (AdSize): a width and a height in dp.
package t3;

import android.content.Context;

public final class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner for the given width: 15% of it, held between 50 and 90 dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
