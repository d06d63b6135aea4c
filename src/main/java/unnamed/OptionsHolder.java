/*
 * Holds a host profile's agent forwarding settings as an immutable value and moves them to and
 * from JSON. For each missing key, fromJson falls back to the same default as the no-argument
 * constructor. isValid is a separate check that neither the constructors nor fromJson call, so a
 * value read from JSON may still be out of range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SSH agent forwarding of a host profile: whether it is on, which saved keys the server may use,
 * how long the forwarded agent lives (0 for the whole connection) and whether each signature
 * needs a confirmation.
 */
public final class OptionsHolder {
    public final boolean agentForwarding;
    public final List<String> agentKeys;
    public final int agentLifetimeSeconds;
    public final boolean confirmSignatures;

    public OptionsHolder() {
        // Defaults: forwarding off, no keys, lifetime 0, and signatures confirmed.
        this(false, Collections.emptyList(), 0, true);
    }

    public OptionsHolder(boolean agentForwarding, List<String> agentKeys, int agentLifetimeSeconds, boolean confirmSignatures) {
        this.agentForwarding = agentForwarding;
        this.agentKeys = agentKeys;
        this.agentLifetimeSeconds = agentLifetimeSeconds;
        this.confirmSignatures = confirmSignatures;
    }

    /** The lifetime is 0 to 86400 seconds (a day) and no key is listed twice. */
    public final boolean isValid() {
        // A duplicate key shrinks the set: ["a", "a"] gives a set of 1 against a list of 2, so the
        // check fails.
        return this.agentLifetimeSeconds >= 0 && this.agentLifetimeSeconds <= 86400
                && new HashSet<>(this.agentKeys).size() == this.agentKeys.size();
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("agentForwarding", this.agentForwarding);
        json.put("agentKeys", new JSONArray(this.agentKeys));
        json.put("agentLifetimeSeconds", this.agentLifetimeSeconds);
        json.put("confirmSignatures", this.confirmSignatures);
        return json;
    }

    public static OptionsHolder fromJson(JSONObject json) throws JSONException {
        JSONArray keys = json.optJSONArray("agentKeys");
        // A missing or non-array agentKeys entry gives an empty list rather than null, so
        // agentKeys is never null after reading.
        List<String> agentKeys = new ArrayList<>();
        if (keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                agentKeys.add(keys.getString(i));
            }
        }
        return new OptionsHolder(json.optBoolean("agentForwarding", false), agentKeys,
                json.optInt("agentLifetimeSeconds", 0), json.optBoolean("confirmSignatures", true));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionsHolder)) {
            return false;
        }
        OptionsHolder other = (OptionsHolder) obj;
        // Keys compare as lists, so the same keys in another order make two holders unequal.
        // hashCode uses the same four fields, which keeps it consistent with this check.
        return this.agentForwarding == other.agentForwarding && this.agentKeys.equals(other.agentKeys)
                && this.agentLifetimeSeconds == other.agentLifetimeSeconds && this.confirmSignatures == other.confirmSignatures;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.agentForwarding, this.agentKeys, this.agentLifetimeSeconds, this.confirmSignatures);
    }
}
