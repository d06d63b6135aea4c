/*
 * Immutable value holding a named network resource's optional receive and send rates per second
 * and an optional virtual flag. equals and hashCode both cover all four fields, so instances that
 * compare equal also hash alike. toString prints the fields under the label ResourceNetwork.
 */
package unnamed;

public final class ResourceNetworkStats
{
    public final String name;
    public final Double receivedBytesPerSecond;
    public final Double sentBytesPerSecond;
    public final Boolean isVirtual;
    
    public ResourceNetworkStats(final String name, final Double receivedBytesPerSecond, final Double sentBytesPerSecond, final Boolean isVirtual) {
        // getClass on a null name throws NullPointerException, so name is the only field that must
        // be non-null; the other three may be null.
        name.getClass();
        this.name = name;
        this.receivedBytesPerSecond = receivedBytesPerSecond;
        this.sentBytesPerSecond = sentBytesPerSecond;
        this.isVirtual = isVirtual;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceNetworkStats)) {
            return false;
        }
        final ResourceNetworkStats resourceNetworkStats = (ResourceNetworkStats)o;
        return Strings.areEqual(this.name, resourceNetworkStats.name) && Strings.areEqual(this.receivedBytesPerSecond, resourceNetworkStats.receivedBytesPerSecond) && Strings.areEqual(this.sentBytesPerSecond, resourceNetworkStats.sentBytesPerSecond) && Strings.areEqual(this.isVirtual, resourceNetworkStats.isVirtual);
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31 and counts each null as 0. With only a name
        // whose hash is h, the result is h times 29791, which is 31 cubed, and int overflow wraps
        // as usual.
        int hashCode = this.name.hashCode();
        final Double receivedBytesPerSecond = this.receivedBytesPerSecond;
        int hashCode2 = 0;
        int hashCode3;
        if (receivedBytesPerSecond == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = receivedBytesPerSecond.hashCode();
        }
        final int n = (hashCode * 31 + hashCode3) * 31;
        final Double sentBytesPerSecond = this.sentBytesPerSecond;
        int hashCode4;
        if (sentBytesPerSecond == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = sentBytesPerSecond.hashCode();
        }
        final Boolean isVirtual = this.isVirtual;
        if (isVirtual != null) {
            hashCode2 = isVirtual.hashCode();
        }
        return (n + hashCode4) * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ResourceNetwork(name=");
        sb.append(this.name);
        sb.append(", receivedBytesPerSecond=");
        sb.append(this.receivedBytesPerSecond);
        sb.append(", sentBytesPerSecond=");
        sb.append(this.sentBytesPerSecond);
        sb.append(", isVirtual=");
        sb.append(this.isVirtual);
        sb.append(')');
        return sb.toString();
    }
}
