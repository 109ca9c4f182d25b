/*
 * Routes calls on the others form's ModuleMethods to its Java methods, choosing by the selector
 * number each ModuleMethod was given in the others constructor. For each arity, a matchN method
 * checks argument types. On success it stores the arguments, the method and the argument count in
 * the CallContext, and the matching applyN method then casts the arguments and makes the call.
 * Instance methods are reached through the form field, while static property setters and thunks
 * are called on the class. Selectors not handled here fall through to ModuleBody.
 */
package com.torrelor.tally;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the ModuleMethods of the "others" form to their implementations by selector number.
 */
public class OthersFrame extends ModuleBody {
    /**
     * Set by the others constructor right after this frame is created. Every instance-method case
     * in the apply methods calls through it, so it must be set before any ModuleMethod built on
     * this frame is applied. The static cases do not use it.
     */
    others form;

    /**
     * Accepts zero-argument calls for selectors 16 to 41, which the constructor builds with no
     * arguments: the thunks, $define, the Initialize handler and the two AdLoaded handlers. A
     * match records the method, sets pc to 0 as the argument count and returns 0. Any other
     * selector is left to ModuleBody.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * One-argument matching. Selector 1 (onCreate) needs a Bundle, 4 and 6 need a Symbol and 13
     * needs a Throwable, while 2, 11 and 12 take any object. A type mismatch returns a nonzero
     * code without touching the context. A match stores the argument in value1 with pc 1. The
     * default label sits in the middle of the switch, which Java allows without changing which
     * case matches.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                if (!(obj instanceof Bundle)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
            // Selector 4 appears in both match1 and match2 because its ModuleMethod accepts one or
            // two arguments. The one-argument form later falls back to Boolean.FALSE as the
            // default.
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                if (!(obj instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
        }
    }

    /**
     * Two-argument matching. Only the first argument is type-checked: selectors 3, 4 and 7 require
     * a Symbol because it keys an Environment, while 8, 10 and 15 accept anything. On success both
     * arguments go into value1 and value2 with pc 2.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 15:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
        }
    }

    /**
     * Four-argument matching for addToComponents (9), which takes anything, and dispatchEvent
     * (14), which checks Component, String, String and Object[] in that order. Each position has
     * its own failure code, rising by one from -786431 for the first argument to -786428 for the
     * fourth. Values already stored in the context before a failed check are left in place.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Runs the zero-argument call for a matched selector. Selectors 20 to 41 pair with the static
     * thunk fields the constructor creates, so the init thunks queued by others.run end up calling
     * the property setters here. For example, selector 22, stored in adMobBanner1InitRepl, lands
     * on adMobBanner1PropertiesRepl. Void calls such as $define return Values.empty.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 16:
                // Selector 16 is the thunk $define binds to *the-null-value*; applying it yields
                // null, which becomes that global variable's value.
                return others.nullValue();
            case 17:
                this.form.$define();
                return Values.empty;
            // Selector 18 is the thunk that others.run wraps in a Promise outside the REPL.
            // Forcing that promise in $define lands here.
            case 18:
                return others.screenProperties();
            case 19:
                return this.form.others$Initialize();
            case 20:
                return others.horizontalArrangement1WidthRepl();
            case 21:
                return others.horizontalArrangement1Width();
            case 22:
                return others.adMobBanner1PropertiesRepl();
            case 23:
                return others.adMobBanner1Properties();
            case 24:
                return this.form.AdMob_Banner1$AdLoaded();
            case 25:
                return others.image1PropertiesRepl();
            case 26:
                return others.image1Properties();
            case 27:
                return others.label1PropertiesRepl();
            case 28:
                return others.label1Properties();
            case 29:
                return others.horizontalArrangement2HeightRepl();
            case 30:
                return others.horizontalArrangement2Height();
            case 31:
                return others.label2PropertiesRepl();
            case 32:
                return others.label2Properties();
            case 33:
                return others.horizontalArrangement3HeightRepl();
            case 34:
                return others.horizontalArrangement3Height();
            case 35:
                return others.horizontalArrangement4WidthRepl();
            case 36:
                return others.horizontalArrangement4Width();
            case 37:
                return others.adMobBanner2PropertiesRepl();
            case 38:
                return others.adMobBanner2Properties();
            case 39:
                return this.form.AdMob_Banner2$AdLoaded();
            case 40:
                return others.interstitialPropertiesRepl();
            case 41:
                return others.interstitialProperties();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Carries out one-argument calls. Where match1 checked a type, the cast is repeated here. That
     * way a direct apply1 with a wrong argument fails as WrongType, naming the Scheme-side
     * procedure and argument 1, instead of as a bare ClassCastException.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1: {
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                this.form.onCreate(bundle);
                return Values.empty;
            }
            case 2:
                this.form.androidLogForm(obj);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, obj);
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.form.lookupInFormEnvironment(symbol);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean is boxed into the shared Boolean constants because Scheme
                // callers receive an Object.
                return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11:
                this.form.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 12:
                this.form.sendError(obj);
                return Values.empty;
            // match1 requires a Throwable for this selector, but this branch hands the object on
            // without a cast.
            case 13:
                this.form.processException(obj);
                return Values.empty;
        }
    }

    /**
     * Carries out two-argument calls. Selectors 3, 4 and 7 cast the first argument to Symbol with
     * the same WrongType reporting, and the rest pass both objects straight through. Selector 4
     * with two arguments returns the second one when the name is not bound.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.form.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.form.lookupInFormEnvironment(symbol, obj2);
            }
            default:
                return super.apply2(moduleMethod, obj, obj2);
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                this.form.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 8:
                this.form.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
                this.form.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 15:
                // Returns whatever lookupHandler finds, including Boolean.FALSE when nothing is
                // bound under the built event name.
                return this.form.lookupHandler(obj, obj2);
        }
    }

    /**
     * Carries out four-argument calls. Selector 9 queues a component descriptor without checks.
     * Selector 14 casts each argument in turn, reporting the failing position (1 to 4) in
     * WrongType, and boxes dispatchEvent's boolean result so the caller learns whether the event
     * was handled.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                this.form.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 14: {
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }
}
