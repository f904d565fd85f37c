// Stand-in for Material's SearchViewAnimationHelper: the views a search view shows and hides, and its animations.
package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public final class e_2 {
    public final SearchView a;
    /** The search bar the view opens from, or null. */
    public SearchBar m;
    /** The content area. */
    public final View c;
    public final Toolbar g;
    public final EditText i;

    public e_2(SearchView searchView, View content, Toolbar toolbar, EditText editText) {
        this.a = searchView;
        this.c = content;
        this.g = toolbar;
        this.i = editText;
    }

    /** Fades the content in (show) or out (hide), as when opening from or closing to the search bar. */
    public AnimatorSet c(boolean show) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(c, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f));
        set.setDuration(300L);
        return set;
    }

    /** Slides the content in (show) or down out of the view (hide). */
    public AnimatorSet g(boolean show) {
        float away = Math.max(a.getHeight(), 1);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(c, View.TRANSLATION_Y, show ? away : 0f, show ? 0f : away));
        set.setDuration(250L);
        return set;
    }
}
