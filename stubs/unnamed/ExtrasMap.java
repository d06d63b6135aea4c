// Stand-in for ExtrasMap (outside code): the Compose extras (provided values) a composition run carries.
package unnamed;

public interface ExtrasMap {
}
