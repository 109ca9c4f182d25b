// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual (see README.md, stubs/): Scheme's equal?.
package gnu.kawa.functions;

import java.util.Objects;

public final class IsEqual {
    private IsEqual() {
    }

    /** Structural equality: strings of any kind compare by their characters. */
    public static boolean apply(Object a, Object b) {
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        return Objects.equals(a, b);
    }
}
