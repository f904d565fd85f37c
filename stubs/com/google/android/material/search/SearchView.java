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
    public enum c_2 { HIDDEN, HIDING, SHOWING, SHOWN }

    /** The transition state. */
    public c_2 D = c_2.HIDDEN;
    /** The show/hide helper. */
    public final e_2 t;
    /** The search text. */
    public final EditText o;
    /** The view padded by the window insets (the toolbar). */
    public final View l;
    /** Whether the search bar's menu items are copied to the toolbar. */
    public boolean z = true;
    /** Whether this view shows and hides the keyboard itself. */
    public boolean handlesKeyboard = true;
    public boolean modalForAccessibility;

    public SearchView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(context);
        o = new EditText(context);
        toolbar.addView(o);
        FrameLayout content = new FrameLayout(context);
        column.addView(toolbar);
        column.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column);
        l = toolbar;
        t = new e_2(this, content, toolbar, o);
        setVisibility(GONE);
    }

    /** Whether this view shows and hides the keyboard itself. */
    public boolean c() {
        return handlesKeyboard;
    }

    /** Clears the search text's focus and hides the keyboard. */
    public void b() {
        o.clearFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(o.getWindowToken(), 0);
        }
    }

    /** Focuses the search text and shows the keyboard. */
    public void d() {
        o.requestFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.showSoftInput(o, 0);
        }
    }

    public void setTransitionState(c_2 state) {
        D = state;
    }

    /** While modal, the sibling views are hidden from accessibility services. */
    public void setModalForAccessibility(boolean modal) {
        modalForAccessibility = modal;
        if (getParent() instanceof ViewGroup parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling != this) {
                    sibling.setImportantForAccessibility(modal
                            ? IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                }
            }
        }
    }
}
