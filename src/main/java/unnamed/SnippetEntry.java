/*
 * Holds one saved snippet as an immutable value and converts it to and from a JSONObject with the
 * keys id, name, command and sendEnter. toJson and fromJson use the same keys, so a written
 * snippet reads back; equals and hashCode compare all four fields.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved command that can be sent to a terminal, and run after a host connects.
 */
public final class SnippetEntry {
    public final String id;
    public final String name;
    public final String command;
    public final boolean sendEnter;

    public SnippetEntry(String id, String name, String command, boolean sendEnter) {
        this.id = id;
        this.name = name;
        this.command = command;
        this.sendEnter = sendEnter;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.name);
        json.put("command", this.command);
        json.put("sendEnter", this.sendEnter);
        return json;
    }

    public static SnippetEntry fromJson(JSONObject json) throws JSONException {
        // The strings go through VaultSnapshot.optString, while getBoolean throws JSONException
        // when sendEnter is missing or not a boolean.
        return new SnippetEntry(VaultSnapshot.optString(json, "id"), VaultSnapshot.optString(json, "name"), VaultSnapshot.optString(json, "command"), json.getBoolean("sendEnter"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnippetEntry)) {
            return false;
        }
        SnippetEntry o = (SnippetEntry) obj;
        return Objects.equals(this.id, o.id)
                && Objects.equals(this.name, o.name)
                && Objects.equals(this.command, o.command)
                && this.sendEnter == o.sendEnter;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, keeping the two consistent for sets and map
        // keys.
        return Objects.hash(this.id, this.name, this.command, this.sendEnter);
    }
}
