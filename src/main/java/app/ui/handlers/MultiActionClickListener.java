/*
 * Picks its behaviour from an action code fixed at construction. Action 0 treats the target as
 * MainActivity, records mode 1 and either asks for storage permission or opens the next screen;
 * any other code treats the target as a SearchView and animates it closed. The target's real class
 * must match the code, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.animation.AnimatorSet;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.HideWithSearchBarListener;
import com.google.android.material.search.HideWithoutSearchBarListener;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.SearchViewAnimationHelper;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MultiActionClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {

        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                // Mode 1 is stored before either path, so it is already set when the next screen
                // opens or the permission result arrives; NavigationClickListener stores 2
                // instead.
                activity.mode = 1;
                // Runtime permissions exist from API 23, so older devices skip the request and go
                // straight on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestStoragePermission();
                    return;
                } else {
                    activity.openNextScreen();
                    return;
                }
            default:
                SearchView searchView = (SearchView) this.target;
                // Nothing happens if the view is already hidden or hiding, so repeated clicks do
                // not restart the animation.
                if (!(searchView.currentTransitionState.equals(SearchView.TransitionState.HIDDEN) || searchView.currentTransitionState.equals(SearchView.TransitionState.HIDING))) {
                    SearchViewAnimationHelper searchViewAnimationHelper = searchView.searchViewAnimationHelper;
                    SearchBar searchBar = searchViewAnimationHelper.searchBar;
                    SearchView helperSearchView = searchViewAnimationHelper.searchView;
                    // With a search bar the view collapses back into it; without one it slides out
                    // with a translate animation. In adjust-nothing soft input mode the keyboard
                    // is hidden first in both cases.
                    if (searchBar != null) {
                        if (helperSearchView.isAdjustNothingSoftInputMode()) {
                            helperSearchView.clearFocusAndHideKeyboard();
                        }
                        AnimatorSet animatorSet = searchViewAnimationHelper.getExpandCollapseAnimatorSet(false);
                        animatorSet.addListener(new HideWithSearchBarListener(searchViewAnimationHelper));
                        animatorSet.start();
                    } else {
                        if (helperSearchView.isAdjustNothingSoftInputMode()) {
                            helperSearchView.clearFocusAndHideKeyboard();
                        }
                        AnimatorSet animatorSet = searchViewAnimationHelper.getTranslateAnimatorSet(false);
                        animatorSet.addListener(new HideWithoutSearchBarListener(searchViewAnimationHelper));
                        animatorSet.start();
                    }
                    // Modal accessibility is switched off as soon as hiding starts, in either
                    // branch.
                    searchView.setModalForAccessibility(false);
                    return;
                }
                return;
        }
    }
}
