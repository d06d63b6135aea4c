/*
 * Holds one forward as an immutable value with a JSON round trip. Equality and hashCode both cover
 * all eight fields, so two rules are equal only when every stored value matches.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A port forward of a host profile: local or remote forwards connect the bind port to
 * targetHost:remotePort, a dynamic one is a SOCKS proxy on the bind port. A rule marked
 * startOnConnection starts whenever a session to its host opens.
 */
public final class PortForwardRule {
    public final String id;
    public final String hostId;
    public final ProxyType type;
    public final String bindAddress;
    public final int port;
    /**
     * null for a dynamic rule, and also when the form's target host was left blank.
     */
    public final String targetHost;
    /**
     * Boxed so it can be null: PortForwardForm stores null for a dynamic rule.
     */
    public final Integer remotePort;
    public final boolean startOnConnection;

    public PortForwardRule(String id, String hostId, ProxyType type, String bindAddress, int port, String targetHost, Integer remotePort, boolean startOnConnection) {
        this.id = id;
        this.hostId = hostId;
        this.type = type;
        this.bindAddress = bindAddress;
        this.port = port;
        this.targetHost = targetHost;
        this.remotePort = remotePort;
        this.startOnConnection = startOnConnection;
    }

    /**
     * The type is written by its enum name. With org.json, putting a null value removes the key,
     * so a null targetHost or remotePort is left out of the object.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("hostId", this.hostId);
        json.put("type", this.type.name());
        json.put("bindAddress", this.bindAddress);
        json.put("port", this.port);
        json.put("targetHost", this.targetHost);
        json.put("remotePort", this.remotePort);
        json.put("startOnConnection", this.startOnConnection);
        return json;
    }

    public static PortForwardRule fromJson(JSONObject json) throws JSONException {
        // type and port are required: a missing key makes getString or getInt throw JSONException,
        // and an unknown type name makes valueOf throw IllegalArgumentException. A missing
        // startOnConnection reads as false.
        return new PortForwardRule(VaultSnapshot.optString(json, "id"), VaultSnapshot.optString(json, "hostId"), ProxyType.valueOf(json.getString("type")), VaultSnapshot.optString(json, "bindAddress"), json.getInt("port"), VaultSnapshot.optString(json, "targetHost"), VaultSnapshot.optInt(json, "remotePort"), json.optBoolean("startOnConnection", false));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortForwardRule)) {
            return false;
        }
        PortForwardRule o = (PortForwardRule) obj;
        // The type is compared by identity, which is enough for an enum. The nullable fields use
        // Objects.equals, so two nulls count as equal.
        return Objects.equals(this.id, o.id)
                && Objects.equals(this.hostId, o.hostId)
                && this.type == o.type
                && Objects.equals(this.bindAddress, o.bindAddress)
                && this.port == o.port
                && Objects.equals(this.targetHost, o.targetHost)
                && Objects.equals(this.remotePort, o.remotePort)
                && this.startOnConnection == o.startOnConnection;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal rules always get equal
        // hashes.
        return Objects.hash(this.id, this.hostId, this.type, this.bindAddress, this.port, this.targetHost, this.remotePort, this.startOnConnection);
    }
}
