package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tmux workspace a host profile's sessions start in: the mode, the name of a session to
 * create, and the name of one to attach to.
 */
public final class HostOptions {
    public final TmuxMode mode;
    public final String sessionName;
    public final String attachSessionName;

    /** A set bit of mask takes the default for that argument: 1 mode, 2 name, 4 attach name. */
    public HostOptions(TmuxMode mode, String sessionName, String attachSessionName, int mask) {
        this((mask & 1) != 0 ? TmuxMode.DISABLED : mode, (mask & 2) != 0 ? null : sessionName,
                (mask & 4) != 0 ? null : attachSessionName);
    }

    public HostOptions(TmuxMode mode, String sessionName, String attachSessionName) {
        this.mode = mode;
        this.sessionName = sessionName;
        this.attachSessionName = attachSessionName;
    }

    /** With a workspace, the name its mode uses must be set (the attached session's to attach); names are single lines. */
    public final boolean isValid() {
        String name = this.mode == TmuxMode.ATTACH ? this.attachSessionName : this.sessionName;
        if (this.mode != TmuxMode.DISABLED && (name == null || name.trim().isEmpty())) {
            return false;
        }
        return oneLine(this.sessionName) && oneLine(this.attachSessionName);
    }

    static boolean oneLine(String text) {
        return text == null || (text.indexOf('\n') < 0 && text.indexOf('\r') < 0 && text.indexOf(0) < 0);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("mode", this.mode.name());
        json.put("sessionName", this.sessionName);
        json.put("attachSessionName", this.attachSessionName);
        return json;
    }

    public static HostOptions fromJson(JSONObject json) {
        return new HostOptions(TmuxMode.valueOf(json.optString("mode", TmuxMode.DISABLED.name())),
                VaultSnapshot.optString(json, "sessionName"), VaultSnapshot.optString(json, "attachSessionName"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostOptions)) {
            return false;
        }
        HostOptions other = (HostOptions) obj;
        return this.mode == other.mode && Objects.equals(this.sessionName, other.sessionName)
                && Objects.equals(this.attachSessionName, other.attachSessionName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.mode, this.sessionName, this.attachSessionName);
    }
}
