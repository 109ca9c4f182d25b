// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod (see README.md, stubs/): a procedure whose body a
// ModuleBody picks by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

import java.util.HashMap;
import java.util.Map;

public class ModuleMethod extends Procedure {
    private final ModuleBody module;
    public int selector;
    private final Object name;
    /** The maximum arity above bit 12 (negative: any), the minimum below. */
    private final int numArgs;
    private final Map<String, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object arg1) throws Throwable {
        return module.apply1(this, arg1);
    }

    @Override
    public Object apply2(Object arg1, Object arg2) throws Throwable {
        return module.apply2(this, arg1, arg2);
    }

    @Override
    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int max = numArgs >> 12;
        if (args.length < (numArgs & 0xFFF) || (max >= 0 && args.length > max)) {
            throw wrongArguments(args.length);
        }
        return module.applyN(this, args);
    }

    public int match0(CallContext ctx) {
        return module.match0(this, ctx);
    }

    public int match1(Object arg1, CallContext ctx) {
        return module.match1(this, arg1, ctx);
    }

    public int match2(Object arg1, Object arg2, CallContext ctx) {
        return module.match2(this, arg1, arg2, ctx);
    }

    public int match4(Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return module.match4(this, arg1, arg2, arg3, arg4, ctx);
    }

    @Override
    public String toString() {
        return "#<procedure " + (name != null ? name : "lambda#" + selector) + ">";
    }
}
