/*
 * An immutable host profile that round-trips through JSON: toJson writes every field, enums by
 * name and the overrides as a nested object holding the terminal type's id, and fromJson rebuilds
 * the record from exactly those keys. copy$default derives a new record in which only
 * authenticationId, snippetId, moshCommand and the four usage fields can differ, chosen by a bit
 * mask. equals and hashCode cover all twenty-two fields, so a usage change alone makes two records
 * unequal, while toString prints only the first six.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved host profile, as the vault stores it. Jump hosts are the ids of other profiles;
 * snippetId names the snippet run after connecting; requiresAuth is null when the app-wide
 * reauthentication mode applies. The usage fields (favorite, position, lastUsed, useCount) change
 * outside the editor.
 */
public final class SessionRecord {
    /**
     * Other profiles refer to a profile by this value in their jumpHosts; equals calls equals on
     * it, so it must not be null.
     */
    public final String id;
    public final String name;
    public final String host;
    public final int port;
    public final String user;
    public final ConnectionProtocol protocol;
    public final RouteType route;
    public final ConnectMode connectMode;
    public final String authenticationId;
    public final String snippetId;
    public final boolean compression;
    public final HostConnectionOverrides overrides;
    public final OptionsHolder agent;
    /**
     * A null here is written as an absent key, because org.json's put removes a key whose value is
     * null, and fromJson's isNull check turns the absent key back into null, so all three states
     * survive the round trip.
     */
    public final Boolean requiresAuth;
    public final HostOptions startup;
    /**
     * Order is kept: toJson writes a JSONArray in list order and fromJson reads it back index by
     * index; the constructor keeps the list it is given without copying it, so later changes to
     * that list show in the record.
     */
    public final List<String> jumpHosts;
    public final boolean favorite;
    public final int position;
    public final long lastUsed;
    public final int useCount;
    public final boolean legacyAlgorithms;
    public final String moshCommand;

