// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo (see README.md, stubs/): the registry of module instances.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModuleInfo {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private ModuleInfo() {
    }

    /** Records module as the live instance of its class. */
    public static void register(Object module) {
        INSTANCES.put(module.getClass(), module);
    }
}
