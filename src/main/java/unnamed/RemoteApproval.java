/*
 * Immutable value record of a destination, a sync target, a conflict choice, optional digest bytes
 * and a confirmed flag, with content-based equality.
 */
package unnamed;

import java.util.Arrays;

public final class RemoteApproval {

    public final String destination;
    public final SyncSpec target;
    public final ConflictChoice choice;
    public final byte[] digest;
    public final boolean confirmed;

    /**
     * destination, target and choice must be non-null, which getClass enforces. digest may be null
     * and is kept as the given array, not copied, so later writes to that array change this
     * object's equality and hash.
     */
    public RemoteApproval(String destination,
                          SyncSpec target,
                          ConflictChoice choice,
                          byte[] digest,
                          boolean confirmed) {
        destination.getClass();
        target.getClass();
        choice.getClass();
        this.destination = destination;
        this.target = target;
        this.choice = choice;
        this.digest = digest;
        this.confirmed = confirmed;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares digest by content with Arrays.equals, so two distinct arrays holding the same
        // bytes match, and so do two null digests.
        if (this != o) {
            if(o instanceof RemoteApproval) {
                RemoteApproval other = (RemoteApproval)o;
                if ((nn.k(this.destination, other.destination)) &&
                    (nn.k(this.target, other.target)) &&
                    (nn.k(this.choice, other.choice)) &&
                    Arrays.equals(this.digest, other.digest) &&
                    this.confirmed == other.confirmed) {

                   return true;
                }
                return false;
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content comparison in equals; a null
        // digest adds 0.
        int result = ((this.destination.hashCode() * 0x1F + this.target.hashCode()) * 0x1F + this.choice.hashCode()) * 0x1F;
        byte[] arr = this.digest;
        result = (result + (arr == null ? 0 : Arrays.hashCode(arr))) * 0x1F;
        return (result + Boolean.hashCode(this.confirmed));
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the digest bytes as signed decimals, or null when there is no
        // digest.
        String str = Arrays.toString(this.digest);
        return "RemoteApproval(destination=" + this.destination + ", target=" + this.target + ", choice=" + this.choice + ", digest=" + str + ", confirmed=" + this.confirmed + ")";
    }
}
