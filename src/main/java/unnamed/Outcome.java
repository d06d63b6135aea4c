package unnamed;

/** The outcome handed to a result listener. */
public interface Outcome {
}
