// Stand-in for Kawa 1.x's gnu.mapping.WrongType (see README.md, stubs/): an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procname, int number, Object value) {
        super("Argument #" + number + " (" + value + ") to '" + procname + "' has the wrong type", cause);
    }
}
