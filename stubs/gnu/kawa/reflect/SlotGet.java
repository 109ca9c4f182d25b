// Stand-in for Kawa 1.x's gnu.kawa.reflect.SlotGet (see README.md, stubs/): reads a public field.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public final class SlotGet {
    /** (object, name) reads the object's public field of that name. */
    public static final Procedure field = new Procedure() {
        @Override
        public Object apply2(Object object, Object name) throws Throwable {
            return object.getClass().getField(name.toString()).get(object);
        }
    };

    private SlotGet() {
    }
}
