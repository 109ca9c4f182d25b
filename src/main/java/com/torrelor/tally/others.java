/*
 * Declares an App Inventor screen called others and builds it at startup. It holds two horizontal
 * arrangements that each contain an AdMob banner, an image, two labels, two more arrangements and
 * an interstitial. Its handlers load every ad on Initialize and make each banner visible on
 * AdLoaded. The constructor wires an OthersFrame so Scheme code can call these methods by
 * selector. $define calls run(), which applies each step at once in REPL mode or otherwise queues
 * components, events, thunks and global variables on lists, and $define then replays those lists
 * in declaration order. formEnvironment maps names to components and handlers, and dispatchEvent
 * uses it to route events.
 */
package com.torrelor.tally;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Implements Runnable so that $define can drive the whole declaration through run(), which
 * delegates to run(CallContext).
 */
public class others extends Form implements Runnable {
    /**
     * These thunk fields are static but are assigned in the constructor, so each new instance
     * replaces them. run() reads them when queuing work, which makes construction a precondition
     * of $define.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod label1InitRepl = null;
    static ModuleMethod label1Init = null;
    static ModuleMethod label2InitRepl = null;
    static ModuleMethod label2Init = null;
    static ModuleMethod horizontalArrangement1InitRepl = null;
    static ModuleMethod horizontalArrangement1Init = null;
    static ModuleMethod horizontalArrangement2InitRepl = null;
    static ModuleMethod horizontalArrangement2Init = null;
    static ModuleMethod horizontalArrangement3InitRepl = null;
    static ModuleMethod horizontalArrangement3Init = null;
    static ModuleMethod horizontalArrangement4InitRepl = null;
    static ModuleMethod horizontalArrangement4Init = null;
    static ModuleMethod adMobBanner1InitRepl = null;
    static ModuleMethod adMobBanner1Init = null;
    static ModuleMethod adMobBanner2InitRepl = null;
    static ModuleMethod adMobBanner2Init = null;
    static ModuleMethod image1InitRepl = null;
    static ModuleMethod image1Init = null;
    static ModuleMethod interstitialInitRepl = null;
    static ModuleMethod interstitialInit = null;
    static ModuleMethod screenPropertiesThunk = null;
    /**
     * Cleared at the start of run(CallContext) and set to the running instance in $define once
     * run() returns, so it is null while the screen is being declared.
     */
    public static others others;
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final FString CLASS_ADMOB_INTERSTITIAL_REPL;
    static final FString CLASS_ADMOB_INTERSTITIAL;
    static final SimpleSymbol SYM_ADMOB_BANNER2_AD_LOADED;
    static final FString CLASS_ADMOB_BANNER2_REPL;
    static final FString CLASS_ADMOB_BANNER2;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT4;
    static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT4;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT4_REPL;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT3_DESC;
    static final IntNum ARRANGEMENT3_HEIGHT;
    static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT3;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT3_REPL;
    static final FString CLASS_LABEL2_DESC;
    static final IntNum LABEL2_WIDTH;
    static final SimpleSymbol SYM_HTML_FORMAT;
    static final IntNum LABEL2_FONT_SIZE;
    static final SimpleSymbol SYM_LABEL2;
    static final FString CLASS_LABEL2_REPL;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT2_DESC;
    static final IntNum ARRANGEMENT2_HEIGHT;
    static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT2;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT2_REPL;
    static final FString CLASS_LABEL1_DESC;
    static final IntNum LABEL1_WIDTH;
    static final IntNum TEXT_ALIGNMENT_VALUE;
    static final SimpleSymbol SYM_TEXT_ALIGNMENT;
    static final SimpleSymbol SYM_TEXT_PROP;
    static final IntNum LABEL1_FONT_SIZE;
    static final SimpleSymbol SYM_FONT_SIZE;
    static final SimpleSymbol SYM_FONT_BOLD;
    static final SimpleSymbol SYM_LABEL1;
    static final FString CLASS_LABEL1_REPL;
    static final FString CLASS_IMAGE1_DESC;
    static final IntNum IMAGE_WIDTH;
    static final SimpleSymbol SYM_SCALE_PICTURE_TO_FIT;
    static final SimpleSymbol SYM_PICTURE;
    static final IntNum IMAGE_HEIGHT;
    static final SimpleSymbol SYM_HEIGHT;
    static final SimpleSymbol SYM_IMAGE1;
    static final FString CLASS_IMAGE1_REPL;
    static final SimpleSymbol SYM_AD_LOADED;
    static final SimpleSymbol SYM_ADMOB_BANNER1_AD_LOADED;
    static final SimpleSymbol SYM_VISIBLE;
    static final FString CLASS_ADMOB_BANNER1_DESC;
    static final SimpleSymbol SYM_TEST_MODE;
    static final SimpleSymbol SYM_AD_UNIT_ID;
    static final FString CLASS_ADMOB_BANNER1_REPL;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT1_DESC;
    static final IntNum FILL_PARENT;
    static final SimpleSymbol SYM_WIDTH;
    static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT1;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT1_REPL;
    static final SimpleSymbol SYM_INITIALIZE;
    static final SimpleSymbol SYM_OTHERS_INITIALIZE;
    static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1;
    static final SimpleSymbol SYM_ADMOB_BANNER2;
    static final SimpleSymbol SYM_LOAD_AD;
    static final SimpleSymbol SYM_ADMOB_BANNER1;
    static final SimpleSymbol SYM_TITLE_VISIBLE;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_SCROLLABLE;
    static final IntNum PRIMARY_COLOR_VALUE;
    static final SimpleSymbol SYM_PRIMARY_COLOR;
    static final SimpleSymbol SYM_NUMBER;
    static final IntNum BACKGROUND_COLOR_VALUE;
    static final SimpleSymbol SYM_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_TEXT;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_BOOLEAN;
    static final SimpleSymbol SYM_ACTION_BAR;
    static final SimpleSymbol SYM_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_OTHERS;
    public Boolean debugForm;
    /**
     * Component fields stay null until $define's creation pass stores each new instance with
     * SlotSet, using the field named in its descriptor. A field name must therefore equal its
     * component symbol, for example Label1 for SYM_LABEL1.
     */
    public ThunkableAdMobBanner AdMob_Banner1;
    public ThunkableAdMobBanner AdMob_Banner2;
    public ThunkableAdMobInterstitial AdMob_Interstitial1;
    public HorizontalArrangement Horizontal_Arrangement1;
    public HorizontalArrangement Horizontal_Arrangement2;
    public HorizontalArrangement Horizontal_Arrangement3;
    public HorizontalArrangement Horizontal_Arrangement4;
    public Image Image1;
    public Label Label1;
    public Label Label2;
    /**
     * Pending work queued by run() outside the REPL. Each add method prepends with cons, so these
     * lists hold the newest entry first. $define reverses all of them except eventsToRegister
     * before use.
     */
    public LList componentsToCreate;
    public LList eventsToRegister;
    public LList formDoAfterCreation;
    /**
     * formEnvironment maps component symbols to instances and handler symbols to ModuleMethods,
     * and also holds the form itself under others. globalVarEnvironment holds global variables.
     * run() creates both fresh.
     */
    public Environment formEnvironment;
    public Symbol formNameSymbol;
    public Environment globalVarEnvironment;
    public LList globalVarsToCreate;
    /**
     * ModuleMethods the constructor creates on this form's OthersFrame, one per selector; they
     * expose these Java methods to Scheme code.
     */
    public final ModuleMethod onCreate;
    public final ModuleMethod androidLogFormMethod;
    public final ModuleMethod addToFormEnvironmentMethod;
    public final ModuleMethod lookupInFormEnvironmentMethod;
    public final ModuleMethod isBoundInFormEnvironmentMethod;
    public final ModuleMethod addToGlobalVarEnvironmentMethod;
    public final ModuleMethod addToEventsMethod;
    public final ModuleMethod addToComponentsMethod;
    public final ModuleMethod addToGlobalVarsMethod;
    public final ModuleMethod addToFormDoAfterCreationMethod;
    public final ModuleMethod sendErrorMethod;
    public final ModuleMethod processExceptionMethod;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookupHandlerMethod;
    public final ModuleMethod $define;
    public final ModuleMethod others$Initialize;
    public final ModuleMethod AdMob_Banner1$AdLoaded;
    public final ModuleMethod AdMob_Banner2$AdLoaded;

