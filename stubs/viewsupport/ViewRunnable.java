// Stand-in for the Material search view's show step (without a search bar): the same step as n2_2.
package viewsupport;

import androidx.appcompat.widget.n2_2;

import com.google.android.material.search.e_2;

public final class ViewRunnable implements Runnable {
    public final int action;
    public final e_2 helper;

    public ViewRunnable(int action, e_2 helper) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public void run() {
        new n2_2(action, helper).run();
    }
}
