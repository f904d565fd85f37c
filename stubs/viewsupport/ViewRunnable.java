// Stand-in for the Material search view's show step (without a search bar): the same step as ShowRunnable.
package viewsupport;

import com.google.android.material.search.SearchViewAnimationHelper;
import com.google.android.material.search.ShowRunnable;

public final class ViewRunnable implements Runnable {
    public final int action;
    public final SearchViewAnimationHelper helper;

    public ViewRunnable(int action, SearchViewAnimationHelper helper) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public void run() {
        new ShowRunnable(action, helper).run();
    }
}
