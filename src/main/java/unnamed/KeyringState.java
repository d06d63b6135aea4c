/*
 * Holds a WebDAV backup target as four strings and converts it to and from a flat JSON object with
 * one property per field, giving it value equality over all four fields.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebDAV backup location: directory URL, user name, password and the backup file's name.
 */
public final class KeyringState {
    public final String url;
    public final String username;
    public final String password;
    public final String fileName;

    public KeyringState(String url, String username, String password, String fileName) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.fileName = fileName;
    }

    /**
     * The property names match those fromJson reads, so a target written here can be read back
     * there.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("url", this.url);
        json.put("username", this.username);
        json.put("password", this.password);
        json.put("fileName", this.fileName);
        return json;
    }

    public static KeyringState fromJson(JSONObject json) throws JSONException {
        return new KeyringState(VaultSnapshot.optString(json, "url"), VaultSnapshot.optString(json, "username"), VaultSnapshot.optString(json, "password"), VaultSnapshot.optString(json, "fileName"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyringState)) {
            return false;
        }
        KeyringState o = (KeyringState) obj;
        // Objects.equals lets a field be null on both sides; the password takes part, so two
        // targets differing only in it are unequal.
        return Objects.equals(this.url, o.url)
                && Objects.equals(this.username, o.username)
                && Objects.equals(this.password, o.password)
                && Objects.equals(this.fileName, o.fileName);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal targets always share a hash
        // code.
        return Objects.hash(this.url, this.username, this.password, this.fileName);
    }
}
