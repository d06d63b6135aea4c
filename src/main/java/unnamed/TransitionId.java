package unnamed;

/** The id of an accepted transition; SftpAcceptedTransition compares ids by identity. */
public interface TransitionId {
}