    /**
     * Entry point used by $define. It diverts output to a VoidConsumer so that values written by
     * the setup steps are dropped. Any Throwable from run(CallContext) is caught and handed, with
     * the saved consumer, to ModuleBody.runCleanup instead of being thrown here.
     */
    @Override
    public void run() {
        final CallContext $ctx = CallContext.getInstance();
        final Consumer $result = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            this.run($ctx);
            error = null;
        }
        catch (Throwable e) {
            error = e;
        }
        ModuleBody.runCleanup($ctx, error, $result);
    }

    /**
     * Declares the screen. Each component, event and handler is handled in one of two ways, picked
     * by runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. When that flag is anything but Boolean.FALSE, the
     * step is applied at once through runtime; otherwise it is queued on this form's lists for
     * $define. A container must be declared before the components placed inside it.
     */
    public final void run(final CallContext $ctx) throws Throwable {
        final Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.debugForm = Boolean.FALSE;
        // The form environment is named after the symbol others, and the global one by appending
        // -global-vars, giving others-global-vars.
        this.formEnvironment = Environment.make(misc.symbol$To$String(others.SYM_OTHERS));
        final FString globalVarsName = strings.stringAppend(misc.symbol$To$String(others.SYM_OTHERS), "-global-vars");
        this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        others = null;
        this.formNameSymbol = others.SYM_OTHERS;
        this.eventsToRegister = LList.Empty;
        this.componentsToCreate = LList.Empty;
        this.globalVarsToCreate = LList.Empty;
        this.formDoAfterCreation = LList.Empty;
        runtime.$instance.run();
        // In REPL mode the screen properties are set inline. These lines repeat screenProperties()
        // and must change with it. Only the last setting's result is written to the consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_ACTION_BAR, Boolean.TRUE, others.SYM_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_APP_NAME, "tally", others.SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_BACKGROUND_COLOR, others.BACKGROUND_COLOR_VALUE, others.SYM_NUMBER);
            runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_PRIMARY_COLOR, others.PRIMARY_COLOR_VALUE, others.SYM_NUMBER);
            runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_SCROLLABLE, Boolean.TRUE, others.SYM_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_TITLE, "others", others.SYM_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_TITLE_VISIBLE, Boolean.FALSE, others.SYM_BOOLEAN), $result);
        }
        else {
            // Outside the REPL the same settings are deferred: the Promise wraps
            // screenPropertiesThunk (selector 18), and $define forces it before any component
            // exists.
            this.addToFormDoAfterCreation(new Promise(others.screenPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the Initialize handler under others$Initialize, the key that lookupHandler
            // builds for component others and event Initialize.
            runtime.addToCurrentFormEnvironment(others.SYM_OTHERS_INITIALIZE, this.others$Initialize);
        }
        else {
            this.addToFormEnvironment(others.SYM_OTHERS_INITIALIZE, this.others$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL path registers delegation at once with the current runtime form. The other
            // path queues the (component . event) pair for $define to register.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "others", "Initialize");
        }
        else {
            this.addToEvents(others.SYM_OTHERS, others.SYM_INITIALIZE);
        }
        // Each component field is cleared before its descriptor is queued; it receives its
        // instance only during $define.
        this.Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT1_REPL, others.SYM_HORIZONTAL_ARRANGEMENT1, this.horizontalArrangement1InitRepl), $result);
        }
        else {
            // The descriptor layout is (container class-name component-name init-thunk). Here the
            // container is the form itself, whose symbol $define binds to this before creating any
            // component.
            this.addToComponents(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT1_DESC, others.SYM_HORIZONTAL_ARRANGEMENT1, this.horizontalArrangement1Init);
        }
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // AdMob_Banner1 lives inside Horizontal_Arrangement1, so it must be declared after
            // that arrangement. After reversal in $define the arrangement is created first, and
            // the banner's container lookup by symbol succeeds.
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_HORIZONTAL_ARRANGEMENT1, others.CLASS_ADMOB_BANNER1_REPL, others.SYM_ADMOB_BANNER1, this.adMobBanner1InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_HORIZONTAL_ARRANGEMENT1, others.CLASS_ADMOB_BANNER1_DESC, others.SYM_ADMOB_BANNER1, this.adMobBanner1Init);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Bound under AdMob_Banner1$AdLoaded, the key that matches the AdLoaded event
            // registered for AdMob_Banner1 just below.
            runtime.addToCurrentFormEnvironment(others.SYM_ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
        }
        else {
            this.addToFormEnvironment(others.SYM_ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
        }
        else {
            this.addToEvents(others.SYM_ADMOB_BANNER1, others.SYM_AD_LOADED);
        }
        this.Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_IMAGE1_REPL, others.SYM_IMAGE1, this.image1InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_OTHERS, others.CLASS_IMAGE1_DESC, others.SYM_IMAGE1, this.image1Init);
        }
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_LABEL1_REPL, others.SYM_LABEL1, this.label1InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_OTHERS, others.CLASS_LABEL1_DESC, others.SYM_LABEL1, this.label1Init);
        }
        this.Horizontal_Arrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT2_REPL, others.SYM_HORIZONTAL_ARRANGEMENT2, this.horizontalArrangement2InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT2_DESC, others.SYM_HORIZONTAL_ARRANGEMENT2, this.horizontalArrangement2Init);
        }
        this.Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_LABEL2_REPL, others.SYM_LABEL2, this.label2InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_OTHERS, others.CLASS_LABEL2_DESC, others.SYM_LABEL2, this.label2Init);
        }
        this.Horizontal_Arrangement3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT3_REPL, others.SYM_HORIZONTAL_ARRANGEMENT3, this.horizontalArrangement3InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT3_DESC, others.SYM_HORIZONTAL_ARRANGEMENT3, this.horizontalArrangement3Init);
        }
        this.Horizontal_Arrangement4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT4_REPL, others.SYM_HORIZONTAL_ARRANGEMENT4, this.horizontalArrangement4InitRepl), $result);
        }
        else {
            // Outside the REPL this arrangement and AdMob_Banner2 use
            // CLASS_HORIZONTAL_ARRANGEMENT4 and CLASS_ADMOB_BANNER2, which hold the same class
            // names as their _REPL counterparts.
            this.addToComponents(others.SYM_OTHERS, others.CLASS_HORIZONTAL_ARRANGEMENT4, others.SYM_HORIZONTAL_ARRANGEMENT4, this.horizontalArrangement4Init);
        }
        this.AdMob_Banner2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // AdMob_Banner2 is placed in Horizontal_Arrangement4, which is declared just above, so
            // the same container-first order applies.
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_HORIZONTAL_ARRANGEMENT4, others.CLASS_ADMOB_BANNER2_REPL, others.SYM_ADMOB_BANNER2, this.adMobBanner2InitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_HORIZONTAL_ARRANGEMENT4, others.CLASS_ADMOB_BANNER2, others.SYM_ADMOB_BANNER2, this.adMobBanner2Init);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(others.SYM_ADMOB_BANNER2_AD_LOADED, this.AdMob_Banner2$AdLoaded);
        }
        else {
            this.addToFormEnvironment(others.SYM_ADMOB_BANNER2_AD_LOADED, this.AdMob_Banner2$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMob_Banner2", "AdLoaded");
        }
        else {
            this.addToEvents(others.SYM_ADMOB_BANNER2, others.SYM_AD_LOADED);
        }
        this.AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The interstitial takes the form itself as its container, like the image and the
            // labels.
            Values.writeValues(runtime.addComponentWithinRepl(others.SYM_OTHERS, others.CLASS_ADMOB_INTERSTITIAL_REPL, others.SYM_ADMOB_INTERSTITIAL1, this.interstitialInitRepl), $result);
        }
        else {
            this.addToComponents(others.SYM_OTHERS, others.CLASS_ADMOB_INTERSTITIAL, others.SYM_ADMOB_INTERSTITIAL1, this.interstitialInit);
        }
        runtime.initRuntime();
    }
    
    /**
     * Applies the screen's seven settings in order, each through setAndCoerceProperty$Ex with a
     * type symbol (boolean, text or number) that states how the value is coerced. It is reached
     * from the after-creation Promise via selector 18 and returns the last setting's result.
     */
    static Object screenProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_ACTION_BAR, Boolean.TRUE, others.SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_APP_NAME, "tally", others.SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_BACKGROUND_COLOR, others.BACKGROUND_COLOR_VALUE, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_PRIMARY_COLOR, others.PRIMARY_COLOR_VALUE, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_SCROLLABLE, Boolean.TRUE, others.SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_TITLE, "others", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_OTHERS, others.SYM_TITLE_VISIBLE, Boolean.FALSE, others.SYM_BOOLEAN);
    }

    /**
     * Handler for the form's Initialize event. Like both AdLoaded handlers, it calls setThisForm
     * before touching components. It then calls LoadAd with empty argument and type lists on both
     * banners and the interstitial, returning the interstitial call's result.
     */
    public Object others$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(others.SYM_ADMOB_BANNER1, others.SYM_LOAD_AD, LList.Empty, LList.Empty);
        runtime.callComponentMethod(others.SYM_ADMOB_BANNER2, others.SYM_LOAD_AD, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(others.SYM_ADMOB_INTERSTITIAL1, others.SYM_LOAD_AD, LList.Empty, LList.Empty);
    }
    
    /**
     * Each Repl/plain pair of property setters below has identical bodies. The Repl one is the
     * init thunk passed to addComponentWithinRepl, and the plain one is queued in the descriptor
     * for $define. A property change must therefore be made in both.
     */
    static Object horizontalArrangement1WidthRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT1, others.SYM_WIDTH, others.FILL_PARENT, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement1Width() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT1, others.SYM_WIDTH, others.FILL_PARENT, others.SYM_NUMBER);
    }
    
    /**
     * Sets AdUnitID before TestMode. LoadAd is issued separately by others$Initialize, not by this
     * setter.
     */
    static Object adMobBanner1PropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER1, others.SYM_AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER1, others.SYM_TEST_MODE, Boolean.FALSE, others.SYM_BOOLEAN);
    }
    
    static Object adMobBanner1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER1, others.SYM_AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER1, others.SYM_TEST_MODE, Boolean.FALSE, others.SYM_BOOLEAN);
    }

    /**
     * Bound under AdMob_Banner1$AdLoaded. dispatchEvent reaches it when AdMob_Banner1 fires
     * AdLoaded, and it sets that banner's Visible property to true.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER1, others.SYM_VISIBLE, Boolean.TRUE, others.SYM_BOOLEAN);
    }
    
    /**
     * Sets height first, then the picture asset, scaling and width. The two sizes come from
     * IMAGE_HEIGHT and IMAGE_WIDTH and are coerced as numbers.
     */
    static Object image1PropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_HEIGHT, others.IMAGE_HEIGHT, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_PICTURE, "Tally_-_Logo.png", others.SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, others.SYM_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_WIDTH, others.IMAGE_WIDTH, others.SYM_NUMBER);
    }
    
    static Object image1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_HEIGHT, others.IMAGE_HEIGHT, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_PICTURE, "Tally_-_Logo.png", others.SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, others.SYM_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(others.SYM_IMAGE1, others.SYM_WIDTH, others.IMAGE_WIDTH, others.SYM_NUMBER);
    }
    
    /**
     * Sets Label1's bold, size, text, alignment and width in that order. The text literal includes
     * curly quotes and is passed as-is with the text type.
     */
    static Object label1PropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_FONT_BOLD, Boolean.TRUE, others.SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_FONT_SIZE, others.LABEL1_FONT_SIZE, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_TEXT_PROP, "Tally ERP 9, Shortcuts with “Others” Button", others.SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_TEXT_ALIGNMENT, others.TEXT_ALIGNMENT_VALUE, others.SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_WIDTH, others.LABEL1_WIDTH, others.SYM_NUMBER);
    }
    
    static Object label1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_FONT_BOLD, Boolean.TRUE, others.SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_FONT_SIZE, others.LABEL1_FONT_SIZE, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_TEXT_PROP, "Tally ERP 9, Shortcuts with “Others” Button", others.SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_TEXT_ALIGNMENT, others.TEXT_ALIGNMENT_VALUE, others.SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(others.SYM_LABEL1, others.SYM_WIDTH, others.LABEL1_WIDTH, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement2HeightRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT2, others.SYM_HEIGHT, others.ARRANGEMENT2_HEIGHT, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement2Height() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT2, others.SYM_HEIGHT, others.ARRANGEMENT2_HEIGHT, others.SYM_NUMBER);
    }
    
    static Object label2PropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_FONT_SIZE, others.LABEL2_FONT_SIZE, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_HTML_FORMAT, Boolean.TRUE, others.SYM_BOOLEAN);
        // HTMLFormat is set to true before Text, so the <b> and <br> tags in this string go onto a
        // label already switched to HTML formatting.
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_TEXT_PROP, "1.<b>Shift+ Enter   :</b> To view the next level of details and / or condense the next level of details.<br> 2.<b>\tEsc    :</b> Clear entry.<br> 3. <b>SHIFT + Scroll wheel (Mouse Wheel) :</b>\tTo scroll horizontally – left to right or right to left <br>4.<b> + :</b>\tTo zoom in to the print preview . <br>5.<b>  –  :</b>\tTo zoom out of the print preview.<br>6. <b>SPACE :</b>\tTo select the line to delete/hide", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_WIDTH, others.LABEL2_WIDTH, others.SYM_NUMBER);
    }
    
    static Object label2Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_FONT_SIZE, others.LABEL2_FONT_SIZE, others.SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_HTML_FORMAT, Boolean.TRUE, others.SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_TEXT_PROP, "1.<b>Shift+ Enter   :</b> To view the next level of details and / or condense the next level of details.<br> 2.<b>\tEsc    :</b> Clear entry.<br> 3. <b>SHIFT + Scroll wheel (Mouse Wheel) :</b>\tTo scroll horizontally – left to right or right to left <br>4.<b> + :</b>\tTo zoom in to the print preview . <br>5.<b>  –  :</b>\tTo zoom out of the print preview.<br>6. <b>SPACE :</b>\tTo select the line to delete/hide", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_LABEL2, others.SYM_WIDTH, others.LABEL2_WIDTH, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement3HeightRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT3, others.SYM_HEIGHT, others.ARRANGEMENT3_HEIGHT, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement3Height() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT3, others.SYM_HEIGHT, others.ARRANGEMENT3_HEIGHT, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement4WidthRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT4, others.SYM_WIDTH, others.FILL_PARENT, others.SYM_NUMBER);
    }
    
    static Object horizontalArrangement4Width() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(others.SYM_HORIZONTAL_ARRANGEMENT4, others.SYM_WIDTH, others.FILL_PARENT, others.SYM_NUMBER);
    }
    
    static Object adMobBanner2PropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER2, others.SYM_AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER2, others.SYM_TEST_MODE, Boolean.FALSE, others.SYM_BOOLEAN);
    }
    
    static Object adMobBanner2Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER2, others.SYM_AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER2, others.SYM_TEST_MODE, Boolean.FALSE, others.SYM_BOOLEAN);
    }

    /**
     * Counterpart of AdMob_Banner1$AdLoaded for the second banner; dispatchEvent selects it
     * through the key AdMob_Banner2$AdLoaded.
     */
    public Object AdMob_Banner2$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_BANNER2, others.SYM_VISIBLE, Boolean.TRUE, others.SYM_BOOLEAN);
    }
    
    /**
     * The interstitial uses its own ad-unit literal, separate from the one the two banners share.
     */
    static Object interstitialPropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_INTERSTITIAL1, others.SYM_AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_INTERSTITIAL1, others.SYM_TEST_MODE, Boolean.FALSE, others.SYM_BOOLEAN);
    }
    
    static Object interstitialProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_INTERSTITIAL1, others.SYM_AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", others.SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(others.SYM_ADMOB_INTERSTITIAL1, others.SYM_TEST_MODE, Boolean.FALSE, others.SYM_BOOLEAN);
    }

    /**
     * Switches on classic mode before Form.onCreate runs, so the setting is in place for
     * everything the superclass does while the activity is created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }
    
    public void androidLogForm(final Object message) {
    }
    
    /**
     * Binds name to value in formEnvironment, replacing any earlier binding. A message built with
     * ~A directives from the name, the environment and the value is passed to androidLogForm
     * first. formEnvironment must already exist, which run() ensures.
     */
    public void addToFormEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
        this.formEnvironment.put(name, value);
    }
    
    /**
     * Returns the bound value, or the supplied default when the environment is null or the name is
     * unbound. For example, looking up AdMob_Banner1 before $define has created it returns the
     * default.
     */
    public Object lookupInFormEnvironment(final Symbol name, Object value) {
        if (this.formEnvironment != null && this.formEnvironment.isBound(name)) {
            value = this.formEnvironment.get(name);
        }
        return value;
    }

    /**
     * One-argument form used by dispatchEvent and the creation pass. Its default is Boolean.FALSE,
     * so a name bound to FALSE cannot be told apart from a missing one.
     */
    public Object lookupInFormEnvironment(final Symbol name) {
        return this.lookupInFormEnvironment(name, Boolean.FALSE);
    }
    
    /**
     * Unlike lookupInFormEnvironment this does not guard against a null environment, so it needs
     * run() to have created formEnvironment first.
     */
    public boolean isBoundInFormEnvironment(final Symbol name) {
        return this.formEnvironment.isBound(name);
    }
    
    public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
        this.globalVarEnvironment.put(name, value);
    }
    
    /**
     * Prepends a (componentName . eventName) pair. $define walks this list without reversing it,
     * so events are registered newest first.
     */
    public void addToEvents(final Object componentName, final Object eventName) {
        this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
    }
    
    /**
     * Prepends a four-element descriptor. $define reverses the list so that components are created
     * in the order they were declared.
     */
    public void addToComponents(final Object container, final Object componentType, final Object componentName, final Object init) {
        this.componentsToCreate = lists.cons(LList.list4(container, componentType, componentName, init), this.componentsToCreate);
    }
    
    /**
     * Prepends a (var init) list. In $define, init is applied as a thunk and its result, not the
     * thunk, is bound to var.
     */
    public void addToGlobalVars(final Object var, final Object value) {
        this.globalVarsToCreate = lists.cons(LList.list2(var, value), this.globalVarsToCreate);
    }
    
    /**
     * Prepends a thunk or Promise. $define forces each in declaration order, after global
     * variables are bound and before components are created.
     */
    public void addToFormDoAfterCreation(final Object thunk) {
        this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
    }
    
    /**
     * Sends the error's string form, or null for a null error, to RetValManager.
     */
    public void sendError(final Object error) {
        RetValManager.sendError((error == null) ? null : error.toString());
    }
    
    /**
     * Reads the message by calling getMessage on ex through Kawa's named-part lookup. It then
     * raises a RuntimeErrorAlert titled with the YailRuntimeError's error type, or Runtime Error
     * for other exceptions, with End Application as the button text. Any Throwable along the way,
     * including one from the alert, is rethrown unchecked.
     */
    public void processException(final Object ex) {
        try {
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, others.SYM_GET_MESSAGE));
            RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Routes an event only when the registered name is bound in formEnvironment to this very
     * component, compared by identity. For example, AdMob_Banner1 firing AdLoaded finds its own
     * instance bound under AdMob_Banner1, looks up the handler under the full event name and
     * applies it to args turned into a list. An unbound name also unregisters the delegation,
     * while a name bound to a different object just returns false.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String registeredComponentName, final String eventName, final Object[] args) {
        boolean handled = true;
        final SimpleSymbol registeredComponent = misc.string$To$Symbol(registeredComponentName);
        if (this.isBoundInFormEnvironment(registeredComponent)) {
            if (this.lookupInFormEnvironment(registeredComponent) == component) {
                final Object handler = this.lookupHandler(registeredComponentName, eventName);
                try {
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                }
                catch (PermissionException e) {
                    e.printStackTrace();
                    if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                        this.PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                    else {
                        this.processException(e);
                    }
                    handled = false;
                }
                catch (Throwable ex) {
                    this.androidLogForm(ex.getMessage());
                    ex.printStackTrace();
                    this.processException(ex);
                    handled = false;
                }
            }
            else {
                handled = false;
            }
        }
        else {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }
    
    /**
     * Turns both names into strings (null stays null), builds the full event name with
     * EventDispatcher and looks it up as a symbol. Handlers are bound under names such as
     * AdMob_Banner1$AdLoaded, so a match needs the built name to equal that key; otherwise the
     * one-argument lookup yields Boolean.FALSE.
     */
    public Object lookupHandler(final Object componentName, final Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
    }
    
    /**
     * Builds the screen in a fixed order: Scheme language defaults, run() to declare everything,
     * binding the form under others, event registration, global variables and after-creation
     * thunks. It then makes three passes over the reversed component descriptors to create,
     * configure and initialize them. A YailRuntimeError during the replay is shown through
     * processException; other Throwables are rethrown unchecked.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                this.run();
            }
            catch (Exception ex) {
                this.androidLogForm(ex.getMessage());
                this.processException(ex);
            }
            others = this;
            // Binds the form under its own name. Descriptors whose container is others find it
            // here during the first creation pass, so this must come before that pass.
            this.addToFormEnvironment(others.SYM_OTHERS, this);
            Pair eventPair;
            // Events are taken in list order, newest first, and each pair's car and cdr are turned
            // into strings for the dispatcher.
            for (Object eventsToRegister = this.eventsToRegister; eventsToRegister != LList.Empty; eventsToRegister = eventPair.getCdr()) {
                try {
                    eventPair = (Pair)eventsToRegister;
                }
                catch (ClassCastException e) {
                    // A list cell that is not a Pair raises WrongType instead of a bare
                    // ClassCastException; every loop below uses the same guard.
                    throw new WrongType(e, "arg0", -2, eventsToRegister);
                }
                final Object event = eventPair.getCar();
                final Object componentName = lists.car.apply1(event);
                final String componentName2 = (componentName == null) ? null : componentName.toString();
                final Object eventName = lists.cdr.apply1(event);
                EventDispatcher.registerEventForDelegation(this, componentName2, (eventName == null) ? null : eventName.toString());
            }
            try {
                // The null thunk is queued last, so after reversal *the-null-value* is bound after
                // any global variable queued by run(). Applying the thunk (selector 16) gives
                // null.
                this.addToGlobalVars(others.SYM_NULL_VALUE, others.nullValueThunk);
                Pair varPair;
                for (Object gVarsToCreate = lists.reverse(this.globalVarsToCreate); gVarsToCreate != LList.Empty; gVarsToCreate = varPair.getCdr()) {
                    try {
                        varPair = (Pair)gVarsToCreate;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, gVarsToCreate);
                    }
                    final Object gVar = varPair.getCar();
                    final Object var = lists.car.apply1(gVar);
                    final Object init = lists.cadr.apply1(gVar);
                    final Symbol name;
                    try {
                        name = (Symbol)var;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // The stored init is applied with no arguments, and its result becomes the
                    // variable's value in globalVarEnvironment.
                    this.addToGlobalVarEnvironment(name, Scheme.applyToArgs.apply1(init));
                }
                Pair thunkPair;
                for (Object fDoAfterCreation = lists.reverse(this.formDoAfterCreation); fDoAfterCreation != LList.Empty; fDoAfterCreation = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair)fDoAfterCreation;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, fDoAfterCreation);
                    }
                    // Forcing a Promise runs its thunk. In this form that is
                    // screenPropertiesThunk, queued when run() was not in REPL mode.
                    misc.force(thunkPair.getCar());
                }
                // Reversed once and shared by the three passes below, so each pass visits
                // components in declaration order. For example, run() queues
                // Horizontal_Arrangement1 and then AdMob_Banner1, and the stored list holds them
                // the other way round. Reversal restores arrangement first, so the banner's
                // container lookup finds the arrangement.
                final LList componentDescriptors = lists.reverse(this.componentsToCreate);
                Pair createPair;
                for (Object cToCreate = componentDescriptors; cToCreate != LList.Empty; cToCreate = createPair.getCdr()) {
                    try {
                        createPair = (Pair)cToCreate;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, cToCreate);
                    }
                    final Object component = createPair.getCar();
                    final Object componentName = lists.caddr.apply1(component);
                    lists.cadddr.apply1(component);
                    final Object componentType = lists.cadr.apply1(component);
                    final Object containerName = lists.car.apply1(component);
                    final Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol)containerName;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // A container missing from the environment yields Boolean.FALSE, which is then
                    // passed on to the constructor call.
                    final Object container = this.lookupInFormEnvironment(containerSymbol);

                    // Invoke.make constructs the named class with the container as its argument.
                    // The instance is stored in the field named by the component symbol and then
                    // bound in formEnvironment under that symbol.
                    Object componentInstance = Invoke.make.apply2(componentType, container);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentInstance);

                    final Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol)componentName;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    this.addToFormEnvironment(componentSymbol, componentInstance);
                }
                Pair initPair;
                // Second pass: runs each descriptor's init thunk, skipping it when it is
                // Boolean.FALSE. It starts only after every component exists, so a property setter
                // can refer to any component.
                for (Object cToCreate = componentDescriptors; cToCreate != LList.Empty; cToCreate = initPair.getCdr()) {
                    try {
                        initPair = (Pair)cToCreate;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, cToCreate);
                    }
                    final Object component = initPair.getCar();
                    lists.caddr.apply1(component);
                    final Object initThunk = lists.cadddr.apply1(component);

                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair initializePair;
                // Third pass: reads each instance back from its field and passes it to
                // callInitialize, only after every component's properties have been set.
                for (Object cToCreate = componentDescriptors; cToCreate != LList.Empty; cToCreate = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair)cToCreate;
                    }
                    catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, cToCreate);
                    }
                    final Object component = initializePair.getCar();

                    final Object componentName = lists.caddr.apply1(component);
                    lists.cadddr.apply1(component);

                    Object componentInstance = SlotGet.field.apply2(this, componentName);
                    this.callInitialize(componentInstance);
                }
            }
            catch (YailRuntimeError e) {
                this.processException(e);
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Joins the names of the given symbols into one new symbol. Names are collected by prepending,
     * then put back in order with reverseInPlace before string-append; for example, symbols Label1
     * and Text give the symbol Label1Text. A non-symbol argument raises WrongType for
     * symbol->string.
     */
    public static SimpleSymbol symbolAppend(final Object[] argsArray) throws Throwable {
        LList args = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object rest = args;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair)rest;
            }
            catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol)car;
            }
            catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object result = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        final CharSequence sequence;
        try {
            sequence = (CharSequence)result;
        }
        catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, result);
        }
        return misc.string$To$Symbol(sequence);
    }
    
    /**
     * Body of nullValueThunk, reached through selector 16.
     */
    static Object nullValue() {
        return null;
    }
    
    /**
     * Registers the module, creates one OthersFrame tied to this form and builds one ModuleMethod
     * per selector, and those selector numbers must match the cases in OthersFrame. The last
     * argument describes how many arguments a method accepts, and methods of equal arity share a
     * value. lookupInFormEnvironmentMethod uses 8193 rather than the two-argument 8194 because
     * OthersFrame also accepts its selector with one argument.
     */
    public others() {
        ModuleInfo.register(this);
        final OthersFrame frame = new OthersFrame();
        // Must be set before any of these ModuleMethods is applied, since OthersFrame calls the
        // instance methods through it.
        frame.form = this;
        this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
        this.androidLogFormMethod = new ModuleMethod(frame, 2, others.SYM_ANDROID_LOG_FORM, 4097);
        this.addToFormEnvironmentMethod = new ModuleMethod(frame, 3, others.SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 4, others.SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 6, others.SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 7, others.SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.addToEventsMethod = new ModuleMethod(frame, 8, others.SYM_ADD_TO_EVENTS, 8194);
        this.addToComponentsMethod = new ModuleMethod(frame, 9, others.SYM_ADD_TO_COMPONENTS, 16388);
        this.addToGlobalVarsMethod = new ModuleMethod(frame, 10, others.SYM_ADD_TO_GLOBAL_VARS, 8194);
        this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 11, others.SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.sendErrorMethod = new ModuleMethod(frame, 12, others.SYM_SEND_ERROR, 4097);
        this.processExceptionMethod = new ModuleMethod(frame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 14, others.SYM_DISPATCH_EVENT, 16388);
        this.lookupHandlerMethod = new ModuleMethod(frame, 15, others.SYM_LOOKUP_HANDLER, 8194);
        final ModuleMethod moduleMethod = new ModuleMethod(frame, 16, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime2856950852490120605.scm:581");
        others.nullValueThunk = moduleMethod;
        this.$define = new ModuleMethod(frame, 17, "$define", 0);
        // The static thunks are reassigned on every construction. run() reads them when it queues
        // descriptors and the after-creation Promise.
        others.screenPropertiesThunk = new ModuleMethod(frame, 18, null, 0);
        this.others$Initialize = new ModuleMethod(frame, 19, others.SYM_OTHERS_INITIALIZE, 0);
        others.horizontalArrangement1InitRepl = new ModuleMethod(frame, 20, null, 0);
        others.horizontalArrangement1Init = new ModuleMethod(frame, 21, null, 0);
        others.adMobBanner1InitRepl = new ModuleMethod(frame, 22, null, 0);
        others.adMobBanner1Init = new ModuleMethod(frame, 23, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 24, others.SYM_ADMOB_BANNER1_AD_LOADED, 0);
        others.image1InitRepl = new ModuleMethod(frame, 25, null, 0);
        others.image1Init = new ModuleMethod(frame, 26, null, 0);
        others.label1InitRepl = new ModuleMethod(frame, 27, null, 0);
        others.label1Init = new ModuleMethod(frame, 28, null, 0);
        others.horizontalArrangement2InitRepl = new ModuleMethod(frame, 29, null, 0);
        others.horizontalArrangement2Init = new ModuleMethod(frame, 30, null, 0);
        others.label2InitRepl = new ModuleMethod(frame, 31, null, 0);
        others.label2Init = new ModuleMethod(frame, 32, null, 0);
        others.horizontalArrangement3InitRepl = new ModuleMethod(frame, 33, null, 0);
        others.horizontalArrangement3Init = new ModuleMethod(frame, 34, null, 0);
        others.horizontalArrangement4InitRepl = new ModuleMethod(frame, 35, null, 0);
        others.horizontalArrangement4Init = new ModuleMethod(frame, 36, null, 0);
        others.adMobBanner2InitRepl = new ModuleMethod(frame, 37, null, 0);
        others.adMobBanner2Init = new ModuleMethod(frame, 38, null, 0);
        this.AdMob_Banner2$AdLoaded = new ModuleMethod(frame, 39, others.SYM_ADMOB_BANNER2_AD_LOADED, 0);
        others.interstitialInitRepl = new ModuleMethod(frame, 40, null, 0);
        others.interstitialInit = new ModuleMethod(frame, 41, null, 0);
    }
    
    /**
     * Throws t unchanged while letting callers skip declaring checked exceptions, because the cast
     * to T is unchecked and erased. The RuntimeException return type only lets call sites write
     * throw rethrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        // Each constant symbol is passed through readResolve so that it is the canonical instance
        // for its name. The FString constants hold the fully qualified component class names given
        // to Invoke.make. Any failure here is rethrown unchecked and aborts class initialization.
        try {
            SYM_LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
            CLASS_ADMOB_INTERSTITIAL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            CLASS_ADMOB_INTERSTITIAL_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            SYM_ADMOB_BANNER2_AD_LOADED = (SimpleSymbol)new SimpleSymbol("AdMob_Banner2$AdLoaded").readResolve();
            CLASS_ADMOB_BANNER2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            CLASS_ADMOB_BANNER2_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            CLASS_HORIZONTAL_ARRANGEMENT4 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SYM_HORIZONTAL_ARRANGEMENT4 = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement4").readResolve();
            CLASS_HORIZONTAL_ARRANGEMENT4_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            CLASS_HORIZONTAL_ARRANGEMENT3_DESC = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            ARRANGEMENT3_HEIGHT = IntNum.make(-1002);
            SYM_HORIZONTAL_ARRANGEMENT3 = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement3").readResolve();
            CLASS_HORIZONTAL_ARRANGEMENT3_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            CLASS_LABEL2_DESC = new FString("com.google.appinventor.components.runtime.Label");
            LABEL2_WIDTH = IntNum.make(-1095);
            SYM_HTML_FORMAT = (SimpleSymbol)new SimpleSymbol("HTMLFormat").readResolve();
            LABEL2_FONT_SIZE = IntNum.make(17);
            SYM_LABEL2 = (SimpleSymbol)new SimpleSymbol("Label2").readResolve();
            CLASS_LABEL2_REPL = new FString("com.google.appinventor.components.runtime.Label");
            CLASS_HORIZONTAL_ARRANGEMENT2_DESC = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            ARRANGEMENT2_HEIGHT = IntNum.make(-1002);
            SYM_HORIZONTAL_ARRANGEMENT2 = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement2").readResolve();
            CLASS_HORIZONTAL_ARRANGEMENT2_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            CLASS_LABEL1_DESC = new FString("com.google.appinventor.components.runtime.Label");
            LABEL1_WIDTH = IntNum.make(-1095);
            TEXT_ALIGNMENT_VALUE = IntNum.make(1);
            SYM_TEXT_ALIGNMENT = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
            SYM_TEXT_PROP = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
            LABEL1_FONT_SIZE = IntNum.make(20);
            SYM_FONT_SIZE = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
            SYM_FONT_BOLD = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
            SYM_LABEL1 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
            CLASS_LABEL1_REPL = new FString("com.google.appinventor.components.runtime.Label");
            CLASS_IMAGE1_DESC = new FString("com.google.appinventor.components.runtime.Image");
            IMAGE_WIDTH = IntNum.make(-1080);
            SYM_SCALE_PICTURE_TO_FIT = (SimpleSymbol)new SimpleSymbol("ScalePictureToFit").readResolve();
            SYM_PICTURE = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
            IMAGE_HEIGHT = IntNum.make(-1025);
            SYM_HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
            SYM_IMAGE1 = (SimpleSymbol)new SimpleSymbol("Image1").readResolve();
            CLASS_IMAGE1_REPL = new FString("com.google.appinventor.components.runtime.Image");
            SYM_AD_LOADED = (SimpleSymbol)new SimpleSymbol("AdLoaded").readResolve();
            SYM_ADMOB_BANNER1_AD_LOADED = (SimpleSymbol)new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
            SYM_VISIBLE = (SimpleSymbol)new SimpleSymbol("Visible").readResolve();
            CLASS_ADMOB_BANNER1_DESC = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            SYM_TEST_MODE = (SimpleSymbol)new SimpleSymbol("TestMode").readResolve();
            SYM_AD_UNIT_ID = (SimpleSymbol)new SimpleSymbol("AdUnitID").readResolve();
            CLASS_ADMOB_BANNER1_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            CLASS_HORIZONTAL_ARRANGEMENT1_DESC = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            FILL_PARENT = IntNum.make(-2);
            SYM_WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
            SYM_HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            CLASS_HORIZONTAL_ARRANGEMENT1_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SYM_INITIALIZE = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
            SYM_OTHERS_INITIALIZE = (SimpleSymbol)new SimpleSymbol("others$Initialize").readResolve();
            SYM_ADMOB_INTERSTITIAL1 = (SimpleSymbol)new SimpleSymbol("AdMob_Interstitial1").readResolve();
            SYM_ADMOB_BANNER2 = (SimpleSymbol)new SimpleSymbol("AdMob_Banner2").readResolve();
            SYM_LOAD_AD = (SimpleSymbol)new SimpleSymbol("LoadAd").readResolve();
            SYM_ADMOB_BANNER1 = (SimpleSymbol)new SimpleSymbol("AdMob_Banner1").readResolve();
            SYM_TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
            SYM_TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
            SYM_SCROLLABLE = (SimpleSymbol)new SimpleSymbol("Scrollable").readResolve();
            PRIMARY_COLOR_VALUE = IntNum.make(16777215);
            SYM_PRIMARY_COLOR = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
            SYM_NUMBER = (SimpleSymbol)new SimpleSymbol("number").readResolve();
            // Unlike the other numeric constants, this one is built from an array of int words
            // rather than a single int.
            BACKGROUND_COLOR_VALUE = IntNum.make(new int[] {-8205116, 0});
            SYM_BACKGROUND_COLOR = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
            SYM_TEXT = (SimpleSymbol)new SimpleSymbol("text").readResolve();
            SYM_APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
            SYM_BOOLEAN = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
            SYM_ACTION_BAR = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
            // The global variable name that $define binds to the null thunk's result.
            SYM_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
            SYM_OTHERS = (SimpleSymbol)new SimpleSymbol("others").readResolve();
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
}
