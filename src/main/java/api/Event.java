package api;

/**
 * An event that a {@link Listener} is handed.
 */
public interface Event {
}
