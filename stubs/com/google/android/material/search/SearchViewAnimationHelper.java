// Stand-in for Material's SearchViewAnimationHelper: the views a search view shows and hides, and its animations.
package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public final class SearchViewAnimationHelper {
    public final SearchView searchView;
    /** The search bar the view opens from, or null. */
    public SearchBar searchBar;
    public final View contentContainer;
    public final Toolbar toolbar;
    public final EditText editText;

    public SearchViewAnimationHelper(SearchView searchView, View contentContainer, Toolbar toolbar, EditText editText) {
        this.searchView = searchView;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.editText = editText;
    }

    /** Fades the content in (show) or out (hide), as when opening from or closing to the search bar. */
    public AnimatorSet getExpandCollapseAnimatorSet(boolean show) {
        AnimatorSet set = new AnimatorSet();
        // Only the content's alpha is animated here, while Material also morphs from the search
        // bar's bounds and animates the toolbar and its icons.
        set.play(ObjectAnimator.ofFloat(contentContainer, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f));
        set.setDuration(300L);
        return set;
    }

    /** Slides the content in (show) or down out of the view (hide). */
    public AnimatorSet getTranslateAnimatorSet(boolean show) {
        float away = Math.max(searchView.getHeight(), 1);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(contentContainer, View.TRANSLATION_Y, show ? away : 0f, show ? 0f : away));
        set.setDuration(250L);
        return set;
    }
}
