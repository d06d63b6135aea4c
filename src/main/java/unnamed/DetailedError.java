package unnamed;

/**
 * An error that carries a detail text; an error's short description shows a non-blank detail in
 * brackets after the class name.
 */
public interface DetailedError {
    String getDetail();
}
