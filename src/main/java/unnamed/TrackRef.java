/*
 * Immutable record of a stored login that converts to and from a JSONObject with the same six keys
 * and compares by all six fields. fromJson reads the strings through VaultSnapshot.optString but
 * reads lastUsedMillis with getLong, so a missing or non-numeric timestamp throws JSONException.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved authentication: a user name with a password (null when none) and/or a key (keyId).
 */
public final class TrackRef {
    public final String id;
    public final String name;
    public final String username;
    public final String password;
    public final String keyId;
    public final long lastUsedMillis;

    public TrackRef(String id, String name, String username, String password, String keyId, long lastUsedMillis) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.keyId = keyId;
        this.lastUsedMillis = lastUsedMillis;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.name);
        json.put("username", this.username);
        // With org.json, put of a null value removes the key instead of storing it, so a TrackRef
        // with no password writes no "password" entry at all.
        json.put("password", this.password);
        json.put("keyId", this.keyId);
        json.put("lastUsedMillis", this.lastUsedMillis);
        return json;
    }

    public static TrackRef fromJson(JSONObject json) throws JSONException {
        return new TrackRef(VaultSnapshot.optString(json, "id"), VaultSnapshot.optString(json, "name"), VaultSnapshot.optString(json, "username"), VaultSnapshot.optString(json, "password"), VaultSnapshot.optString(json, "keyId"), json.getLong("lastUsedMillis"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackRef)) {
            return false;
        }
        TrackRef o = (TrackRef) obj;
        // Objects.equals treats two null fields as equal, so records without a password or key
        // still compare equal when the other fields match.
        return Objects.equals(this.id, o.id)
                && Objects.equals(this.name, o.name)
                && Objects.equals(this.username, o.username)
                && Objects.equals(this.password, o.password)
                && Objects.equals(this.keyId, o.keyId)
                && this.lastUsedMillis == o.lastUsedMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.username, this.password, this.keyId, this.lastUsedMillis);
    }
}
