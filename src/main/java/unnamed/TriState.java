/*
 * Three-valued state with the ordinals On, Off, Indeterminate in that order.
 */
package unnamed;

public enum TriState {
  On,
  Off,
  Indeterminate;

}
