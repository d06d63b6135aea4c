/*
 * Value type pairing a request id with a profile id; two instances are equal when both fields
 * match. equals compares id with String.equals and profileId through Strings.k. hashCode
 * dereferences both fields, so neither may be null.
 */
package unnamed;

public final class ForwardAuthorizationRequest
{
    public final String id;
    public final String profileId;

    public ForwardAuthorizationRequest(String id, String profileId)
    {
        super();
        this.id = id;
        this.profileId = profileId;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this != other) {
            if (!(other instanceof ForwardAuthorizationRequest)) {
                return false;
            } else {
                ForwardAuthorizationRequest that = (ForwardAuthorizationRequest) other;
                if (!this.id.equals(that.id)) {
                    return false;
                } else {
                    return Strings.k(this.profileId, that.profileId);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        String idValue = this.id;
        int result = idValue.hashCode();
        // For example, id "a" (hash 97) and profileId "b" (hash 98) give 97 * 31 + 98 = 3105.
        return result * 31 + this.profileId.hashCode();
    }

    @Override
    public final String toString()
    {
        return "ForwardAuthorizationRequest(id=" + this.id + ", profileId=" + this.profileId + ")";
    }
}
