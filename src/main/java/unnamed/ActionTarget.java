package unnamed;

/**
 * The terminal's lines as a state the accessibility actions read (CommandBlockMenu hands it on as the third
 * argument of the "Read Last Output" TaskRunner, which reads it as an ObservableValue).
 */
public interface ActionTarget extends ObservableValue {
}
