package unnamed;

/**
 * The base of the commands sent about a progress state, such as SetProgressCommand.
 */
public abstract class ProgressCommand {
}
