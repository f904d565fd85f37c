/*
 * Action 0 opens a store developer page in a VIEW intent started from MainActivity; any other
 * action empties the SearchView's text field and puts focus and the keyboard back on it. The
 * target must be the class its action expects, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.google.android.material.search.SearchView;

public final class StoreOrClearClickListener implements View.OnClickListener {

    public final int action;
    public final KeyEvent.Callback target;

    public StoreOrClearClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {

        switch (action) {
            case 0:
                Context mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps")));
                return;
            default:
                ((SearchView) this.target).editText.setText("");
                ((SearchView) this.target).requestFocusAndShowKeyboard();
                return;
        }
    }
}
