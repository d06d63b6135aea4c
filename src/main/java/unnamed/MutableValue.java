/*
 * Adds a setter to ReadableValue, making the held value replaceable.
 */
package unnamed;

public interface MutableValue extends ReadableValue {
    public abstract void setValue(Object obj);
}
