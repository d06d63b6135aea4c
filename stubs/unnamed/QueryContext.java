// Stand-in for QueryContext (outside code): a library query and the parameters it was made with.
package unnamed;

public class QueryContext {
    public QueryParams params;
}
