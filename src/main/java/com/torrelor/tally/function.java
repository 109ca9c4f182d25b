/*
 * Builds one App Inventor screen on top of Form, with form properties, four horizontal
 * arrangements, an image, four labels, two banners and an interstitial, and routes component
 * events to handler procedures. run() checks the runtime REPL flag for each item. When the flag is
 * set, it applies the item at once; otherwise it queues it into cons lists and environments kept
 * on the instance. $define() calls run(), binds the form under its own symbol, and then replays
 * the queues in registration order. Each component is created inside its container, gets its
 * property thunk, and then gets Initialize. dispatchEvent finds handlers by full event name in the
 * form environment, and calls on the ModuleMethods built in the constructor come back through
 * functionFrame.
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
 * The "function" screen: form setup, component creation and event dispatch.
 */
public class function extends Form implements Runnable {
  /**
   * Static handle to the current screen; run() clears it and $define() sets it to this only after
   * run() has returned.
   */
  public static function function;

  /**
   * Symbols naming the screen's helper procedures; the constructor passes most of them as the
   * names of the matching ModuleMethods.
   */
  static final SimpleSymbol Lookup$Mnhandler;

  static final SimpleSymbol Dispatch$Mnevent;
  static final SimpleSymbol Send$Mnerror;
  static final SimpleSymbol Add$To$Mnform$Mndo$Mnafter$Mncreation;
  static final SimpleSymbol Add$To$Mnglobal$Mnvars;
  static final SimpleSymbol Add$To$Mncomponents;
  static final SimpleSymbol Add$To$Mnevents;
  static final SimpleSymbol Add$To$Mnglobal$Mnvar$Mnenvironment;
  static final SimpleSymbol Is$Mnbound$Mnin$Mnform$Mnenvironment;
  static final SimpleSymbol Lookup$Mnin$Mnform$Mnenvironment;
  static final SimpleSymbol Add$To$Mnform$Mnenvironment;
  static final SimpleSymbol Android$Mnlog$Mnform;

  /**
   * Each Class/ClassAlt pair holds the same fully qualified class name: the Class string goes to
   * the REPL path of run(), the ClassAlt string into the queued descriptor that $define() later
   * instantiates with Invoke.make.
   */
  static final FString interstitialClassAlt;
  static final FString interstitialClass;

  /**
   * Full handler name for the second banner's AdLoaded event, the key under which
   * AdMob_Banner2$AdLoaded is bound in the form environment.
   */
  static final SimpleSymbol banner2$Ad$Loaded;
  static final FString banner2ClassAlt;
  static final FString banner2Class;

  static final FString horizontalArrangement4ClassAlt;
  static final SimpleSymbol arrangement4Name;
  static final FString horizontalArrangement4Class;

  static final FString horizontalArrangement3ClassAlt;
  /**
   * Height value for Horizontal_Arrangement3, applied by arrangement3Height and its Alt twin;
   * Horizontal_Arrangement2 uses the same number through its own field.
   */
  static final IntNum arrangement3HeightValue;
  static final SimpleSymbol arrangement3Name;
  static final FString horizontalArrangement3Class;

  static final FString label4ClassAlt;
  /**
   * The label widths hold one value across Label1 to Label4 but live in separate fields, so
   * changing one label's width touches only that label's field.
   */
  static final IntNum label4Width;
  static final SimpleSymbol label4Name;
  static final FString label4Class;

  static final FString label3ClassAlt;
  static final IntNum label3Width;
  static final SimpleSymbol label3Name;
  static final FString label3Class;

  static final FString label2ClassAlt;
  static final IntNum label2Width;
  static final SimpleSymbol htmlFormatPropertyName;
  /**
   * Font size 17 shared by Label2, Label3 and Label4; Label1 uses label1FontSize instead.
   */
  static final IntNum labelFontSize;
  static final SimpleSymbol label2Name;
  static final FString label2Class;

  static final FString horizontalArrangement2ClassAlt;
  static final IntNum arrangement2HeightValue;
  static final SimpleSymbol arrangement2Name;
  static final FString horizontalArrangement2Class;

  static final FString label1ClassAlt;
  static final IntNum label1Width;
  static final IntNum textAlignmentValue;
  static final SimpleSymbol textAlignmentPropertyName;
  static final SimpleSymbol textPropertyName;
  static final IntNum label1FontSize;
  static final SimpleSymbol fontSizePropertyName;
  static final SimpleSymbol fontBoldPropertyName;
  static final SimpleSymbol label1Name;
  static final FString label1Class;

  static final FString image1ClassAlt;
  static final IntNum image1Width;
  static final SimpleSymbol scalePictureToFitPropertyName;
  static final SimpleSymbol picturePropertyName;
  static final IntNum image1Height;
  static final SimpleSymbol heightPropertyName;
  static final SimpleSymbol image1Name;
  static final FString image1Class;

  /**
   * Bare event name passed to addToEvents together with a banner symbol, so each queued pair is
   * (banner . AdLoaded).
   */
  static final SimpleSymbol ad$Loaded;
  static final SimpleSymbol banner1$Ad$Loaded;
  static final SimpleSymbol visiblePropertyName;
  static final FString banner1ClassAlt;
  static final SimpleSymbol testModePropertyName;
  static final SimpleSymbol adUnitIDPropertyName;
  static final FString banner1Class;

  static final FString horizontalArrangement1ClassAlt;
  /**
   * Width value applied to Horizontal_Arrangement1 and Horizontal_Arrangement4 through their width
   * thunks.
   */
  static final IntNum fillParent;
  static final SimpleSymbol widthPropertyName;
  static final SimpleSymbol arrangement1Name;
  static final FString horizontalArrangement1Class;

