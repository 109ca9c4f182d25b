/*
 * Starts each screen as Android starts it and checks what it shows: the title and shortcut label
 * texts, and, through assertLooksRight, the shared look of the title, logo, background and window.
 * text is also imported by the other test classes to read a label's current text.
 */
package com.torrelor.tally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen, started as Android starts it, shows its title, its shortcuts and the logo. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Reads from the Android view, so it reflects what is displayed at that moment.
     */
    static String text(Label label) {
        return ((TextView) label.getView()).getText().toString();
    }

    private static void assertLooksRight(Activity screen, Label title, Image logo) {
        // Masking with BOLD also accepts a bold-italic typeface.
        assertEquals(Typeface.BOLD, ((TextView) title.getView()).getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(304, title.getView().getWidth()); // 95 % of the 320-pixel screen
        assertEquals("Tally_-_Logo.png", logo.Picture());
        // Width of the picture as loaded, before the view scales it to the width checked below.
        assertEquals(160, ((ImageView) logo.getView()).getDrawable().getIntrinsicWidth());
        assertEquals(256, logo.getView().getWidth()); // 80 %
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xFF82CCC4, ((ColorDrawable) content.getBackground()).getColor());
        // The window title must equal the screen's class name.
        assertEquals(screen.getClass().getSimpleName(), screen.getTitle().toString());
        // The action bar exists but is hidden; a null bar would make this line throw
        // NullPointerException.
        assertFalse(screen.getActionBar().isShowing());
    }

    @Test
    public void functionShowsTheFunctionKeyShortcuts() {
        function screen = Robolectric.buildActivity(function.class).setup().get();
        assertEquals("Tally ERP 9, Shortcuts with \u201cFunction\u201d Button", text(screen.Label1));
        // The long labels are checked by prefix and suffix only, so lines in their middle can
        // change without breaking the test.
        assertTrue(text(screen.Label2).startsWith("1. F1 : To select the Accounts Button.\n2.F1 (ALT+F1) :"));
        assertTrue(text(screen.Label3).startsWith("6. F4 :To open Contra voucher."));
        assertTrue(text(screen.Label4).endsWith("17. F12 :\tTo open Configure screen."));
        assertLooksRight(screen, screen.Label1, screen.Image1);
    }

    @Test
    public void othersShowsTheOtherShortcuts() {
        others screen = Robolectric.buildActivity(others.class).setup().get();
        assertEquals("Tally ERP 9, Shortcuts with \u201cOthers\u201d Button", text(screen.Label1));
        assertTrue(text(screen.Label2).startsWith("1.Shift+ Enter : To view the next level"));
        assertTrue(text(screen.Label2).endsWith("6. SPACE :\tTo select the line to delete/hide"));
        assertLooksRight(screen, screen.Label1, screen.Image1);
    }
}
