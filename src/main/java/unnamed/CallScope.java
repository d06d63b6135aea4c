package unnamed;

/** The receiver of a pending call's coroutine. */
public interface CallScope {
}
