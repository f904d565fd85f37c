// Stand-in for Material's SearchBar: a toolbar with a text and a menu resource.
package com.google.android.material.search;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
    /** The default style resource; none in this stand-in. */
    public static final int q0 = 0;

    private final TextView textView;
    private int menuResId = -1;

    public SearchBar(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    /** The inflated menu resource, or -1 when none. */
    public int getMenuResId() {
        return menuResId;
    }

    @Override
    public void k(int menuRes) {
        menuResId = menuRes;
        super.k(menuRes);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
