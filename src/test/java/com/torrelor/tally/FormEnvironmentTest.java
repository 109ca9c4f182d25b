/*
 * Checks the name bindings each screen keeps. The form environment maps the screen's name, every
 * component name and every handler to its object. The global variable environment is filled while
 * the screen is defined. The tests also cover how sendError and failures during construction are
 * reported, and symbolAppend. The two screens hold the same data under different member names,
 * such as globalVarEnvironment and global$Mnvar$Mnenvironment, so most checks are written once per
 * screen. The nested subclasses hook into construction by overriding methods that run() calls:
 * they either queue globals just before the properties thunk, or throw from addToEvents.
 */
package com.torrelor.tally;

import static com.torrelor.tally.EventsTest.field;
import static com.torrelor.tally.EventsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.appinventor.components.runtime.Form;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.Function;

/** The screens' form and global environments, error reports and symbolAppend. */
@RunWith(RobolectricTestRunner.class)
public class FormEnvironmentTest {
    /**
     * assertBindings compares every one of these names by identity with the field of the same
     * name, so a component renamed on a screen must be renamed here as well.
     */
    private static final String[] COMPONENTS = {"AdMob_Banner1", "AdMob_Banner2", "AdMob_Interstitial1",
        "Horizontal_Arrangement1", "Horizontal_Arrangement2", "Horizontal_Arrangement3", "Horizontal_Arrangement4",
        "Image1", "Label1", "Label2"};

