// Stand-in for Kawa 1.x's gnu.mapping.CallContext (see README.md, stubs/): per-thread call state.
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

    /** Where results are written. */
    public Consumer consumer;
    /** The arguments a match accepted, the procedure and the argument count. */
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Procedure proc;
    public int pc;

    public static CallContext getInstance() {
        return CURRENT.get();
    }
}
