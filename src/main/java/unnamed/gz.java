/*
 * Six constants; ordinals run from 0 (INTERNAL) to 5 (MORE_OPTIONS_BUTTON) in declaration order.
 */
package unnamed;

public enum gz {
  INTERNAL,
  USER,
  CLIENT,
  NEGATIVE_BUTTON,
  FALLBACK_OPTION,
  MORE_OPTIONS_BUTTON;

  gz() {
  }
}
