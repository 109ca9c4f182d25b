// Stand-in for Kawa 1.x's gnu.mapping.Values (see README.md, stubs/): the result of no value.
package gnu.mapping;

import gnu.lists.Consumer;

public final class Values {
    /** The result of a body that returns no value. */
    public static final Values empty = new Values();

    private Values() {
    }

    /** Hands a result to out; no value writes nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
