// Stand-in for Kawa 1.x's gnu.mapping.Symbol (see README.md, stubs/): a named Scheme symbol.
package gnu.mapping;

public class Symbol {
    final String name;

    public Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
