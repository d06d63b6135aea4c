/*
 * Records one trusted host key (server, port, key type, base64 key and last-seen time) and maps it
 * to and from a JSON object with one property per field. KnownHosts compares a presented key's
 * base64 against publicKey and builds a fresh entry with the current time each time it trusts a
 * key.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A trusted server host key: host, port, key type and the key (base64), with when it was last
 * seen.
 */
public final class KnownHostEntry {
    public final String host;
    public final int port;
    public final String keyType;
    public final String publicKey;
    public final long lastSeenMillis;

    public KnownHostEntry(String host, int port, String keyType, String publicKey, long lastSeenMillis) {
        this.host = host;
        this.port = port;
        this.keyType = keyType;
        this.publicKey = publicKey;
        this.lastSeenMillis = lastSeenMillis;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("host", this.host);
        json.put("port", this.port);
        json.put("keyType", this.keyType);
        json.put("publicKey", this.publicKey);
        json.put("lastSeenMillis", this.lastSeenMillis);
        return json;
    }

    public static KnownHostEntry fromJson(JSONObject json) throws JSONException {
        // getInt and getLong throw JSONException when port or lastSeenMillis is absent or not
        // numeric, so such an entry fails to load instead of taking a default.
        return new KnownHostEntry(VaultSnapshot.optString(json, "host"), json.getInt("port"), VaultSnapshot.optString(json, "keyType"), VaultSnapshot.optString(json, "publicKey"), json.getLong("lastSeenMillis"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnownHostEntry)) {
            return false;
        }
        KnownHostEntry o = (KnownHostEntry) obj;
        // lastSeenMillis takes part, so the same key trusted again later, as KnownHosts.trust does
        // on each verified connection, is not equal to the older entry.
        return Objects.equals(this.host, o.host)
                && this.port == o.port
                && Objects.equals(this.keyType, o.keyType)
                && Objects.equals(this.publicKey, o.publicKey)
                && this.lastSeenMillis == o.lastSeenMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.host, this.port, this.keyType, this.publicKey, this.lastSeenMillis);
    }
}
