/*
 * Wraps a string as an annotation marker whose equality and hash code depend only on that string;
 * with a null value, hashCode and equals against another StringAnnotation throw
 * NullPointerException.
 */
package unnamed;

public final class StringAnnotation implements AnnotationMarker {
  public final String value;

  public StringAnnotation(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof StringAnnotation) {
      if (this.value.equals(((StringAnnotation) other).value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public final String toString() {
    return Strings.concat("StringAnnotation(value=", this.value, ")");
  }
}
