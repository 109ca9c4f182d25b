/*
 * Starts each of the two screens under Robolectric and drives their event dispatch. It checks that
 * Initialize loads every ad once and that AdLoaded makes a hidden banner visible. It checks that
 * dispatchEvent answers false for a component not bound to the given name, or for a name with no
 * binding. It also checks that failing handlers are reported through alert dialogs or through the
 * screen's PermissionDenied handler. The helpers start, field, bind and throwing are imported by
 * the other test classes in this package, so changing them affects those tests too. bind relies on
 * the screen just started being the runtime's current form.
 */
package com.torrelor.tally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Initialize loads the ads, AdLoaded shows the banner, and the screens' dispatchEvent rules. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Both screens use the same component names and handler names, so each test repeats its checks
     * once for every class in this list, on a freshly started activity.
     */
    private static final List<Class<? extends Form>> SCREENS = Arrays.asList(function.class, others.class);

    static Form start(Class<? extends Form> type) {
        // setup() takes the activity through create, start and resume, so the first test can find
        // every ad already loaded once when the form comes back.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * getField finds public fields only, including inherited ones, looked up on the screen's
     * runtime class; a missing or non-public name throws NoSuchFieldException.
     */
    static Object field(Form screen, String name) throws Exception {
        return screen.getClass().getField(name).get(screen);
    }

    /** Binds name to value in the started screen, the current form. */
    static void bind(String name, Object value) throws Throwable {
        runtime.addToCurrentFormEnvironment(misc.string$To$Symbol(name), value);
    }

    /**
     * The returned zero-argument Procedure throws the given exception unchanged from apply0, so it
     * can stand as a handler body and show how dispatch reports each kind of failure.
     */
    static Procedure throwing(RuntimeException error) {
        return new Procedure() {
            @Override
            public Object apply0() {
                throw error;
            }
        };
    }

    /**
     * Reads the newest dialog shown anywhere in the test, not one tied to a screen, so call it
     * right after the step that should raise the alert. It returns the dialog so the caller can
     * press End Application.
     */
    static AlertDialog assertAlert(String title, String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void initializeLoadsEveryAdAndAdLoadedShowsItsBanner() throws Exception {
        for (Class<? extends Form> type : SCREENS) {
            Form screen = start(type);
            // Exactly one load; a second load during Initialize would show up here as a count of
            // two.
            assertEquals(1, ((ThunkableAdMobInterstitial) field(screen, "AdMob_Interstitial1")).loadCount());
            for (String name : new String[] {"AdMob_Banner1", "AdMob_Banner2"}) {
                ThunkableAdMobBanner banner = (ThunkableAdMobBanner) field(screen, name);
                assertEquals(1, banner.loadCount());
                // Hiding the banner first makes the Visible() check below prove that the AdLoaded
                // handler ran and showed it.
                banner.Visible(false);
                // The static dispatch needs no name; it must find the screen's registered handler
                // and answer true.
                assertTrue(EventDispatcher.dispatchEvent(banner, "AdLoaded"));
                assertTrue(type.getSimpleName() + " " + name, banner.Visible());
            }
        }
    }

    @Test
    public void dispatchRunsOnlyTheHandlerOfTheBoundComponentAndDropsUnboundNames() throws Throwable {
        for (Class<? extends Form> type : SCREENS) {
            Form screen = start(type);
            ThunkableAdMobBanner banner1 = (ThunkableAdMobBanner) field(screen, "AdMob_Banner1");
            Component banner2 = (Component) field(screen, "AdMob_Banner2");
            banner1.Visible(false);
            // Banner2 is not the object bound to AdMob_Banner1, so dispatch refuses: it returns
            // false and banner1 stays hidden.
            assertFalse(screen.dispatchEvent(banner2, "AdMob_Banner1", "AdLoaded", new Object[0]));
            assertFalse(banner1.Visible());
            assertTrue(screen.dispatchEvent(banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
            assertTrue(banner1.Visible());

            // A one-element array lets the anonymous Procedure below count its calls from inside
            // the inner class.
            int[] calls = {0};
            // Registered for delegation, but with neither Ghost nor Ghost$Tick bound in the form
            // environment, dispatch returns false.
            EventDispatcher.registerEventForDelegation(screen, "Ghost", "Tick");
            assertFalse(screen.dispatchEvent(banner1, "Ghost", "Tick", new Object[0]));
            // Even after both names are bound, the test expects the static dispatch to return
            // false and the counter to stay at zero.
            bind("Ghost", banner1);
            bind("Ghost$Tick", new Procedure() {
                @Override
                public Object apply0() {
                    return ++calls[0];
                }
            });
            assertFalse(EventDispatcher.dispatchEvent(banner1, "Tick"));
            assertEquals(0, calls[0]);
        }
    }

    @Test
    public void aFailingHandlerIsReportedAndTheEventIsNotHandled() throws Throwable {
        for (Class<? extends Form> type : SCREENS) {
            Form screen = start(type);
            Component label = (Component) field(screen, "Label1");
            // The YailRuntimeError's first argument becomes the alert's message and its second the
            // title, hence Custom Error as the title.
            bind("Label1$Tick", throwing(new YailRuntimeError("Bad value", "Custom Error")));
            assertFalse(screen.dispatchEvent(label, "Label1", "Tick", new Object[0]));
            assertAlert("Custom Error", "Bad value");

            // Any other RuntimeException gets the generic Runtime Error title, with its own
            // message as the text.
            bind("Label1$Tick", throwing(new IllegalStateException("Oops")));
            assertFalse(screen.dispatchEvent(label, "Label1", "Tick", new Object[0]));
            assertAlert("Runtime Error", "Oops").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs whatever the button click posted; only after that must
            // the screen be finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aPermissionFailureRaisesPermissionDeniedExceptInTheScreensPermissionNeeded() throws Throwable {
        for (Class<? extends Form> type : SCREENS) {
            Form screen = start(type);
            String name = type.getSimpleName();
            Component label = (Component) field(screen, "Label1");
            List<Object> denied = new ArrayList<>();
            // The screen's own PermissionDenied handler is named after the screen class. It
            // records its three arguments in order.
            bind(name + "$PermissionDenied", new Procedure() {
                @Override
                public Object apply3(Object component, Object functionName, Object permission) {
                    return denied.addAll(Arrays.asList(component, functionName, permission));
                }
            });
            EventDispatcher.registerEventForDelegation(screen, name, "PermissionDenied");
            bind("Label1$Tick", throwing(new PermissionException("CAMERA")));
            // A PermissionException from Label1's Tick is turned into PermissionDenied, with the
            // label, the event name and the permission as arguments. The failing dispatch itself
            // still returns false.
            assertFalse(screen.dispatchEvent(label, "Label1", "Tick", new Object[0]));
            assertEquals(Arrays.asList(label, "Tick", "CAMERA"), denied);

            denied.clear();
            // When PermissionNeeded itself fails, PermissionDenied is not raised and denied stays
            // empty. The failure is instead shown as a Runtime Error alert carrying the
            // exception's message.
            bind(name + "$PermissionNeeded", throwing(new PermissionException("CAMERA")));
            assertFalse(screen.dispatchEvent(screen, name, "PermissionNeeded", new Object[0]));
            assertTrue(denied.isEmpty());
            assertAlert("Runtime Error", new PermissionException("CAMERA").getMessage());
        }
    }

    @Test
    public void anUnhandledPermissionDenialIsReported() {
        Form screen = start(others.class);
        // With no PermissionDenied handler bound, a direct call falls back to an alert whose text
        // names the function and the permission.
        screen.PermissionDenied(screen, "TakePicture", "CAMERA");
        assertAlert("Permission Denied", "TakePicture needs the permission CAMERA");
    }
}
