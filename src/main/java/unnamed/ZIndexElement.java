/*
 * Holds a float z-index and pushes it into an e05 node's t field, either on a new node or on an
 * existing one. Equality uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

// Element holding a z-index; f creates the node and g updates it.
public final class ZIndexElement extends x62 {
	public final float zIndex;
	public ZIndexElement(float zIndex) {
		this.zIndex = zIndex;
	}
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ZIndexElement zIndexElement)) {
			return false;
		}
		return Float.compare(zIndex, zIndexElement.zIndex) == 0;
	}
	@Override
	public r62 f() {
		e05 node = new e05();
		node.t = zIndex;
		return node;
	}

	@Override
	public void g(r62 node) {
		((e05) node).t = zIndex;
	}

	public int hashCode() {
		return Float.hashCode(zIndex);
	}
	public String toString() {
		return "ZIndexElement(zIndex=" + zIndex + ")";
	}
}
