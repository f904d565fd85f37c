// Stand-in for the Material search view's show step (with a search bar): shows the view and its content, then SHOWN.
package com.google.android.material.search;

import android.view.View;

public final class ShowRunnable implements Runnable {
    public final int action;
    public final SearchViewAnimationHelper helper;

    public ShowRunnable(int action, SearchViewAnimationHelper helper) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.searchView.setVisibility(View.VISIBLE);
        helper.contentContainer.setVisibility(View.VISIBLE);
        helper.searchView.setTransitionState(SearchView.TransitionState.SHOWN);
    }
}
