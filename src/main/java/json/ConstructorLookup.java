package json;

/**
 * Finds how instances of a type are created.
 */
public interface ConstructorLookup {
}