  /**
   * Symbols used by the form itself: the key of its Initialize handler, the component names whose
   * LoadAd is called on start, and the form-level property names set by formProperties.
   */
  static final SimpleSymbol initializeEventName;
  static final SimpleSymbol functionInitializeName;
  static final SimpleSymbol interstitialName;
  static final SimpleSymbol banner2Name;
  static final SimpleSymbol loadAdMethodName;
  static final SimpleSymbol banner1Name;
  static final SimpleSymbol titleVisiblePropertyName;
  static final SimpleSymbol titlePropertyName;
  static final SimpleSymbol scrollablePropertyName;
  static final IntNum primaryColorValue;
  static final SimpleSymbol primaryColorPropertyName;
  /**
   * The symbols number, text and boolean are the coercion tags passed as the last argument of
   * setAndCoerceProperty$Ex, telling the runtime how to treat each property value.
   */
  static final SimpleSymbol number;
  static final IntNum backgroundColorValue;
  static final SimpleSymbol backgroundColorPropertyName;
  static final SimpleSymbol text;
  static final SimpleSymbol appNamePropertyName;
  static final SimpleSymbol boolean$Mnliteral;
  static final SimpleSymbol actionBarPropertyName;
  /**
   * Variable name that $define() binds to null in the global variable environment.
   */
  static final SimpleSymbol The$Mnnull$Mnvalue;
  /**
   * Member name looked up on an exception object in processException to read its message.
   */
  static final SimpleSymbol Get$Mnmessage;
  /**
   * The screen's own symbol: both environments are named from it, it is the container of every
   * top-level component, and $define() binds it to this.
   */
  static final SimpleSymbol functionSymbol;

