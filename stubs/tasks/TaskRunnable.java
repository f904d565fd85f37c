// Stand-in for the Material search view's delayed keyboard step: focuses the search text and shows the keyboard.
package tasks;

import com.google.android.material.search.SearchView;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final SearchView searchView;

    public TaskRunnable(int action, SearchView searchView) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public void run() {
        searchView.requestFocusAndShowKeyboard();
    }
}
