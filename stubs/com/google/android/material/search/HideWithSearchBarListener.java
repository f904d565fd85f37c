// Stand-in for Material's hide-animation listener: HIDING while it runs, then the search view is hidden and HIDDEN.
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideWithSearchBarListener extends AnimatorListenerAdapter {
    public final SearchViewAnimationHelper helper;

    public HideWithSearchBarListener(SearchViewAnimationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        helper.searchView.setTransitionState(SearchView.TransitionState.HIDING);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.searchView.setVisibility(View.GONE);
        helper.contentContainer.setAlpha(1f);
        helper.contentContainer.setTranslationY(0f);
        helper.searchView.setTransitionState(SearchView.TransitionState.HIDDEN);
    }
}
