// Stand-in for the Material search view's show step (without a search bar): shows the view and its content, then SHOWN.
package viewsupport;

import android.view.View;

import com.google.android.material.search.SearchView;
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
        helper.a.setVisibility(View.VISIBLE);
        helper.c.setVisibility(View.VISIBLE);
        helper.a.setTransitionState(SearchView.c_2.SHOWN);
    }
}
