/*
 * Calls the screens' Scheme-facing procedure fields directly, through apply0 to apply4 and the
 * match methods, and checks that each reaches the same behaviour the other tests reach by method
 * name. Applying with an argument of the wrong type raises Kawa's WrongType. Its message gives the
 * argument's position, its value and the procedure's Scheme name. The match methods instead either
 * fill the thread's CallContext and return 0, or return a negative code that depends on the first
 * argument that does not fit.
 */
package com.torrelor.tally;

import static com.torrelor.tally.EventsTest.start;
import static com.torrelor.tally.FormEnvironmentTest.sym;
import static com.torrelor.tally.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import gnu.expr.ModuleBody;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens' Scheme-callable procedures reach their bodies through OthersFrame and functionFrame. */
@RunWith(RobolectricTestRunner.class)
public class ModuleMethodsTest {
    /**
     * Passes only if call throws WrongType with expected in its message. A call that returns
     * normally fails the test, and any other exception propagates.
     */
    private static void assertWrongType(String expected, ThrowingCall call) throws Throwable {
        try {
            call.run();
            fail();
        } catch (WrongType e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected));
        }
    }

    /**
     * Works like Runnable but may throw Throwable, which Kawa's Procedure apply methods declare.
     */
    interface ThrowingCall {
        void run() throws Throwable;
    }

    @Test
    public void applyingAProcedureRunsItsMethod() throws Throwable {
        others o = (others) start(others.class);
        // These are the procedure versions of the form-environment methods: a binding made through
        // one is seen by the others.
        o.addToFormEnvironmentMethod.apply2(sym("x"), "value");
        assertEquals("value", o.lookupInFormEnvironmentMethod.apply1(sym("x")));
        assertEquals("default", o.lookupInFormEnvironmentMethod.apply2(sym("unbound"), "default"));
        assertSame(Boolean.TRUE, o.isBoundInFormEnvironmentMethod.apply1(sym("x")));
        assertSame(Boolean.FALSE, o.isBoundInFormEnvironmentMethod.apply1(sym("unbound")));
        assertSame(o.AdMob_Banner1$AdLoaded, o.lookupHandlerMethod.apply2("AdMob_Banner1", "AdLoaded"));
        // After the text is changed, applying the label's property thunk puts the designed text
        // back, so the thunk sets the properties anew on every call.
        o.Label2.Text("changed");
        others.label2Init.apply0();
        assertTrue(text(o.Label2).startsWith("1.Shift+ Enter"));
        o.AdMob_Banner2.Visible(false);
        // As a procedure, dispatchEvent returns Boolean objects, and it must show the banner just
        // as the Java call does.
        assertSame(Boolean.TRUE, o.dispatchEvent.apply4(o.AdMob_Banner2, "AdMob_Banner2", "AdLoaded", new Object[0]));
        assertTrue(o.AdMob_Banner2.Visible());
        assertSame(Boolean.FALSE, o.dispatchEvent.apply4(o.AdMob_Banner1, "AdMob_Banner2", "AdLoaded", new Object[0]));
        assertNull(others.nullValueThunk.apply0());

        function f = (function) start(function.class);
        // The function screen names the same procedures after their Scheme names, with each hyphen
        // written as $Mn.
        f.add$Mnto$Mnform$Mnenvironment.apply2(sym("x"), "value");
        assertEquals("value", f.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("x")));
        assertEquals("default", f.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("unbound"), "default"));
        assertSame(Boolean.TRUE, f.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(sym("x")));
        assertSame(f.AdMob_Banner2$AdLoaded, f.lookup$Mnhandler.apply2("AdMob_Banner2", "AdLoaded"));
        f.Label4.Text("changed");
        function.label4PropertiesThunkAlt.apply0();
        assertTrue(text(f.Label4).startsWith("11. F8 (CTRL+F8)"));
        f.AdMob_Banner1.Visible(false);
        assertSame(Boolean.TRUE, f.dispatchEvent.apply4(f.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
        assertTrue(f.AdMob_Banner1.Visible());
    }

    @Test
    public void aWrongArgumentFailsNamingTheProcedureAndPosition() throws Throwable {
        others o = (others) start(others.class);
        // The expected text holds the argument's position after #, its value in parentheses, and
        // the procedure's name in quotes.
        assertWrongType("#1 (x) to 'lookup-in-form-environment'", () -> o.lookupInFormEnvironmentMethod.apply1("x"));
        assertWrongType("#1 (x) to 'add-to-form-environment'", () -> o.addToFormEnvironmentMethod.apply2("x", 1));
        assertWrongType("#1 (x) to 'dispatchEvent'", () -> o.dispatchEvent.apply4("x", "Label1", "Click", new Object[0]));
        // The fourth argument must be an array, so a string fails at position #4.
        assertWrongType("#4 (none) to 'dispatchEvent'", () -> o.dispatchEvent.apply4(o.Label1, "Label1", "Click", "none"));
        function f = (function) start(function.class);
        assertWrongType("#1 (x) to 'is-bound-in-form-environment'", () -> f.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("x"));
        assertWrongType("#2 (2) to 'dispatchEvent'", () -> f.dispatchEvent.apply4(f.Label1, 2, "Click", new Object[0]));
    }

    @Test
    public void matchFillsTheContextOrNamesTheFirstWrongArgument() throws Throwable {
        others o = (others) start(others.class);
        // Every match call below overwrites this one context's fields before they are read.
        CallContext ctx = CallContext.getInstance();
        // A full match returns 0 and leaves the arguments in value1 and value2, the procedure in
        // proc and the argument count in pc.
        assertEquals(0, o.lookupInFormEnvironmentMethod.match2(sym("x"), "default", ctx));
        assertSame(sym("x"), ctx.value1);
        assertEquals("default", ctx.value2);
        assertSame(o.lookupInFormEnvironmentMethod, ctx.proc);
        assertEquals(2, ctx.pc);
        assertEquals(0, o.others$Initialize.match0(ctx));
        assertEquals(0, ctx.pc);
        // A type mismatch returns a negative code that rises with the position of the first
        // failing argument. It is -786431 for the first, -786430 for the second, -786429 for the
        // third and -786428 for the fourth.
        assertEquals(-786431, o.lookupInFormEnvironmentMethod.match1("x", ctx));
        assertEquals(0, o.onCreate.match1(new Bundle(), ctx));
        // onCreate accepts a Bundle, so the screen itself is rejected as argument 1.
        assertEquals(-786431, o.onCreate.match1(o, ctx));
        assertEquals(0, o.processExceptionMethod.match1(new RuntimeException("failed"), ctx));
        assertEquals(-786430, o.dispatchEvent.match4(o.Label1, 2, "Click", new Object[0], ctx));
        assertEquals(-786428, o.dispatchEvent.match4(o.Label1, "Label1", "Click", "none", ctx));
        // $define has no one- or two-argument form, so these calls return NO_MATCH rather than a
        // type code.
        assertEquals(ModuleBody.NO_MATCH, o.$define.match1(sym("x"), ctx));

        function f = (function) start(function.class);
        assertEquals(0, f.onCreate.match1(new Bundle(), ctx));
        assertEquals(0, f.process$Mnexception.match1(new RuntimeException("failed"), ctx));
        f.AdMob_Banner1.Visible(false);
        assertEquals(0, f.dispatchEvent.match4(f.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0], ctx));
        assertEquals(4, ctx.pc);
        // Applying with the values that match stored runs the handler, which completes the
        // match-then-apply sequence.
        assertSame(Boolean.TRUE, f.dispatchEvent.apply4(ctx.value1, ctx.value2, ctx.value3, ctx.value4));
        assertTrue(f.AdMob_Banner1.Visible());
        assertEquals(-786429, f.dispatchEvent.match4(f.Label1, "Label1", 3, new Object[0], ctx));
        assertEquals(ModuleBody.NO_MATCH, f.$define.match2(sym("x"), 1, ctx));
    }
}
