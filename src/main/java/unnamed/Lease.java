package unnamed;

/** A hold on a fetched stream that LeaseRepository gives out and takes back. */
public class Lease {
}
