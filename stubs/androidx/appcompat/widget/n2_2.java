// Stand-in for the Material search view's show step (with a search bar): shows the view and its content, then SHOWN.
package androidx.appcompat.widget;

import com.google.android.material.search.SearchView;
import com.google.android.material.search.e_2;

public final class n2_2 implements Runnable {
    public final int action;
    public final e_2 helper;

    public n2_2(int action, e_2 helper) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.a.setVisibility(android.view.View.VISIBLE);
        helper.c.setVisibility(android.view.View.VISIBLE);
        helper.a.setTransitionState(SearchView.c_2.SHOWN);
    }
}
