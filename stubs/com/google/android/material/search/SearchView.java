// Stand-in for Material's SearchView: a toolbar with the search text over a content area, with a transition state.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public class SearchView extends FrameLayout {
    public enum TransitionState { HIDDEN, HIDING, SHOWING, SHOWN }

    /** The transition state. */
    public TransitionState currentTransitionState = TransitionState.HIDDEN;
    /** The show/hide helper. */
    public final SearchViewAnimationHelper searchViewAnimationHelper;
    /** The search text. */
    public final EditText editText;
    /** The view padded by the window insets (the toolbar). */
    public final View toolbar;
    /** Whether the search bar's menu items are copied to the toolbar. */
    public boolean animatedMenuItems = true;
    /** Whether this view shows and hides the keyboard itself. */
    public boolean handlesKeyboard = true;
    public boolean modalForAccessibility;

    public SearchView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(context);
        editText = new EditText(context);
        toolbar.addView(editText);
        FrameLayout content = new FrameLayout(context);
        column.addView(toolbar);
        column.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column);
        this.toolbar = toolbar;
        searchViewAnimationHelper = new SearchViewAnimationHelper(this, content, toolbar, editText);
        setVisibility(GONE);
    }

    /** Whether this view shows and hides the keyboard itself. */
    public boolean isAdjustNothingSoftInputMode() {
        // This returns a flag, whereas Material reads the window's soft input mode for
        // SOFT_INPUT_ADJUST_NOTHING.
        return handlesKeyboard;
    }

    /** Clears the search text's focus and hides the keyboard. */
    public void clearFocusAndHideKeyboard() {
        editText.clearFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Focuses the search text and shows the keyboard. */
    public void requestFocusAndShowKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void setTransitionState(TransitionState state) {
        // This only stores the state, whereas Material also notifies its registered transition
        // listeners.
        currentTransitionState = state;
    }

    /** While modal, the sibling views are hidden from accessibility services. */
    public void setModalForAccessibility(boolean modal) {
        modalForAccessibility = modal;
        if (getParent() instanceof ViewGroup parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling != this) {
                    // Leaving modal sets AUTO on every sibling, whereas Material restores each
                    // sibling's earlier importance for accessibility.
                    sibling.setImportantForAccessibility(modal
                            ? IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                }
            }
        }
    }
}
