/*
 * Builds a static table of connectors between two space descriptors, keyed by target id << 6 |
 * source id.
 */
package unnamed;

public abstract class TransitionSpecs {
    public static final IntObjectTable transitions;

    static {
        SpaceDescriptor first = u40.e;
        int firstId = first.id;
        SelfConnector identity = new SelfConnector(first, first, 1);
        int sourceId = first.id;
        SpaceDescriptor second = u40.x;
        // Keys pack two ids into 6-bit halves.
        int forwardKey = second.id << 6 | sourceId;
        PairConnector forward = new PairConnector(first, second, 0);
        int backwardKey = second.id | sourceId << 6;
        PairConnector backward = new PairConnector(second, first, 0);
        IntObjectTable emptyTable = IntMapDefaults.empty;
        IntObjectTable table = new IntObjectTable();
        // With ids 1 and 2, the keys are 65 for the identity entry, 129 for first to second and 66
        // for second to first. Ids of 64 or more would overlap.
        table.put(firstId | firstId << 6, identity);
        table.put(forwardKey, forward);
        table.put(backwardKey, backward);
        transitions = table;
    }
}
