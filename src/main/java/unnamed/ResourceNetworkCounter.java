/*
 * Value type for one network counter: id, name, received and sent totals, and an optional virtual
 * flag. equals compares the five fields in declaration order. It uses id.equals, Strings.k for
 * name and isVirtual, and == for the two longs. hashCode folds the fields with the multiplier 31
 * and counts a null isVirtual as 0. It dereferences id and name, so those must be non-null.
 */
package unnamed;

public final class ResourceNetworkCounter
{
    public final String id;
    public final String name;
    public final long received;
    public final long sent;
    public final Boolean isVirtual;

    public ResourceNetworkCounter(String id, String name, long received, long sent, Boolean isVirtual)
    {
        super();
        this.id = id;
        this.name = name;
        this.received = received;
        this.sent = sent;
        this.isVirtual = isVirtual;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this != other) {
            if (!(other instanceof ResourceNetworkCounter)) {
                return false;
            } else {
                ResourceNetworkCounter that = (ResourceNetworkCounter) other;
                if (!this.id.equals(that.id)) {
                    return false;
                } else if (!Strings.k(this.name, that.name)) {
                    return false;
                } else if (this.received != that.received) {
                    return false;
                } else if (this.sent != that.sent) {
                    return false;
                } else {
                    return Strings.k(this.isVirtual, that.isVirtual);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        String text = this.id;
        int result = text.hashCode();
        text = name;
        result = result * 31 + text.hashCode();
        long value = this.received;
        // Long.hashCode XORs the high and low 32 bits, so small totals hash to themselves;
        // received 5 gives 5.
        int valueHash = Long.hashCode(value);
        result = result * 31 + valueHash;
        value = this.sent;
        valueHash = Long.hashCode(value);
        result = result * 31 + valueHash;
        Boolean virtual = this.isVirtual;
        // A null flag contributes 0, which differs from Boolean's 1231 for true and 1237 for
        // false.
        int virtualHash = 0;
        if (virtual != null) {
            virtualHash = virtual.hashCode();
        }

        return result * 31 + virtualHash;
    }

    @Override
    public final String toString()
    {
        // A missing virtual flag prints as "isVirtual=null".
        return "ResourceNetworkCounter(id=" + this.id + ", name=" + this.name + ", received=" + this.received
                + ", sent=" + this.sent + ", isVirtual=" + this.isVirtual + ")";
    }
}
