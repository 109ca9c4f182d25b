/*
 * Routes calls on the screen's ModuleMethods back to the function instance held in form. Each
 * matchN checks the argument types for a selector and stores the arguments in the CallContext.
 * Each applyN casts them and calls the matching method of function. Selectors are the numbers the
 * function constructor gives each ModuleMethod, so the two files have to stay in step; selectors
 * not handled here fall through to ModuleBody.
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
 * ModuleBody subclass whose matchN and applyN overrides serve the function screen's selectors.
 */
public class functionFrame extends ModuleBody
{
  /**
   * Back-reference set by the function constructor before any ModuleMethod is created; the
   * instance-method cases call through it.
   */
  function form;

/**
 * One-argument matching: on success stores the argument in value1, the method in proc and 1 in pc,
 * then returns 0; a failed type check returns a negative code without storing. Selectors 2, 11 and
 * 12 accept any object.
 */
@Override
public int match1 (ModuleMethod moduleMethod, Object arg1, CallContext callContext)
{
  switch (moduleMethod.selector)
  {
  default:
    return super.match1(moduleMethod,arg1,callContext);
  case 1:
    if (arg1 instanceof Bundle) {
      callContext.value1 = arg1;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return -786431;
  case 2:
  case 11:
  case 12:
    callContext.value1 = arg1;
    callContext.proc = moduleMethod;
    callContext.pc = 1;
    return 0;
  case 4:
    if (arg1 instanceof Symbol) {
      callContext.value1 = arg1;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return -786431;
  case 6:
    if (arg1 instanceof Symbol) {
      callContext.value1 = arg1;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return -786431;
  case 13:
    if (arg1 instanceof Throwable) {
      callContext.value1 = arg1;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return -786431;
  }
}
/**
 * Casts the argument and calls the form method; void methods return Values.empty, and a failed
 * cast raises WrongType naming the procedure and argument position 1.
 */
@Override
public Object apply1 (ModuleMethod moduleMethod, Object arg1) throws java.lang.Throwable {
  switch (moduleMethod.selector)
  {
  default:
    return super.apply1(moduleMethod,arg1);
  case 1:
  {
    Bundle bundle;
    try
    {
      bundle = (Bundle)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"onCreate",1,arg1);
    }
    this.form.onCreate(bundle);
    return Values.empty;
  }
  case 2:
  {
    this.form.androidLogForm(arg1);
    return Values.empty;
  }
  case 4:
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"lookup-in-form-environment",1,arg1);
    }
    return this.form.lookupInFormEnvironment(symbol);
  }
  case 6:
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"is-bound-in-form-environment",1,arg1);
    }
    // Turns the boolean result into Boolean.TRUE or Boolean.FALSE for Kawa.
    return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
  }
  case 11:
  {
    this.form.addToFormDoAfterCreation(arg1);
    return Values.empty;
  }
  case 12:
  {
    this.form.sendError(arg1);
    return Values.empty;
  }
  case 13:
  {
    this.form.processException(arg1);
    return Values.empty;
  }
  }
}
/**
 * Two-argument matching: selectors 3, 4 and 7 need a Symbol first argument, while 8, 10 and 15
 * accept anything; pc is set to 2.
 */
@Override
public int match2 (ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext)
{
  switch (moduleMethod.selector)
  {
  default:
    return super.match2(moduleMethod, arg1, arg2, callContext);
  case 3:
    if (!(arg1 instanceof Symbol))
      return -786431;
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  // Selector 4 also matches here, for the lookup with an explicit value-if-unbound.
  case 4:
    if (!(arg1 instanceof Symbol))
      return -786431;
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  case 7:
    if (!(arg1 instanceof Symbol))
      return -786431;
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  case 8:
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  case 10:
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  case 15:
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.proc = moduleMethod;
    callContext.pc = 2;
    return 0;
  }
}
/**
 * Calls the two-argument form methods; for selector 4, arg2 becomes the value returned when the
 * symbol is unbound.
 */
@Override
public Object apply2 (ModuleMethod moduleMethod, Object arg1, Object arg2) throws java.lang.Throwable {
  switch (moduleMethod.selector)
  {
  default:
    return super.apply2(moduleMethod, arg1, arg2);
  case 3:
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"add-to-form-environment",1,arg1);
    }
    this.form.addToFormEnvironment(symbol,arg2);
    return Values.empty;
  }
  case 4:
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"lookup-in-form-environment",1,arg1);
    }
    return this.form.lookupInFormEnvironment(symbol,arg2);
  }
  case 7:
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"add-to-global-var-environment",1,arg1);
    }
    this.form.addToGlobalVarEnvironment(symbol,arg2);
    return Values.empty;
  }
  case 8:
  {
    this.form.addToEvents(arg1, arg2);
    return Values.empty;
  }
  case 10:
  {
    this.form.addToGlobalVars(arg1, arg2);
    return Values.empty;
  }
  case 15:
  {
    return this.form.lookupHandler(arg1, arg2);
  }
  }
}
/**
 * Selector 9 accepts any four values. Selector 14 checks Component, String, String and Object[] in
 * order, filling value1 to value4 as each check passes. It returns a different negative code for
 * each argument position that fails.
 */