  static {
    // Any failure while building the constants is rethrown unchecked through rethrow, so class
    // initialisation fails instead of leaving a field unset.
    try {
      // readResolve returns the canonical symbol for the name, so comparisons and environment
      // lookups see one shared instance per name.
      Lookup$Mnhandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();

      Dispatch$Mnevent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      Send$Mnerror = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      Add$To$Mnform$Mndo$Mnafter$Mncreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Add$To$Mnglobal$Mnvars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      Add$To$Mncomponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      Add$To$Mnevents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      Add$To$Mnglobal$Mnvar$Mnenvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      Is$Mnbound$Mnin$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lookup$Mnin$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      Add$To$Mnform$Mnenvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      Android$Mnlog$Mnform = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();

      interstitialClassAlt = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      interstitialClass = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");

      banner2$Ad$Loaded = (SimpleSymbol) new SimpleSymbol("AdMob_Banner2$AdLoaded").readResolve();
      banner2ClassAlt = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      banner2Class = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");

      horizontalArrangement4ClassAlt = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      arrangement4Name = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement4").readResolve();
      horizontalArrangement4Class = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

      horizontalArrangement3ClassAlt = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      arrangement3HeightValue = IntNum.make(-1002);
      arrangement3Name = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement3").readResolve();
      horizontalArrangement3Class = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

      label4ClassAlt = new FString("com.google.appinventor.components.runtime.Label");
      label4Width = IntNum.make(-1095);
      label4Name = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      label4Class = new FString("com.google.appinventor.components.runtime.Label");

      label3ClassAlt = new FString("com.google.appinventor.components.runtime.Label");
      label3Width = IntNum.make(-1095);
      label3Name = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      label3Class = new FString("com.google.appinventor.components.runtime.Label");

      label2ClassAlt = new FString("com.google.appinventor.components.runtime.Label");
      label2Width = IntNum.make(-1095);
      htmlFormatPropertyName = (SimpleSymbol) new SimpleSymbol("HTMLFormat").readResolve();
      labelFontSize = IntNum.make(17);
      label2Name = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      label2Class = new FString("com.google.appinventor.components.runtime.Label");

      horizontalArrangement2ClassAlt = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      arrangement2HeightValue = IntNum.make(-1002);
      arrangement2Name = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement2").readResolve();
      horizontalArrangement2Class = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

      label1ClassAlt = new FString("com.google.appinventor.components.runtime.Label");
      label1Width = IntNum.make(-1095);
      textAlignmentValue = IntNum.make(1);
      textAlignmentPropertyName = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      textPropertyName = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      label1FontSize = IntNum.make(20);
      fontSizePropertyName = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      fontBoldPropertyName = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      label1Name = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      label1Class = new FString("com.google.appinventor.components.runtime.Label");

      image1ClassAlt = new FString("com.google.appinventor.components.runtime.Image");
      image1Width = IntNum.make(-1080);
      scalePictureToFitPropertyName = (SimpleSymbol) new SimpleSymbol("ScalePictureToFit").readResolve();
      picturePropertyName = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      image1Height = IntNum.make(-1025);
      heightPropertyName = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      image1Name = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      image1Class = new FString("com.google.appinventor.components.runtime.Image");

      ad$Loaded = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      banner1$Ad$Loaded = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
      visiblePropertyName = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      banner1ClassAlt = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      testModePropertyName = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      adUnitIDPropertyName = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      banner1Class = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");

      horizontalArrangement1ClassAlt = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      fillParent = IntNum.make(-2);
      widthPropertyName = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      arrangement1Name = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      horizontalArrangement1Class = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");

      initializeEventName = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      functionInitializeName = (SimpleSymbol) new SimpleSymbol("function$Initialize").readResolve();
      interstitialName = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      banner2Name = (SimpleSymbol) new SimpleSymbol("AdMob_Banner2").readResolve();
      loadAdMethodName = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      banner1Name = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      titleVisiblePropertyName = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      titlePropertyName = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      scrollablePropertyName = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      primaryColorValue = IntNum.make(16777215);
      primaryColorPropertyName = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      number = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Built from a two-word array whose high word is zero, so the resulting IntNum is not
      // negative even though the low word is.
      backgroundColorValue = IntNum.make(new int[] {-8205116, 0});
      backgroundColorPropertyName = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      text = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      appNamePropertyName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      boolean$Mnliteral = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      actionBarPropertyName = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      The$Mnnull$Mnvalue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      Get$Mnmessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      functionSymbol = (SimpleSymbol) new SimpleSymbol("function").readResolve();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Debug flag of the form; run() sets it to FALSE.
   */
  public Boolean $Stdebug$Mnform$St;

  /**
   * Component fields carry the same names as the component symbols, because $define() fills and
   * reads them by name through SlotSet and SlotGet.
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
  public Label Label3;
  public Label Label4;

  /**
   * Procedure wrappers built in the constructor; each carries a selector that functionFrame uses
   * to call back into this instance.
   */
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod function$Initialize;
  public final ModuleMethod AdMob_Banner1$AdLoaded;
  public final ModuleMethod AdMob_Banner2$AdLoaded;
  /**
   * Set by run() to functionSymbol.
   */
  public Symbol form$Mnname$Mnsymbol;

  /**
   * Form-wide bindings: component symbols to components, the form symbol to this, and full event
   * names to handler procedures; dispatchEvent reads handlers from here.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds global variable values, filled by $define() from the queued variable list.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Work lists filled by run() on the queued path. Each add method conses onto the front, so a
   * list holds its entries newest first and $define() reverses those whose order it relies on.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Runs the screen body. Each block tests the REPL flag: when it is set, properties, components
   * and handlers are applied at once and the results are written to the consumer; otherwise they
   * are queued on this instance for $define() to replay. It reads the static thunk fields, so it
   * must run after the constructor has created them.
   */
  public final void run(CallContext $ctx) throws Throwable {
      // REPL-path results go to this consumer; the no-argument run() points it at VoidConsumer, so
      // they are discarded there.
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Environment named after the form symbol; the global one below is named by appending
      // "-global-vars", giving "function-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(functionSymbol));
      FString $Stthe$Mnglobal$Mnvar$Mnenvironment$Mnname$St = strings.stringAppend(misc.symbol$To$String(functionSymbol), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(($Stthe$Mnglobal$Mnvar$Mnenvironment$Mnname$St == null ? null : $Stthe$Mnglobal$Mnvar$Mnenvironment$Mnname$St.toString()));
      // Cleared here; no instance is published through this field until $define() sets it after
      // run() finishes.
      function = null;
      
      // Set form name symbol
      this.form$Mnname$Mnsymbol = functionSymbol;
      
      // Init global lists
      this.events$Mnto$Mnregister = LList.Empty;
      // Lists start empty; every queued registration below prepends to one of them.
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      
      // Process form-level properties
      runtime.$instance.run();
      // The flag is compared with Boolean.FALSE by identity, so any other value, not only TRUE,
      // selects the immediate path.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        runtime.setAndCoerceProperty$Ex(functionSymbol, actionBarPropertyName, Boolean.TRUE, boolean$Mnliteral);
        runtime.setAndCoerceProperty$Ex(functionSymbol, appNamePropertyName, "tally", text);
        runtime.setAndCoerceProperty$Ex(functionSymbol, backgroundColorPropertyName, backgroundColorValue, number);
        runtime.setAndCoerceProperty$Ex(functionSymbol, primaryColorPropertyName, primaryColorValue, number);
        runtime.setAndCoerceProperty$Ex(functionSymbol, scrollablePropertyName, Boolean.TRUE, boolean$Mnliteral);
        runtime.setAndCoerceProperty$Ex(functionSymbol, titlePropertyName, "function", text);
        Values.writeValues(
          runtime.setAndCoerceProperty$Ex(functionSymbol, titleVisiblePropertyName, Boolean.FALSE, boolean$Mnliteral), $result);
      } else {
        // Queued path: the same seven settings as formProperties, wrapped in a Promise that
        // $define() forces after global variables are set and before any component is created.
        addToFormDoAfterCreation(new Promise(formPropertiesThunk));
      }
      
      // Register the screen's Initialize handler
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        // The handler is bound under function$Initialize, the full event name for component
        // function and event Initialize that lookupHandler searches for.
        runtime.addToCurrentFormEnvironment(functionInitializeName, this.function$Initialize);
      } else {
        addToFormEnvironment(functionInitializeName, this.function$Initialize);
      }
      
      // -- Initializing event handlers on the form screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "function", "Initialize");
      } else {
          // Queued as a (component . event) pair; $define() registers it with EventDispatcher once
          // the form symbol is bound.
          addToEvents(functionSymbol, initializeEventName);
      }
      
      // -- Initializing components on the form screen.
      this.Horizontal_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          // The REPL path passes the non-Alt thunk and the queued path its Alt twin; both methods
          // of a pair set identical properties, so a property change has to be made in both.
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, horizontalArrangement1Class, arrangement1Name,
              arrangement1WidthThunk), $result);
      } else {
          // Descriptor is (container, class name, component name, init thunk); here the container
          // is the form symbol, which $define() binds to this before creating components.
          addToComponents(functionSymbol, horizontalArrangement1ClassAlt, arrangement1Name,
            arrangement1WidthThunkAlt);
      }
      this.AdMob_Banner1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(arrangement1Name, banner1Class, banner1Name,
              banner1PropertiesThunk), $result);
      } else {
          addToComponents(arrangement1Name, banner1ClassAlt, banner1Name,
            banner1PropertiesThunkAlt);
      }
      
      // -- Initializing event handlers on the form screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          // Binds the banner's AdLoaded handler under AdMob_Banner1$AdLoaded in the form
          // environment, where dispatchEvent looks it up.
          runtime.addToCurrentFormEnvironment(banner1$Ad$Loaded, this.AdMob_Banner1$AdLoaded);
      } else {
          addToFormEnvironment(banner1$Ad$Loaded, this.AdMob_Banner1$AdLoaded);
      }
      
      // -- Initializing event handlers on the form screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
      } else {
          addToEvents(banner1Name, ad$Loaded);
      }
      
      // -- Initializing components on the form screen.
      this.Image1 = null;
      // Top-level components follow in this queue order, which is also the order in which
      // $define() creates them, runs their thunks and calls Initialize.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, image1Class, image1Name,
              image1PropertiesThunk), $result);
      } else {
          addToComponents(functionSymbol, image1ClassAlt, image1Name,
            image1PropertiesThunkAlt);
      }
      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, label1Class, label1Name,
              label1PropertiesThunk), $result);
      } else {
          addToComponents(functionSymbol, label1ClassAlt, label1Name,
            label1PropertiesThunkAlt);
      }
      this.Horizontal_Arrangement2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, horizontalArrangement2Class, arrangement2Name,
              arrangement2HeightThunk), $result);
      } else {
          addToComponents(functionSymbol, horizontalArrangement2ClassAlt, arrangement2Name,
            arrangement2HeightThunkAlt);
      }
      this.Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, label2Class, label2Name,
              label2PropertiesThunk), $result);
      } else {
          addToComponents(functionSymbol, label2ClassAlt, label2Name,
            label2PropertiesThunkAlt);
      }
      this.Label3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, label3Class, label3Name,
              label3PropertiesThunk), $result);
      } else {
          addToComponents(functionSymbol, label3ClassAlt, label3Name,
            label3PropertiesThunkAlt);
      }
      this.Label4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, label4Class, label4Name,
              label4PropertiesThunk), $result);
      } else {
          addToComponents(functionSymbol, label4ClassAlt, label4Name,
            label4PropertiesThunkAlt);
      }
      this.Horizontal_Arrangement3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, horizontalArrangement3Class, arrangement3Name,
              arrangement3HeightThunk), $result);
      } else {
          addToComponents(functionSymbol, horizontalArrangement3ClassAlt, arrangement3Name,
            arrangement3HeightThunkAlt);
      }
      this.Horizontal_Arrangement4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, horizontalArrangement4Class, arrangement4Name,
              arrangement4WidthThunk), $result);
      } else {
          addToComponents(functionSymbol, horizontalArrangement4ClassAlt, arrangement4Name,
            arrangement4WidthThunkAlt);
      }
      this.AdMob_Banner2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(arrangement4Name, banner2Class, banner2Name,
              banner2PropertiesThunk), $result);
      } else {
          addToComponents(arrangement4Name, banner2ClassAlt, banner2Name,
            banner2PropertiesThunkAlt);
      }
      
      // -- Initializing event handlers on the form screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          runtime.addToCurrentFormEnvironment(banner2$Ad$Loaded, this.AdMob_Banner2$AdLoaded);
      } else {
          addToFormEnvironment(banner2$Ad$Loaded, this.AdMob_Banner2$AdLoaded);
      }
      
      // -- Initializing event handlers on the form screen.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner2", "AdLoaded");
      } else {
          addToEvents(banner2Name, ad$Loaded);
      }
      
      // -- Initializing components on the form screen.
      this.AdMob_Interstitial1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(
              runtime.addComponentWithinRepl(functionSymbol, interstitialClass, interstitialName,
              interstitialPropertiesThunk), $result);
      } else {
          addToComponents(functionSymbol, interstitialClassAlt, interstitialName,
            interstitialPropertiesThunkAlt);
      }
      
      // Called once every registration above has been made, on either path.
      runtime.initRuntime();
  }
  
  /**
   * Form-level property thunk for the queued path, run when $define() forces the Promise built in
   * run(); sets the same values as the REPL branch there and returns the result of the last
   * setting.
   */
  static Object formProperties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(functionSymbol, actionBarPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(functionSymbol, appNamePropertyName, "tally", text);
      runtime.setAndCoerceProperty$Ex(functionSymbol, backgroundColorPropertyName, backgroundColorValue, number);
      runtime.setAndCoerceProperty$Ex(functionSymbol, primaryColorPropertyName, primaryColorValue, number);
      runtime.setAndCoerceProperty$Ex(functionSymbol, scrollablePropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(functionSymbol, titlePropertyName, "function", text);
      return runtime.setAndCoerceProperty$Ex(functionSymbol, titleVisiblePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }
  
  /**
   * Handler for the form's Initialize event, reached through selector 19: makes this the runtime's
   * current form, then calls LoadAd on both banners and the interstitial, returning the
   * interstitial call's result.
   */
  public Object function$Initialize() throws java.lang.Throwable{
      runtime.setThisForm();
      runtime.callComponentMethod(banner1Name, loadAdMethodName, LList.Empty, LList.Empty);
      runtime.callComponentMethod(banner2Name, loadAdMethodName, LList.Empty, LList.Empty);
      return runtime.callComponentMethod(interstitialName, loadAdMethodName, LList.Empty, LList.Empty);
  }
  
  /**
   * Width thunk for Horizontal_Arrangement1; the Alt method below is the queued-path twin with the
   * same body.
   */
  static Object arrangement1Width() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement1Name, widthPropertyName, fillParent, number);
  }
  
  static Object arrangement1WidthAlt() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement1Name, widthPropertyName, fillParent, number);
  }
  
  /**
   * Sets the ad unit ID text before TestMode and returns the TestMode result as the thunk's value.
   */
  static Object banner1Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(banner1Name, adUnitIDPropertyName, "YOUR_ADMOB_BANNER_AD_UNIT_ID", text);
      return runtime.setAndCoerceProperty$Ex(banner1Name, testModePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }
  
  static Object banner1PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(banner1Name, adUnitIDPropertyName, "YOUR_ADMOB_BANNER_AD_UNIT_ID", text);
      return runtime.setAndCoerceProperty$Ex(banner1Name, testModePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }

  /**
   * AdLoaded handler for the first banner, reached through selector 24: selects this form, then
   * sets the banner's Visible property to TRUE. It takes no arguments.
   */
  public Object AdMob_Banner1$AdLoaded() throws java.lang.Throwable{
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(banner1Name, visiblePropertyName, Boolean.TRUE, boolean$Mnliteral);
  }
  
  /**
   * Image1 thunk: height and width come from image1Height and image1Width, the picture is named by
   * an asset file name, and ScalePictureToFit is turned on; the width result is returned.
   */
  static Object image1Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(image1Name, heightPropertyName, image1Height, number);
      runtime.setAndCoerceProperty$Ex(image1Name, picturePropertyName, "Tally_-_Logo.png", text);
      runtime.setAndCoerceProperty$Ex(image1Name, scalePictureToFitPropertyName, Boolean.TRUE, boolean$Mnliteral);
      return runtime.setAndCoerceProperty$Ex(image1Name, widthPropertyName, image1Width, number);
  }
  
  static Object image1PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(image1Name, heightPropertyName, image1Height, number);
      runtime.setAndCoerceProperty$Ex(image1Name, picturePropertyName, "Tally_-_Logo.png", text);
      runtime.setAndCoerceProperty$Ex(image1Name, scalePictureToFitPropertyName, Boolean.TRUE, boolean$Mnliteral);
      return runtime.setAndCoerceProperty$Ex(image1Name, widthPropertyName, image1Width, number);
  }
  
  /**
   * Label1 is the bold heading: font size 20, text alignment value 1 and label1Width; its text
   * writes typographic quotes as escapes.
   */
  static Object label1Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label1Name, fontBoldPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label1Name, fontSizePropertyName, label1FontSize, number);
      runtime.setAndCoerceProperty$Ex(label1Name, textPropertyName, "Tally ERP 9, Shortcuts with \u201cFunction\u201d Button", text);
      runtime.setAndCoerceProperty$Ex(label1Name, textAlignmentPropertyName, textAlignmentValue, number);
      return runtime.setAndCoerceProperty$Ex(label1Name, widthPropertyName, label1Width, number);
  }
  
  static Object label1PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label1Name, fontBoldPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label1Name, fontSizePropertyName, label1FontSize, number);
      runtime.setAndCoerceProperty$Ex(label1Name, textPropertyName, "Tally ERP 9, Shortcuts with \u201cFunction\u201d Button", text);
      runtime.setAndCoerceProperty$Ex(label1Name, textAlignmentPropertyName, textAlignmentValue, number);
      return runtime.setAndCoerceProperty$Ex(label1Name, widthPropertyName, label1Width, number);
  }
  
  /**
   * Height thunks for Horizontal_Arrangement2 and, further down, Horizontal_Arrangement3 both
   * apply -1002, held in a separate field for each.
   */
  static Object arrangement2Height() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement2Name, heightPropertyName, arrangement2HeightValue, number);
  }
  
  static Object arrangement2HeightAlt() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement2Name, heightPropertyName, arrangement2HeightValue, number);
  }
  
  /**
   * Label2, Label3 and Label4 follow one pattern: font size 17, HTMLFormat on, then text
   * containing <b> and <br> tags, then width. HTMLFormat is set before Text in each.
   */
  static Object label2Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label2Name, fontSizePropertyName, labelFontSize, number);
      runtime.setAndCoerceProperty$Ex(label2Name, htmlFormatPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label2Name, textPropertyName, "1. <b>F1 :</b> To select the Accounts Button.<br> 2.<b>F1 (ALT+F1) :</b> To select the Inventory.<br> 3 . <b>F1 (CTRL + F1) :</b>To open Payroll Vouchers .<br>4. <b>F2 :</b>To change the current date.<br> 5.  <b>F3 :</b>To select the company", text);
      return runtime.setAndCoerceProperty$Ex(label2Name, widthPropertyName, label2Width, number);
  }
  
  static Object label2PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label2Name, fontSizePropertyName, labelFontSize, number);
      runtime.setAndCoerceProperty$Ex(label2Name, htmlFormatPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label2Name, textPropertyName, "1. <b>F1 :</b> To select the Accounts Button.<br> 2.<b>F1 (ALT+F1) :</b> To select the Inventory.<br> 3 . <b>F1 (CTRL + F1) :</b>To open Payroll Vouchers .<br>4. <b>F2 :</b>To change the current date.<br> 5.  <b>F3 :</b>To select the company", text);
      return runtime.setAndCoerceProperty$Ex(label2Name, widthPropertyName, label2Width, number);
  }
  
  static Object label3Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label3Name, fontSizePropertyName, labelFontSize, number);
      runtime.setAndCoerceProperty$Ex(label3Name, htmlFormatPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label3Name, textPropertyName, "6. <b>F4 :</b>To open Contra voucher. <br>7. <b>F5 :</b>To open Payment voucher.<br>8.<b> F6 :</b>To open Receipt voucher.<br> 9. <b>F7 :</b>To open  Journal voucher.<br>10. <b>F8 :</b>To open Sales voucher.", text);
      return runtime.setAndCoerceProperty$Ex(label3Name, widthPropertyName, label3Width, number);
  }
  
  static Object label3PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label3Name, fontSizePropertyName, labelFontSize, number);
      runtime.setAndCoerceProperty$Ex(label3Name, htmlFormatPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label3Name, textPropertyName, "6. <b>F4 :</b>To open Contra voucher. <br>7. <b>F5 :</b>To open Payment voucher.<br>8.<b> F6 :</b>To open Receipt voucher.<br> 9. <b>F7 :</b>To open  Journal voucher.<br>10. <b>F8 :</b>To open Sales voucher.", text);
      return runtime.setAndCoerceProperty$Ex(label3Name, widthPropertyName, label3Width, number);
  }
  
  static Object label4Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label4Name, fontSizePropertyName, labelFontSize, number);
      runtime.setAndCoerceProperty$Ex(label4Name, htmlFormatPropertyName, Boolean.TRUE, boolean$Mnliteral);
      // Label4's text also carries tab characters inside the markup.
      runtime.setAndCoerceProperty$Ex(label4Name, textPropertyName, "11.<b> F8 (CTRL+F8)\t :</b> To open Credit Note voucher<br> 12. <b>F9 : </b>\tTo open Purchase voucher<br> 13. <b>F9 (CTRL+F9) :</b>\tTo open Debit Note voucher<br> 14. <b>F10 :</b>To open Reversing Journal voucher. <br> 15 .<b>F10 (Ctrl + F10) :</b>\tTo open Memorandum voucher.<br>16. <b>F11 :</b> To select the Functions and Features screen.<br> 17. <b>F12 :</b>\tTo open  Configure screen.", text);
      return runtime.setAndCoerceProperty$Ex(label4Name, widthPropertyName, label4Width, number);
  }
  
  static Object label4PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(label4Name, fontSizePropertyName, labelFontSize, number);
      runtime.setAndCoerceProperty$Ex(label4Name, htmlFormatPropertyName, Boolean.TRUE, boolean$Mnliteral);
      runtime.setAndCoerceProperty$Ex(label4Name, textPropertyName, "11.<b> F8 (CTRL+F8)\t :</b> To open Credit Note voucher<br> 12. <b>F9 : </b>\tTo open Purchase voucher<br> 13. <b>F9 (CTRL+F9) :</b>\tTo open Debit Note voucher<br> 14. <b>F10 :</b>To open Reversing Journal voucher. <br> 15 .<b>F10 (Ctrl + F10) :</b>\tTo open Memorandum voucher.<br>16. <b>F11 :</b> To select the Functions and Features screen.<br> 17. <b>F12 :</b>\tTo open  Configure screen.", text);
      return runtime.setAndCoerceProperty$Ex(label4Name, widthPropertyName, label4Width, number);
  }
  
  static Object arrangement3Height() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement3Name, heightPropertyName, arrangement3HeightValue, number);
  }
  
  static Object arrangement3HeightAlt() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement3Name, heightPropertyName, arrangement3HeightValue, number);
  }
  
  /**
   * Width thunk for Horizontal_Arrangement4, the container of AdMob_Banner2.
   */
  static Object arrangement4Width() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement4Name, widthPropertyName, fillParent, number);
  }
  
  static Object arrangement4WidthAlt() throws Throwable{
      return runtime.setAndCoerceProperty$Ex(arrangement4Name, widthPropertyName, fillParent, number);
  }
  
  static Object banner2Properties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(banner2Name, adUnitIDPropertyName, "YOUR_ADMOB_BANNER_AD_UNIT_ID", text);
      return runtime.setAndCoerceProperty$Ex(banner2Name, testModePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }
  
  static Object banner2PropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(banner2Name, adUnitIDPropertyName, "YOUR_ADMOB_BANNER_AD_UNIT_ID", text);
      return runtime.setAndCoerceProperty$Ex(banner2Name, testModePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }

  /**
   * Same as the first banner's handler, for AdMob_Banner2; bound under AdMob_Banner2$AdLoaded and
   * reached through selector 43.
   */
  public Object AdMob_Banner2$AdLoaded() throws java.lang.Throwable{
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(banner2Name, visiblePropertyName, Boolean.TRUE, boolean$Mnliteral);
  }
  
  /**
   * Interstitial thunk: ad unit ID text and TestMode FALSE, the same two properties the banners
   * get.
   */
  static Object interstitialProperties() throws Throwable{
      runtime.setAndCoerceProperty$Ex(interstitialName, adUnitIDPropertyName, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", text);
      return runtime.setAndCoerceProperty$Ex(interstitialName, testModePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }
  
  static Object interstitialPropertiesAlt() throws Throwable{
      runtime.setAndCoerceProperty$Ex(interstitialName, adUnitIDPropertyName, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", text);
      return runtime.setAndCoerceProperty$Ex(interstitialName, testModePropertyName, Boolean.FALSE, boolean$Mnliteral);
  }
  
  /**
   * Classic mode is set before super.onCreate runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Logging hook called before each environment insertion and on errors; its body is empty, so the
   * formatted messages are dropped.
   */
  public void androidLogForm (Object message) {
    
  }

  /**
   * Logs, then binds symbol to value, replacing any earlier binding of the same symbol; needs
   * form$Mnenvironment to have been created by run().
   */
  public void addToFormEnvironment (final Symbol symbol, final Object value) {
    androidLogForm(
      Format.formatToString(0,
      "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  // Returns the bound value only when the form environment exists and binds the symbol
  public Object lookupInFormEnvironment (final Symbol symbol, final Object valueIfUnbound) {
    // Example: before $define() binds Horizontal_Arrangement1, a lookup for it returns
    // valueIfUnbound; a null environment also yields valueIfUnbound instead of throwing.
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol))
    return this.form$Mnenvironment.get(symbol);
    else 
    return valueIfUnbound;
  }

  /**
   * One-argument form defaulting to Boolean.FALSE, which is what $define() and dispatchEvent
   * receive for an unbound symbol.
   */
  public Object lookupInFormEnvironment (final Symbol symbol) {
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment this has no null check, so it needs run() to have created the
   * environment first.
   */
  public boolean isBoundInFormEnvironment (final Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Same as addToFormEnvironment but writes into the global variable environment.
   */
  public void addToGlobalVarEnvironment (final Symbol symbol, final Object value) {
    androidLogForm(
      Format.formatToString(0,
      "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Prepends a (component . event) pair. Example: registering function/Initialize and then
   * AdMob_Banner1/AdLoaded gives ((AdMob_Banner1 . AdLoaded) (function . Initialize)).
   */
  public void addToEvents (final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element descriptor (container, type, name, thunk); $define() reverses the list
   * so components are built in the order they were added.
   */
  public void addToComponents (final Object container, final Object componentType, final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (variable getter) list; $define() reverses the list and stores each getter's result
   * under its variable.
   */
  public void addToGlobalVars (final Object var, final Object getter) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, getter), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a thunk or promise; $define() forces them oldest first.
   */
  public void addToFormDoAfterCreation (final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's string form to RetValManager, or null when error is null.
   */
  public void sendError (final Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message by calling the exception's getMessage through Kawa named-part access and
   * takes the error type from YailRuntimeError, or else uses "Runtime Error". It then shows a
   * runtime error alert on this form with "End Application" as the button text. Anything thrown
   * along the way is rethrown unchecked.
   */
  public void processException (final Object exceptionObject) {
    try {
    Object message;
    String errorType;
        message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exceptionObject, Get$Mnmessage));
        errorType = exceptionObject instanceof YailRuntimeError ? ((YailRuntimeError) exceptionObject).getErrorType() : "Runtime Error";
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), errorType, "End Application");
    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
  }

  /**
   * Called for each delegated component event. It handles the event only if the component name is
   * bound in the form environment to this very component object, and then applies the handler
   * found by full event name. It returns true only when the handler completes. A name bound to
   * another object returns false, and an unbound name also drops the delegation.
   */
  @Override
  public boolean dispatchEvent (final Component componentObject, final String componentName, final String eventName, final Object[] args) {
    boolean handled;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(componentSymbol)) {
      // Identity comparison: another object bound under the same name does not run the handler.
      if (this.lookupInFormEnvironment(componentSymbol) == componentObject) {
        Object handler = this.lookupHandler(componentName, eventName);
        try {
          // The args array becomes a Scheme list that is spread as the handler's arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A permission failure goes to PermissionDenied unless it arose in the form's own
          // PermissionNeeded event, which is sent to processException instead.
          if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          handled = false;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
        return handled;
      } else {
        return false;
      }
    }
    // No binding for this name: the delegation is removed, so later events for this component and
    // event no longer arrive here.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  /**
   * Builds the full event name from the two names with EventDispatcher.makeFullEventName, turns it
   * into a symbol and looks it up, returning Boolean.FALSE when no handler is bound. Example:
   * ("AdMob_Banner1", "AdLoaded") gives the key that run() bound to that banner's handler.
   */
  public Object lookupHandler (final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment (
    misc.string$To$Symbol(
        EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString()
    )));
  }

  /**
   * Builds the screen: sets Scheme as the default language, runs run(), publishes this, registers
   * queued events, fills global variables and forces deferred thunks. It then makes three passes
   * over the component descriptors: create and bind, run init thunks, call Initialize. Because the
   * passes are separate, every component exists before any init thunk runs, and every thunk has
   * run before any Initialize call.
   */
  @Override
  public void $define() {
   try {
    Language.setDefaults(Scheme.getInstance());
    try {
        this.run();
    } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        this.processException(exception);
    }
    // Published only now, after run() has returned.
    function = this;
    // Binding the form under its own symbol lets descriptors whose container is functionSymbol
    // find this form.
    this.addToFormEnvironment(functionSymbol, this);
    // The events list is walked as stored, newest first, registering each pair with
    // EventDispatcher for this form.
    for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr()) {
      Object eventInfo = ((Pair)events).getCar();
      Object componentObject = lists.car.apply1(eventInfo);
      String componentName = componentObject == null?null:componentObject.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentName, (eventName == null?null:eventName.toString()));
    }
        
    // Initialize global variables
    try {
        // The null-value variable is queued like any other; its getter nullValueThunk returns
        // null, so *the-null-value* ends up bound to null.
        this.addToGlobalVars(The$Mnnull$Mnvalue, nullValueThunk);
        // Reversed so variables are stored in queue order; a variable name that is not a Symbol
        // raises WrongType.
        for (Object var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); var$Mnval$Mnpairs != LList.Empty; var$Mnval$Mnpairs = ((Pair)var$Mnval$Mnpairs).getCdr()) {
            Object variable$Mnand$Mnvalue = ((Pair)var$Mnval$Mnpairs).getCar();
            Object variable = lists.car.apply1(variable$Mnand$Mnvalue);
            Object getter = lists.cadr.apply1(variable$Mnand$Mnvalue);
            Symbol name$Mnsymbol;
            try {
                name$Mnsymbol = (Symbol)variable;
            } catch (ClassCastException exception) {
                throw new WrongType(exception, "add-to-global-var-environment", 0, variable);
            }
            this.addToGlobalVarEnvironment(name$Mnsymbol, Scheme.applyToArgs.apply1(getter));
        }
            
        // force the thunks queued to run after creation
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair)thunks).getCdr()) {
            misc.force(((Pair)thunks).getCar());
        }
           
        // create all the components 
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        Object descriptors = componentDescriptors;
        while (descriptors != LList.Empty) {
            Object componentDef = ((Pair)descriptors).getCar();
            Object component$Mnname = lists.caddr.apply1(componentDef);
            lists.cadddr.apply1(componentDef);
            Object component$Mntype = lists.cadr.apply1(componentDef);
            Object container$Mnname = lists.car.apply1(componentDef);
            Symbol container$Mnsymbol;
            try {
                container$Mnsymbol = (Symbol)container$Mnname;
            } catch (ClassCastException exception) {
                throw new WrongType(exception, "lookup-in-form-environment", 0, container$Mnname);
            }
            // Container lookup: the form itself for top-level components, an arrangement for the
            // two banners.
            Object container = this.lookupInFormEnvironment(container$Mnsymbol);
            // Instantiates the named class with the container as constructor argument.
            Object component = Invoke.make.apply2(component$Mntype, container);
            // Stores the new component in the field of the same name, for example AdMob_Banner1.
            SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component);
            Symbol name$Mnsymbol;
            try {
                name$Mnsymbol = (Symbol)component$Mnname;
            } catch (ClassCastException exception) {
                throw new WrongType(exception, "add-to-form-environment", 0, component$Mnname);
            }
            // Binding the component's symbol lets later descriptors use it as a container and lets
            // dispatchEvent match its events.
            this.addToFormEnvironment(name$Mnsymbol, component);
            descriptors = ((Pair)descriptors).getCdr();
        }
            
        // run each component's init thunk
        descriptors = componentDescriptors;
        while (descriptors != LList.Empty) {
            Object componentDef = ((Pair)descriptors).getCar();
            lists.caddr.apply1(componentDef);
            Object init$Mnthunk = lists.cadddr.apply1(componentDef);
            // A descriptor whose thunk is Boolean.FALSE skips property setup.
            if (init$Mnthunk != Boolean.FALSE) {
                Scheme.applyToArgs.apply1(init$Mnthunk);
            }
            descriptors = ((Pair)descriptors).getCdr();
        }
            
        // and call Initialize of all the components
        descriptors = componentDescriptors;
        while (descriptors != LList.Empty) {
            Object componentDef = ((Pair)descriptors).getCar();
            Object component$Mnname = lists.caddr.apply1(componentDef);
            lists.cadddr.apply1(componentDef);
            // Reads the component back from its field by name.
            Object component = SlotGet.field.apply2(this, component$Mnname);
            this.callInitialize(component);
            descriptors = ((Pair)descriptors).getCdr();
        }
            
    } catch (YailRuntimeError exception) {
        this.processException(exception);
        return;
    }
    }
    catch (java.lang.Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

//auxiliary functions
public static SimpleSymbol symbolAppend (final Object[] args) throws java.lang.Throwable {
    // Joins the names of the given symbols into one symbol. Names are consed in reverse,
    // reverseInPlace restores argument order, and string-append joins them. Example: symbols a and
    // bc give the symbol abc. A non-Symbol argument raises ClassCastException.
    LList args$Mnin$Mnlist = LList.makeList(args, 0);
    LList names = LList.Empty;
    for (Object rest = args$Mnin$Mnlist; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
        names = Pair.make(misc.symbol$To$String((Symbol)((Pair)rest).getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    }

//Thunks for the form's lambdas
  static ModuleMethod nullValueThunk = null;
  /**
   * Body of nullValueThunk, reached through selector 16.
   */
  static Object nullValue () {
    return null;
  }
  
  /**
   * Static thunk wrappers assigned in the constructor, so they stay null until an instance of
   * function exists; each non-Alt/Alt pair serves the REPL and queued paths of run().
   */
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod arrangement1WidthThunk = null;
  static ModuleMethod arrangement1WidthThunkAlt = null;
  static ModuleMethod banner1PropertiesThunk = null;
  static ModuleMethod banner1PropertiesThunkAlt = null;
  static ModuleMethod arrangement2HeightThunk = null;
  static ModuleMethod arrangement2HeightThunkAlt = null;
  static ModuleMethod label1PropertiesThunk = null;
  static ModuleMethod label1PropertiesThunkAlt = null;
  static ModuleMethod arrangement3HeightThunk = null;
  static ModuleMethod arrangement3HeightThunkAlt = null;
  static ModuleMethod label2PropertiesThunk = null;
  static ModuleMethod label2PropertiesThunkAlt = null;
  static ModuleMethod image1PropertiesThunk = null;
  static ModuleMethod image1PropertiesThunkAlt = null;
  static ModuleMethod label3PropertiesThunk = null;
  static ModuleMethod label3PropertiesThunkAlt = null;
  static ModuleMethod label4PropertiesThunk = null;
  static ModuleMethod label4PropertiesThunkAlt = null;
  static ModuleMethod arrangement4WidthThunk = null;
  static ModuleMethod arrangement4WidthThunkAlt = null;
  static ModuleMethod banner2PropertiesThunk = null;
  static ModuleMethod banner2PropertiesThunkAlt = null;
  static ModuleMethod interstitialPropertiesThunk = null;
  static ModuleMethod interstitialPropertiesThunkAlt = null;

    /**
     * Registers the module, then creates one functionFrame pointing back at this and builds every
     * ModuleMethod with its selector. The frame's form field is set before any method is created.
     * Each construction overwrites the static thunk fields with wrappers on the newest frame.
     * Selectors here have to match the cases in functionFrame.
     */
    public function() {
        ModuleInfo.register(this);
        
        functionFrame fr = new functionFrame();
        fr.form = this;
        this.onCreate = new ModuleMethod(fr, 1, "onCreate", 0x1001);
        this.android$Mnlog$Mnform = new ModuleMethod(fr, 2, Android$Mnlog$Mnform, 0x1001);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(fr, 3, Add$To$Mnform$Mnenvironment, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(fr, 4, Lookup$Mnin$Mnform$Mnenvironment, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(fr, 6, Is$Mnbound$Mnin$Mnform$Mnenvironment, 0x1001);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(fr, 7, Add$To$Mnglobal$Mnvar$Mnenvironment, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(fr, 8, Add$To$Mnevents, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(fr, 9, Add$To$Mncomponents, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(fr, 10, Add$To$Mnglobal$Mnvars, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(fr, 11, Add$To$Mnform$Mndo$Mnafter$Mncreation, 0x1001);
        this.send$Mnerror = new ModuleMethod(fr, 12, Send$Mnerror, 0x1001);
        this.process$Mnexception = new ModuleMethod(fr, 13, "process-exception", 0x1001);
        this.dispatchEvent = new ModuleMethod(fr, 14, Dispatch$Mnevent, 16388);
        this.lookup$Mnhandler = new ModuleMethod(fr, 15, Lookup$Mnhandler, 8194);
        // Unnamed zero-argument method for the null-value getter, tagged with a source-location
        // property.
        ModuleMethod method = new ModuleMethod(fr, 16, null, 0);
        method.setProperty("source-location", "/tmp/runtime2856950852490120605.scm:581");
        nullValueThunk = method;
        this.$define = new ModuleMethod(fr, 17, "$define", 0);
        formPropertiesThunk = new ModuleMethod(fr, 18, null, 0);
        this.function$Initialize = new ModuleMethod(fr, 19, functionInitializeName, 0);
        arrangement1WidthThunk = new ModuleMethod(fr, 20, null, 0);
        arrangement1WidthThunkAlt = new ModuleMethod(fr, 21, null, 0);
        banner1PropertiesThunk = new ModuleMethod(fr, 22, null, 0);
        banner1PropertiesThunkAlt = new ModuleMethod(fr, 23, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(fr, 24, banner1$Ad$Loaded, 0);
        image1PropertiesThunk = new ModuleMethod(fr, 25, null, 0);
        image1PropertiesThunkAlt = new ModuleMethod(fr, 26, null, 0);
        label1PropertiesThunk = new ModuleMethod(fr, 27, null, 0);
        label1PropertiesThunkAlt = new ModuleMethod(fr, 28, null, 0);
        arrangement2HeightThunk = new ModuleMethod(fr, 29, null, 0);
        arrangement2HeightThunkAlt = new ModuleMethod(fr, 30, null, 0);
        label2PropertiesThunk = new ModuleMethod(fr, 31, null, 0);
        label2PropertiesThunkAlt = new ModuleMethod(fr, 32, null, 0);
        label3PropertiesThunk = new ModuleMethod(fr, 33, null, 0);
        label3PropertiesThunkAlt = new ModuleMethod(fr, 34, null, 0);
        label4PropertiesThunk = new ModuleMethod(fr, 35, null, 0);
        label4PropertiesThunkAlt = new ModuleMethod(fr, 36, null, 0);
        arrangement3HeightThunk = new ModuleMethod(fr, 37, null, 0);
        arrangement3HeightThunkAlt = new ModuleMethod(fr, 38, null, 0);
        arrangement4WidthThunk = new ModuleMethod(fr, 39, null, 0);
        arrangement4WidthThunkAlt = new ModuleMethod(fr, 40, null, 0);
        banner2PropertiesThunk = new ModuleMethod(fr, 41, null, 0);
        banner2PropertiesThunkAlt = new ModuleMethod(fr, 42, null, 0);
        this.AdMob_Banner2$AdLoaded = new ModuleMethod(fr, 43, banner2$Ad$Loaded, 0);
        interstitialPropertiesThunk = new ModuleMethod(fr, 44, null, 0);
        interstitialPropertiesThunkAlt = new ModuleMethod(fr, 45, null, 0);
    }

  /**
   * Runs run(CallContext) with output discarded: the context's consumer is swapped for
   * VoidConsumer, and any Throwable is captured instead of propagating here. ModuleBody.runCleanup
   * then receives the error and the original consumer.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(instance);
      error = null;
    } catch (Throwable throwable) {
      error = throwable;
    }
    ModuleBody.runCleanup(instance, error, consumer);
  }

  /**
   * Throws any Throwable without declaring it, by an unchecked cast to a type parameter; the
   * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the path
   * end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
