// Stand-in for QueryParams (outside code): the parameters of a library query; the key selects the items.
package unnamed;

public class QueryParams {
    public Object key;
}
