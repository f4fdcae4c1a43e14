/*
 * Receiver contract: dispatch takes an Event, and getLabel returns a label string.
 */
package api;

public interface Listener {
  void dispatch(Event result);
  String getLabel();
}
