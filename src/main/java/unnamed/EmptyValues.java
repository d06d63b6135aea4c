/*
 * Keeps one shared EmptyHolder, built with 0, created once when the class loads.
 */
package unnamed;

public abstract class EmptyValues {
   public static final EmptyHolder EMPTY = new EmptyHolder(0);
}
