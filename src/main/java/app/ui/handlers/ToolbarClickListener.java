/*
 * Three click actions chosen by a code and applied to an untyped target: 0 shares app text from
 * MainActivity through a chooser, 1 animates a SearchView open, and any other code clears the
 * field of a SearchInputController. Action 1 mirrors the hide path in MultiActionClickListener,
 * preparing the toolbar menu and edit text before the content container is revealed by a posted
 * runnable. The target's class must match the code, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.text.Editable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.SearchViewAnimationHelper;
import com.google.android.material.search.ShowRunnable;

import input.SearchInputController;
import tasks.TaskRunnable;
import viewsupport.ViewRunnable;
import widgets.ToolbarViews;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    /**
     * Unlike the other listeners here, the action code comes before the target.
     */
    public ToolbarClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {

        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) target;
                String shareSubject = activity.getString(R.string.share_title);
                // The two resource strings are joined with no separator between them.
                String shareText = activity.getString(R.string.share_text_prefix) + activity.getString(R.string.share_text_content);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                intent.putExtra("android.intent.extra.TEXT", shareText);
                activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
                return;
            case 1:
                SearchView searchView = (SearchView) target;
                // Opening is skipped while the view is already shown or showing.
                if (!(searchView.currentTransitionState.equals(SearchView.TransitionState.SHOWN) || searchView.currentTransitionState.equals(SearchView.TransitionState.SHOWING))) {
                    SearchViewAnimationHelper searchViewAnimationHelper = searchView.searchViewAnimationHelper;
                    SearchBar searchBar = searchViewAnimationHelper.searchBar;
                    View contentView = searchViewAnimationHelper.contentContainer;
                    SearchView helperSearchView = searchViewAnimationHelper.searchView;
                    if (searchBar != null) {
                        if (helperSearchView.isAdjustNothingSoftInputMode()) {
                            helperSearchView.requestFocusAndShowKeyboard();
                        }
                        // With a search bar, the state becomes SHOWING at once, before the menu
                        // and text are prepared.
                        helperSearchView.setTransitionState(SearchView.TransitionState.SHOWING);
                        Toolbar toolbar = searchViewAnimationHelper.toolbar;
                        Menu menu = toolbar.getMenu();
                        // Clearing first keeps a repeated open from inflating a second copy of the
                        // menu items.
                        if (menu != null) {
                            menu.clear();
                        }
                        // The toolbar is GONE when the search bar has no menu resource (-1) or
                        // when helperSearchView.animatedMenuItems is false.
                        if (searchViewAnimationHelper.searchBar.getMenuResId() == -1 || !helperSearchView.animatedMenuItems) {
                            toolbar.setVisibility(View.GONE);
                        } else {
                            toolbar.inflateMenu(searchViewAnimationHelper.searchBar.getMenuResId());
                            ViewGroup menuView = ToolbarViews.menuViewOf(toolbar);
                            if (menuView != null) {
                                // The copied menu items can take neither clicks nor focus.
                                for (int i = 0; i < menuView.getChildCount(); i++) {
                                    View childAt = menuView.getChildAt(i);
                                    childAt.setClickable(false);
                                    childAt.setFocusable(false);
                                    childAt.setFocusableInTouchMode(false);
                                }
                            }
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        CharSequence text = searchViewAnimationHelper.searchBar.getText();
                        EditText editText = searchViewAnimationHelper.editText;
                        editText.setText(text);
                        // The bar's text is copied and the cursor is put after it: "abc" gives a
                        // selection at 3.
                        editText.setSelection(editText.getText().length());
                        // The content stays invisible until the posted runnable runs on a later
                        // turn of the UI thread's message queue.
                        contentView.setVisibility(View.INVISIBLE);
                        contentView.post(new ShowRunnable(1, searchViewAnimationHelper));
                    } else {
                        if (helperSearchView.isAdjustNothingSoftInputMode()) {
                            // In adjust-nothing mode this branch posts a TaskRunnable 150 ms later
                            // instead of acting at once.
                            helperSearchView.postDelayed(new TaskRunnable(1, helperSearchView), 150L);
                        }
                        contentView.setVisibility(View.INVISIBLE);
                        contentView.post(new ViewRunnable(3, searchViewAnimationHelper));
                    }
                    // Modal accessibility is turned on as soon as opening starts, in either
                    // branch.
                    searchView.setModalForAccessibility(true);
                    return;
                }
                return;
            default:
                SearchInputController searchInputController = (SearchInputController) target;
                EditText inputField = searchInputController.editText;
                // Without an edit text nothing is cleared and refreshState is not called.
                if (inputField != null) {
                    Editable editable = inputField.getText();
                    if (editable != null) {
                        // clear empties the existing Editable in place rather than setting new
                        // text.
                        editable.clear();
                    }
                    searchInputController.refreshState();
                    return;
                }
                return;
        }
    }
}
