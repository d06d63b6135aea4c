// Stand-in for TransferEntry (outside code): an R8-merged library record read by a predicate (a status code, 0 when clear, and a finished flag).
package unnamed;

public class TransferEntry {
    public int status;

    public boolean finished;
}
