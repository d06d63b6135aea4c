/*
 * A MutableValue that also exposes an EqualityPolicy through getPath.
 */
package unnamed;

public interface PathProvider extends MutableValue {
    EqualityPolicy getPath();
}
