/*
 * Runs DialogUtils.showDialog under Robolectric to check that the dialog shows the given title and
 * message, stays open when Back is pressed, and puts each text and listener on the matching
 * button, with each listener getting that button's which value.
 */
package seeg.mimo.ui;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
    /**
     * Listener calls in click order, each as its name followed by the which value.
     */
    private final List<String> seen = new ArrayList<>();

    private DialogInterface.OnClickListener note(final String name) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) { seen.add(name + which); }
        };
    }

    @Test
    public void showsTextsAndButtonsAndIgnoresBack() {
        // The activity is fully set up so the dialog can show; the negative text and listener come
        // before the positive ones in the argument list.
        AlertDialog d = (AlertDialog) DialogUtils.showDialog(Robolectric.buildActivity(Activity.class).setup().get(),
                "Title", "Message", "No", note("no"), "Yes", note("yes"));
        assertEquals("Title Message", shadowOf(d).getTitle() + " " + shadowOf(d).getMessage());
        // Up marked tracked as the window would; without the key listener this closes it.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING));
        // A dialog that honoured Back would have been cancelled by the tracked up event.
        assertTrue(d.isShowing());
        // "No", passed first, must land on the negative button and "Yes" on the positive one.
        assertEquals("Yes No", d.getButton(BUTTON_POSITIVE).getText() + " " + d.getButton(BUTTON_NEGATIVE).getText());
        d.getButton(BUTTON_POSITIVE).performClick();
        d.getButton(BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers button clicks through a message handler, so the main looper must
        // run before the listeners have been called.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, giving "yes" + -1 and "no" + -2.
        assertEquals("[yes-1, no-2]", seen.toString());
    }
}