    /**
     * string->symbol interns, which is why tests compare its results with assertSame.
     */
    static SimpleSymbol sym(String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * The subclasses below queue globals as thunks; this one returns value on each apply0.
     */
    static Procedure constant(Object value) {
        return new Procedure() {
            @Override
            public Object apply0() {
                return value;
            }
        };
    }

    /** Queues two values for one global while run() queues the screen's properties. */
    public static class OthersWithGlobals extends others {
        @Override
        public void addToFormDoAfterCreation(Object thunk) {
            // Two thunks are queued for the same symbol; evaluating them in the order added leaves
            // 2 bound, which the define test expects.
            addToGlobalVars(sym("total"), constant(1));
            addToGlobalVars(sym("total"), constant(2));
            super.addToFormDoAfterCreation(thunk);
        }
    }

    /**
     * The same hook as OthersWithGlobals, applied to the function screen.
     */
    public static class FunctionWithGlobals extends function {
        @Override
        public void addToFormDoAfterCreation(Object thunk) {
            addToGlobalVars(sym("total"), constant(1));
            addToGlobalVars(sym("total"), constant(2));
            super.addToFormDoAfterCreation(thunk);
        }
    }

    /** Fails inside run(), while $define runs it. */
    public static class FailingOthers extends others {
        @Override
        public void addToEvents(Object componentName, Object eventName) {
            // Thrown during construction, before the screen becomes the current form.
            // errorsAreReported expects a Runtime Error alert with this text, and still expects
            // the screen bound under its own name.
            throw new IllegalStateException("No events today");
        }
    }

    /**
     * The same failure, for the function screen.
     */
    public static class FailingFunction extends function {
        @Override
        public void addToEvents(Object componentName, Object eventName) {
            throw new IllegalStateException("No events today");
        }
    }

    /** The screen's own name and every component name are bound to those very objects. */
    private static void assertBindings(Form screen, Function<Symbol, Object> lookup) throws Exception {
        // The name used is the class's simple name, so it matches only for screens started
        // directly from others or function, as both callers do.
        assertSame(screen, lookup.apply(sym(screen.getClass().getSimpleName())));
        for (String name : COMPONENTS) {
            // Passing the component name as the assertion message shows which binding failed.
            assertSame(name, field(screen, name), lookup.apply(sym(name)));
        }
    }

    @Test
    public void theFormEnvironmentBindsNamesComponentsAndHandlers() throws Exception {
        others o = (others) start(others.class);
        o.addToFormEnvironment(sym("x"), 1);
        // Rebinding x to null keeps it bound. isBound stays true and the lookup returns null
        // rather than the default, so a null value differs from having no binding.
        o.addToFormEnvironment(sym("x"), null);
        assertTrue(o.isBoundInFormEnvironment(sym("x")));
        assertNull(o.lookupInFormEnvironment(sym("x"), "default"));
        assertFalse(o.isBoundInFormEnvironment(sym("unbound")));
        assertEquals("default", o.lookupInFormEnvironment(sym("unbound"), "default"));
        // The one-argument lookup of an unbound name gives Boolean.FALSE.
        assertSame(Boolean.FALSE, o.lookupInFormEnvironment(sym("unbound")));
        assertBindings(o, o::lookupInFormEnvironment);
        // lookupHandler takes a component name and an event name, and returns the very handler
        // procedure held in the matching field.
        assertSame(o.others$Initialize, o.lookupHandler("others", "Initialize"));
        assertSame(o.AdMob_Banner2$AdLoaded, o.lookupHandler("AdMob_Banner2", "AdLoaded"));

        function f = (function) start(function.class);
        f.addToFormEnvironment(sym("x"), 1);
        f.addToFormEnvironment(sym("x"), null);
        assertTrue(f.isBoundInFormEnvironment(sym("x")));
        assertNull(f.lookupInFormEnvironment(sym("x"), "default"));
        assertFalse(f.isBoundInFormEnvironment(sym("unbound")));
        assertEquals("default", f.lookupInFormEnvironment(sym("unbound"), "default"));
        assertSame(Boolean.FALSE, f.lookupInFormEnvironment(sym("unbound")));
        assertBindings(f, f::lookupInFormEnvironment);
        assertSame(f.function$Initialize, f.lookupHandler("function", "Initialize"));
        assertSame(f.AdMob_Banner1$AdLoaded, f.lookupHandler("AdMob_Banner1", "AdLoaded"));
    }

    @Test
    public void defineEvaluatesTheGlobalsInTheOrderTheyWereAdded() {
        others o = (others) start(OthersWithGlobals.class);
        // The screen binds *the-null-value* itself, with null as its value.
        assertTrue(o.globalVarEnvironment.isBound(sym("*the-null-value*")));
        assertNull(o.globalVarEnvironment.get(sym("*the-null-value*")));
        // Both thunks for total ran, in the order queued, so the second value, 2, is the one left.
        assertEquals(2, o.globalVarEnvironment.get(sym("total")));

        function f = (function) start(FunctionWithGlobals.class);
        assertTrue(f.global$Mnvar$Mnenvironment.isBound(sym("*the-null-value*")));
        assertNull(f.global$Mnvar$Mnenvironment.get(sym("*the-null-value*")));
        assertEquals(2, f.global$Mnvar$Mnenvironment.get(sym("total")));
    }

    @Test
    public void errorsAreReported() {
        others o = (others) start(others.class);
        // Both calls log under the RetValManager tag. The null argument gives a null message, and
        // the last two entries are the two calls in order.
        o.sendError(null);
        o.sendError(new StringBuilder("Lost connection"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RetValManager");
        assertNull(logs.get(logs.size() - 2).msg);
        assertEquals("Lost connection", logs.get(logs.size() - 1).msg);

        for (Class<? extends Form> type : List.of(FailingOthers.class, FailingFunction.class)) {
            // Counting the dialogs first lets the test pick the alert raised by this start, not
            // one left over from the previous pass of the loop.
            int shown = ShadowDialog.getShownDialogs().size();
            Form screen = start(type);
            // Later steps may alert too: run() stopped before it made this screen the current form.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(shown);
            assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
            assertEquals("No events today", shadowOf(dialog).getMessage().toString());
            // The failing classes extend the screens, so the name to look up is the superclass's
            // simple name. The screen is bound under it even though construction failed.
            String name = type.getSuperclass().getSimpleName();
            assertSame(screen, screen instanceof others ? ((others) screen).lookupInFormEnvironment(sym(name))
                    : ((function) screen).lookupInFormEnvironment(sym(name)));
        }
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // Both screens join the names of the symbols into one interned symbol, so the result is
        // the same object sym gives.
        assertSame(sym("foobar"), others.symbolAppend(new Object[] {sym("foo"), sym("bar")}));
        assertSame(sym("foobar"), function.symbolAppend(new Object[] {sym("foo"), sym("bar")}));
        try {
            // A plain string where a symbol is required. others reports it as a Kawa WrongType
            // whose message names symbol->string.
            others.symbolAppend(new Object[] {sym("foo"), "bar"});
            fail();
        } catch (WrongType e) {
            assertTrue(e.getMessage(), e.getMessage().contains("symbol->string"));
        }
        try {
            function.symbolAppend(new Object[] {sym("foo"), "bar"});
            fail();
        } catch (ClassCastException e) {
            // function casts without a check, as its comment says.
        }
    }
}
