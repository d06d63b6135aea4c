/*
 * Stores one saved key as an immutable value and converts it to and from a JSONObject under nine
 * field names. equals and hashCode compare every field, so entries that differ only in createdAt
 * or timestamp are not equal.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved SSH key pair (OpenSSH text forms). A passphrase may be saved only for an encrypted
 * private key.
 */
public final class KeyEntry {
    public final String id;
    public final String name;
    public final String keyType;
    public final String publicKey;
    public final String privateKey;
    public final boolean encrypted;
    public final String passphrase;
    public final long createdAt;
    public final long timestamp;

    public KeyEntry(String id, String name, String keyType, String publicKey, String privateKey, boolean encrypted, String passphrase, long createdAt, long timestamp) {
        this.id = id;
        this.name = name;
        this.keyType = keyType;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.encrypted = encrypted;
        this.passphrase = passphrase;
        this.createdAt = createdAt;
        this.timestamp = timestamp;
    }

    /**
     * The key names here must match those read by fromJson, or a saved entry will not read back.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.name);
        json.put("keyType", this.keyType);
        json.put("publicKey", this.publicKey);
        json.put("privateKey", this.privateKey);
        json.put("encrypted", this.encrypted);
        json.put("passphrase", this.passphrase);
        json.put("createdAt", this.createdAt);
        json.put("timestamp", this.timestamp);
        return json;
    }

    public static KeyEntry fromJson(JSONObject json) throws JSONException {
        // encrypted, createdAt and timestamp are read with getBoolean and getLong, which throw
        // JSONException when the field is missing or cannot be converted. The six string fields go
        // through VaultSnapshot.optString instead.
        return new KeyEntry(VaultSnapshot.optString(json, "id"), VaultSnapshot.optString(json, "name"), VaultSnapshot.optString(json, "keyType"), VaultSnapshot.optString(json, "publicKey"), VaultSnapshot.optString(json, "privateKey"), json.getBoolean("encrypted"), VaultSnapshot.optString(json, "passphrase"), json.getLong("createdAt"), json.getLong("timestamp"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyEntry)) {
            return false;
        }
        KeyEntry o = (KeyEntry) obj;
        // All nine fields take part, so a new field must be added here, to hashCode, to toJson and
        // to fromJson together.
        return Objects.equals(this.id, o.id)
                && Objects.equals(this.name, o.name)
                && Objects.equals(this.keyType, o.keyType)
                && Objects.equals(this.publicKey, o.publicKey)
                && Objects.equals(this.privateKey, o.privateKey)
                && this.encrypted == o.encrypted
                && Objects.equals(this.passphrase, o.passphrase)
                && this.createdAt == o.createdAt
                && this.timestamp == o.timestamp;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields as equals, so entries that are equal always get the same
        // hash.
        return Objects.hash(this.id, this.name, this.keyType, this.publicKey, this.privateKey, this.encrypted, this.passphrase, this.createdAt, this.timestamp);
    }
}
