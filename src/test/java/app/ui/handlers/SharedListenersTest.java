/*
 * Drives listener classes against real framework and Material widgets under Robolectric and checks
 * the view state each click or callback leaves. Search view transitions are animated, so the tests
 * advance the main looper by a second before checking the settled SHOWN or HIDDEN state. The other
 * tests need no looper: the password toggle, the input clear, inset padding and the touch
 * exploration change all take effect at once.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.listeners.FrameImageResultHandler;
import app.listeners.TextAddingToggleListener;
import input.SearchInputController;
import viewsupport.WindowInsetsWrapper;
import widgets.PasswordField;
import widgets.ViewInsets;

/** Job 19: the shared listeners' search view, text field, insets and touch exploration branches. */
@RunWith(RobolectricTestRunner.class)
public class SharedListenersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchViewShowsClearsAndHidesWithAndWithoutSearchBar() {
        // The activity gives the SearchView a window and a parent. The sibling in that parent is
        // the view the show step hides from accessibility and the hide step restores.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View sibling = new View(activity);
        SearchView search = new SearchView(activity);
        parent.addView(sibling);
        parent.addView(search);
        activity.setContentView(parent);
        SearchBar bar = new SearchBar(activity);
        bar.setText("ganesh");
        // Runs the whole cycle twice, first with a search bar holding text and then with none. The
        // first pass expects the bar's text copied into the edit text. The last step of the loop
        // body puts the text back, so the pass without a bar sees the same value.
        for (SearchBar from : new SearchBar[]{bar, null}) {
            search.searchViewAnimationHelper.searchBar = from;
            // Right after the click the content container is still invisible. SHOWN and visible
            // content hold only after the looper is advanced.
            new ToolbarClickListener(1, search).onClick(null);
            assertEquals(View.INVISIBLE, search.searchViewAnimationHelper.contentContainer.getVisibility());
            assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, sibling.getImportantForAccessibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(SearchView.TransitionState.SHOWN, search.currentTransitionState);
            assertEquals(View.VISIBLE, search.getVisibility());
            assertEquals(View.VISIBLE, search.searchViewAnimationHelper.contentContainer.getVisibility());
            assertEquals("ganesh", search.editText.getText().toString());
            // A repeated toolbar click followed by the clear click must leave the view SHOWN with
            // empty text, so clearing never closes the view.
            new ToolbarClickListener(1, search).onClick(null);
            new StoreOrClearClickListener(search, 1).onClick(null);
            assertEquals("", search.editText.getText().toString());
            assertEquals(SearchView.TransitionState.SHOWN, search.currentTransitionState);
            // Hiding starts at once: the state becomes HIDING and the sibling goes back to AUTO.
            // HIDDEN and GONE arrive only after the looper runs.
            new MultiActionClickListener(search, 1).onClick(null);
            assertEquals(SearchView.TransitionState.HIDING, search.currentTransitionState);
            assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, sibling.getImportantForAccessibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(SearchView.TransitionState.HIDDEN, search.currentTransitionState);
            assertEquals(View.GONE, search.getVisibility());
            search.editText.setText("ganesh");
        }
    }

    @Test
    public void passwordToggleKeepsTheCursorAndClearButtonEmptiesTheInput() {
        EditText password = new EditText(context);
        password.setText("secret");
        // The cursor sits at offset 3 of six characters. Both toggles must leave the selection end
        // at 3.
        password.setSelection(3);
        PasswordField field = new PasswordField(password);
        TextAddingToggleListener toggle = new TextAddingToggleListener(1, field);
        // The first click is expected to mask the field with PasswordTransformationMethod, and the
        // second to unmask it.
        toggle.onClick(null);
        assertTrue(field.masked);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        toggle.onClick(null);
        assertFalse(field.masked);
        assertEquals(3, password.getSelectionEnd());

        View clear = new View(context);
        // Given a SearchInputController, the click must empty the text and set the clear view
        // GONE.
        new ToolbarClickListener(2, new SearchInputController(password, clear)).onClick(null);
        assertEquals("", password.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void insetsPadTheToolbarSwappingSidesUnderRtlAndTouchExplorationSetsFocus() {
        // The application must declare RTL support, or an RTL layout direction set later would not
        // take effect and the sides would never swap.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        SearchView search = new SearchView(context);
        // The system bars inset 24 on the left and 10 on the right, with nothing on top or bottom.
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(24, 0, 10, 0)).build());
        ViewInsets.Padding padding = new ViewInsets.Padding(16, 4, 8, 2);
        PermissionResultHandler handler = new PermissionResultHandler(search);
        // In LTR the left padding is 16 + 24 = 40 and the right is 8 + 10 = 18. The top stays 4
        // because the top inset is 0. The insets are handed back unchanged.
        assertEquals(insets, handler.onApplyInsets(search.toolbar, insets, padding));
        assertEquals(40, search.toolbar.getPaddingLeft());
        assertEquals(18, search.toolbar.getPaddingRight());
        assertEquals(4, search.toolbar.getPaddingTop());
        // Under RTL the 16 and the 8 trade sides while the insets stay on their physical sides.
        // Left becomes 8 + 24 = 32 and right becomes 16 + 10 = 26.
        search.toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        handler.onApplyInsets(search.toolbar, insets, padding);
        assertEquals(32, search.toolbar.getPaddingLeft());
        assertEquals(26, search.toolbar.getPaddingRight());

        SearchBar bar = new SearchBar(context);
        // Touch exploration turning on must make the bar focusable in touch mode, and turning off
        // must undo it.
        new FrameImageResultHandler(bar).onTouchExplorationStateChanged(true);
        assertTrue(bar.isFocusableInTouchMode());
        new FrameImageResultHandler(bar).onTouchExplorationStateChanged(false);
        assertFalse(bar.isFocusableInTouchMode());
    }
}
