// Stand-in for Material's SearchBar: a toolbar with a text and a menu resource.
package com.google.android.material.search;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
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
    public void inflateMenu(int menuRes) {
        menuResId = menuRes;
        super.inflateMenu(menuRes);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
