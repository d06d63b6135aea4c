// Stand-in for CacheDrawNode (outside code): a Compose draw node that keeps a cache of draw results per key.
package unnamed;

public class CacheDrawNode {
    public HashCache cache;
}
