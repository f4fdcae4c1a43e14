/*
 * Has a single abstract method, so a lambda or a constructor reference can implement it.
 */
package json;

/**
 * Creates a new instance of the type it stands for.
 */
public interface InstanceFactory {
    Object createInstance();
}
