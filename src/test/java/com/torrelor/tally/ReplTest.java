/*
 * Checks that running a newly constructed screen while the runtime's repl flag is set builds its
 * components into the screen already started. The started form gets new component objects, placed
 * in its own arrangements and given their properties, and the new instance's handler procedures
 * are bound in its form environment. The flag is a runtime-wide static, so the finally block
 * resets it even when run() fails, keeping it from leaking into other tests.
 */
package com.torrelor.tally;

import static com.torrelor.tally.EventsTest.field;
import static com.torrelor.tally.EventsTest.start;
import static com.torrelor.tally.FormEnvironmentTest.sym;
import static com.torrelor.tally.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.youngandroid.runtime;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** In live development, run() builds the screen at once into the runtime's current form. */
@RunWith(RobolectricTestRunner.class)
public class ReplTest {
    @Test
    public void runBuildsEachComponentInItsContainerOfTheCurrentForm() throws Throwable {
        for (Class<? extends Form> type : Arrays.asList(function.class, others.class)) {
            Form current = start(type);
            // Kept so the test can prove that run() replaced the banner field of the started form.
            Object oldBanner = field(current, "AdMob_Banner1");
            // Built with its constructor only and never started as an activity, so the started
            // screen stays the runtime's current form.
            Form live = type.getConstructor().newInstance();
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
            try {
                ((Runnable) live).run();
            } finally {
                runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
            }

            ThunkableAdMobBanner banner1 = (ThunkableAdMobBanner) field(current, "AdMob_Banner1");
            ThunkableAdMobBanner banner2 = (ThunkableAdMobBanner) field(current, "AdMob_Banner2");
            assertNotSame(oldBanner, banner1);
            // Banner1 must sit in arrangement 1's layout and banner2 in arrangement 4's, both in
            // the started form.
            assertSame(((HorizontalArrangement) field(current, "Horizontal_Arrangement1")).getLayout(), banner1.getView().getParent());
            assertSame(((HorizontalArrangement) field(current, "Horizontal_Arrangement4")).getLayout(), banner2.getView().getParent());
            assertTrue(text((Label) field(current, "Label1")).startsWith("Tally ERP 9, Shortcuts with"));
            assertEquals(304, ((Label) field(current, "Label2")).getView().getLayoutParams().width);
            assertEquals("Tally_-_Logo.png", ((Image) field(current, "Image1")).Picture());
            // Looked up by reflection because the method lives on the screen classes, not on Form.
            // The bound handler must be the live instance's field, not one belonging to the
            // started screen.
            Object bound = current.getClass().getMethod("lookupInFormEnvironment", Symbol.class)
                    .invoke(current, sym("AdMob_Banner1$AdLoaded"));
            assertSame(field(live, "AdMob_Banner1$AdLoaded"), bound);

            banner1.Visible(false);
            // The rebuilt banner still dispatches AdLoaded to a handler that shows it.
            assertTrue(EventDispatcher.dispatchEvent(banner1, "AdLoaded"));
            assertTrue(banner1.Visible());
        }
    }
}
