// Stand-in for Kawa 1.x's gnu.kawa.functions.Format (see README.md, stubs/): format strings.
package gnu.kawa.functions;

public final class Format {
    private Format() {
    }

    /** Each ~A in format takes the text of the next argument. */
    public static String formatToString(int column, String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        int from = 0;
        for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", from)) {
            out.append(format, from, at).append(next < args.length ? args[next++] : "");
            from = at + 2;
        }
        return out.append(format.substring(from)).toString();
    }
}
