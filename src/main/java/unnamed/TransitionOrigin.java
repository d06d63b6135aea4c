package unnamed;

/** Where an accepted transition came from; SftpAcceptedTransition compares origins by identity. */
public interface TransitionOrigin {
}