@Override
public int match4 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext)
{
  switch (moduleMethod.selector)
  {
  default:
    return super.match4(moduleMethod,arg1,arg2, arg3, arg4, callContext);
  case 9:
    callContext.value1 = arg1;
    callContext.value2 = arg2;
    callContext.value3 = arg3;
    callContext.value4 = arg4;
    callContext.proc = moduleMethod;
    callContext.pc = 4;
    return 0;
  case 14:
    if (!(arg1 instanceof Component))
      return -786431;
    callContext.value1 = arg1;
    if (!(arg2 instanceof String))
      return -786430;
    callContext.value2 = arg2;
    if (!(arg3 instanceof String))
      return -786429;
    callContext.value3 = arg3;
    if (!(arg4 instanceof Object[]))
      return -786428;
    callContext.value4 = arg4;
    callContext.proc = moduleMethod;
    callContext.pc = 4;
    return 0;
  }
}
/**
 * Selector 14 converts dispatchEvent's boolean into Boolean.TRUE or Boolean.FALSE.
 */
@Override
public Object apply4 (ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws java.lang.Throwable {
  switch (moduleMethod.selector)
  {
  default:
    return super.apply4(moduleMethod,arg1,arg2,arg3,arg4);
  case 9:
  {
    this.form.addToComponents(arg1,arg2,arg3,arg4);
    return Values.empty;
  }
  case 14:
  {
    Component component;
    try
    {
      component = (Component)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"dispatchEvent",1,arg1);
    }
    String componentName;
    try
    {
      componentName = (String)arg2;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"dispatchEvent",2,arg2);
    }
    String eventName;
    try
    {
      eventName = (String)arg3;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"dispatchEvent",3,arg3);
    }
    Object[] args;
    try
    {
      args = (Object[])arg4;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e,"dispatchEvent",4,arg4);
    }
    return this.form.dispatchEvent(component,componentName,eventName,args) ? Boolean.TRUE : Boolean.FALSE;
  }
  }
}

/**
 * Selectors 16 to 45 have no case bodies and fall out of the switch into the shared accept code
 * below; any other selector goes to ModuleBody.
 */
@Override
public int match0 (ModuleMethod moduleMethod, CallContext callContext)
{
    switch (moduleMethod.selector) 
    {
      default: return super.match0(moduleMethod, callContext);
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
      case 42:
      case 43:
      case 44:
      case 45:
      }
  callContext.proc = moduleMethod;
  callContext.pc = 0;
  return 0;
}
/**
 * Zero-argument calls: the property thunks call static methods of function directly, while
 * $define, function$Initialize and the two AdLoaded handlers go through the form instance.
 */
@Override
public Object apply0 (ModuleMethod moduleMethod) throws java.lang.Throwable {
  switch (moduleMethod.selector) {
  default:
    return super.apply0(moduleMethod);
  case 16:
    return function.nullValue();
  case 17:
    this.form.$define();
    return Values.empty;
  case 18:
    return function.formProperties();
  case 19:
    return this.form.function$Initialize();
  case 20:
    return function.arrangement1Width();
  case 21:
    return function.arrangement1WidthAlt();
  case 22:
    return function.banner1Properties();
  case 23:
    return function.banner1PropertiesAlt();
  case 24:
    return this.form.AdMob_Banner1$AdLoaded();
  case 25:
    return function.image1Properties();
  case 26:
    return function.image1PropertiesAlt();
  case 27:
    return function.label1Properties();
  case 28:
    return function.label1PropertiesAlt();
  case 29:
    return function.arrangement2Height();
  case 30:
    return function.arrangement2HeightAlt();
  case 31:
    return function.label2Properties();
  case 32:
    return function.label2PropertiesAlt();
  case 33:
    return function.label3Properties();
  case 34:
    return function.label3PropertiesAlt();
  case 35:
    return function.label4Properties();
  case 36:
    return function.label4PropertiesAlt();
  case 37:
    return function.arrangement3Height();
  case 38:
    return function.arrangement3HeightAlt();
  case 39:
    return function.arrangement4Width();
  case 40:
    return function.arrangement4WidthAlt();
  case 41:
    return function.banner2Properties();
  case 42:
    return function.banner2PropertiesAlt();
  case 43:
    return this.form.AdMob_Banner2$AdLoaded();
  case 44:
    return function.interstitialProperties();
  case 45:
    return function.interstitialPropertiesAlt();
  }
}
}
