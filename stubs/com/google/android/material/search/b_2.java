// Stand-in for Material's hide-animation listener: HIDING while it runs, then the search view is hidden and HIDDEN.
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class b_2 extends AnimatorListenerAdapter {
    public final e_2 helper;

    public b_2(e_2 helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        helper.a.setTransitionState(SearchView.c_2.HIDING);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.a.setVisibility(View.GONE);
        helper.c.setAlpha(1f);
        helper.c.setTranslationY(0f);
        helper.a.setTransitionState(SearchView.c_2.HIDDEN);
    }
}
