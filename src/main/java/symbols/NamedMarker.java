/*
 * Does not override equals or hashCode, so two markers with the same name and value remain
 * different; toString returns only the name.
 */
package symbols;

/**
 * A unique marker object, told apart by identity; name and value are for reading.
 */
public final class NamedMarker {
    public final String name;
    public final int value;

    public NamedMarker(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