    /**
     * Stores every argument as given, without checks; equals treats only authenticationId,
     * snippetId, requiresAuth and moshCommand as possibly null.
     */
    public SessionRecord(String id, String name, String host, int port, String user, ConnectionProtocol protocol,
            RouteType route, ConnectMode connectMode, String authenticationId, String snippetId, boolean compression,
            HostConnectionOverrides overrides, OptionsHolder agent, Boolean requiresAuth, HostOptions startup,
            List<String> jumpHosts, boolean favorite, int position, long lastUsed, int useCount,
            boolean legacyAlgorithms, String moshCommand) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.user = user;
        this.protocol = protocol;
        this.route = route;
        this.connectMode = connectMode;
        this.authenticationId = authenticationId;
        this.snippetId = snippetId;
        this.compression = compression;
        this.overrides = overrides;
        this.agent = agent;
        this.requiresAuth = requiresAuth;
        this.startup = startup;
        this.jumpHosts = jumpHosts;
        this.favorite = favorite;
        this.position = position;
        this.lastUsed = lastUsed;
        this.useCount = useCount;
        this.legacyAlgorithms = legacyAlgorithms;
        this.moshCommand = moshCommand;
    }

    /**
     * A set bit i of mask keeps field i of the record; a clear bit takes the argument for that
     * field. Only fields 8 (authenticationId), 9 (snippetId), 21 (moshCommand) and 16 to 19 (the
     * usage fields) can be replaced.
     */
    public static SessionRecord copy$default(SessionRecord r, String authenticationId, String snippetId, String moshCommand,
            boolean favorite, int position, long lastUsed, int useCount, int mask) {
        // For example, mask = (1 << 8) | (1 << 9) | (1 << 21) = 2097920 keeps the authentication,
        // snippet and mosh command of r, while the clear bits 16 to 19 take favorite, position,
        // lastUsed and useCount from the arguments; bits other than 8, 9, 16 to 19 and 21 have no
        // effect, and all the remaining fields always come from r.
        return new SessionRecord(r.id, r.name, r.host, r.port, r.user, r.protocol, r.route, r.connectMode,
                (mask & (1 << 8)) != 0 ? r.authenticationId : authenticationId,
                (mask & (1 << 9)) != 0 ? r.snippetId : snippetId,
                r.compression, r.overrides, r.agent, r.requiresAuth, r.startup, r.jumpHosts,
                (mask & (1 << 16)) != 0 ? r.favorite : favorite,
                (mask & (1 << 17)) != 0 ? r.position : position,
                (mask & (1 << 18)) != 0 ? r.lastUsed : lastUsed,
                (mask & (1 << 19)) != 0 ? r.useCount : useCount,
                r.legacyAlgorithms,
                (mask & (1 << 21)) != 0 ? r.moshCommand : moshCommand);
    }

    /**
     * protocol, route, connectMode, overrides, agent and startup are dereferenced here, so each
     * must be non-null; a null terminalType is written as null, which drops that key from the
     * nested object.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.name);
        json.put("host", this.host);
        json.put("port", this.port);
        json.put("user", this.user);
        // Enums are stored by name(), so renaming a constant makes fromJson's valueOf throw
        // IllegalArgumentException on vaults written before the rename.
        json.put("protocol", this.protocol.name());
        json.put("route", this.route.name());
        json.put("connectMode", this.connectMode.name());
        json.put("authenticationId", this.authenticationId);
        json.put("snippetId", this.snippetId);
        json.put("compression", this.compression);
        JSONObject overrides = new JSONObject();
        overrides.put("connectTimeoutSeconds", this.overrides.connectTimeoutSeconds);
        overrides.put("keepaliveSeconds", this.overrides.keepaliveSeconds);
        overrides.put("backgroundMultiplier", this.overrides.backgroundMultiplier);
        overrides.put("terminalType", this.overrides.terminalType != null ? this.overrides.terminalType.id : null);
        json.put("overrides", overrides);
        json.put("agent", this.agent.toJson());
        json.put("requiresAuth", this.requiresAuth);
        json.put("startup", this.startup.toJson());
        json.put("jumpHosts", new JSONArray(this.jumpHosts));
        json.put("favorite", this.favorite);
        json.put("position", this.position);
        json.put("lastUsed", this.lastUsed);
        json.put("useCount", this.useCount);
        json.put("legacyAlgorithms", this.legacyAlgorithms);
        json.put("moshCommand", this.moshCommand);
        return json;
    }

    /**
     * Keys read through getString, getInt, getLong, getBoolean, getJSONObject and getJSONArray are
     * required and throw JSONException when missing; valueOf throws IllegalArgumentException for
     * an enum name it does not know.
     */
    public static SessionRecord fromJson(JSONObject json) throws JSONException {
        JSONObject o = json.getJSONObject("overrides");
        String type = VaultSnapshot.optString(o, "terminalType");
        TerminalType terminalType = null;
        // There is no break, so if several types share the stored id the last one in
        // TerminalType.all wins; an id that matches none leaves terminalType null, and the
        // overrides then carry no terminal type.
        for (TerminalType candidate : TerminalType.all) {
            if (candidate.id.equals(type)) {
                terminalType = candidate;
            }
        }
        HostConnectionOverrides overrides = new HostConnectionOverrides(VaultSnapshot.optInt(o, "connectTimeoutSeconds"),
                VaultSnapshot.optInt(o, "keepaliveSeconds"), VaultSnapshot.optInt(o, "backgroundMultiplier"), terminalType);
        // An empty array gives an empty list; each element must be a string for getString to
        // accept it.
        JSONArray jumps = json.getJSONArray("jumpHosts");
        List<String> jumpHosts = new ArrayList<>();
        for (int i = 0; i < jumps.length(); i++) {
            jumpHosts.add(jumps.getString(i));
        }
        return new SessionRecord(json.getString("id"), json.getString("name"), json.getString("host"), json.getInt("port"),
                json.getString("user"), ConnectionProtocol.valueOf(json.getString("protocol")),
                RouteType.valueOf(json.getString("route")), ConnectMode.valueOf(json.getString("connectMode")),
                VaultSnapshot.optString(json, "authenticationId"), VaultSnapshot.optString(json, "snippetId"),
                json.getBoolean("compression"), overrides, OptionsHolder.fromJson(json.getJSONObject("agent")),
                json.isNull("requiresAuth") ? null : json.getBoolean("requiresAuth"),
                HostOptions.fromJson(json.getJSONObject("startup")), jumpHosts,
                json.getBoolean("favorite"), json.getInt("position"), json.getLong("lastUsed"), json.getInt("useCount"),
                json.getBoolean("legacyAlgorithms"), VaultSnapshot.optString(json, "moshCommand"));
    }

    /**
     * jumpHosts must match element by element and in order, as List.equals requires, so the same
     * hosts in another order make the records unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRecord)) {
            return false;
        }
        SessionRecord o = (SessionRecord) obj;
        return this.id.equals(o.id) && this.name.equals(o.name) && this.host.equals(o.host) && this.port == o.port
                && this.user.equals(o.user) && this.protocol == o.protocol && this.route == o.route
                && this.connectMode == o.connectMode && Objects.equals(this.authenticationId, o.authenticationId)
                && Objects.equals(this.snippetId, o.snippetId) && this.compression == o.compression
                && this.overrides.equals(o.overrides) && this.agent.equals(o.agent)
                && Objects.equals(this.requiresAuth, o.requiresAuth) && this.startup.equals(o.startup)
                && this.jumpHosts.equals(o.jumpHosts) && this.favorite == o.favorite && this.position == o.position
                && this.lastUsed == o.lastUsed && this.useCount == o.useCount
                && this.legacyAlgorithms == o.legacyAlgorithms && Objects.equals(this.moshCommand, o.moshCommand);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-two fields that equals compares, so equal records always hash
        // alike; the primitive fields are boxed by Objects.hash.
        return Objects.hash(this.id, this.name, this.host, this.port, this.user, this.protocol, this.route,
                this.connectMode, this.authenticationId, this.snippetId, this.compression, this.overrides, this.agent,
                this.requiresAuth, this.startup, this.jumpHosts, this.favorite, this.position, this.lastUsed,
                this.useCount, this.legacyAlgorithms, this.moshCommand);
    }

    @Override
    public String toString() {
        // The other sixteen fields are left out, so two unequal records can print the same text.
        return "SessionRecord(id=" + this.id + ", name=" + this.name + ", host=" + this.host + ", port=" + this.port
                + ", user=" + this.user + ", protocol=" + this.protocol + ")";
    }
}
