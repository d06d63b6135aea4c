/*
 * Holds one snapshot of a vault: profiles, keys, known hosts, snippets, port forwards,
 * authentications, an optional KeyringState and a schema version byte. encode writes it as one
 * UTF-8 JSON object, and decode reads that form back, rejecting any version other than 8. copy and
 * copy$default build altered copies, using mask bits to keep chosen fields from the source. The
 * masked constructor fills lr0.f or null for the selected arguments and fixes the version at 8.
 * Equality, hash and toString cover every field.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VaultSnapshot {
    public final List authentications;
    public final List keys;
    public final List knownHosts;
    public final List portForwards;
    public final List profiles;
    /**
     * Stored as a byte, so the int constructor narrows it; for example, 200 would become -56.
     */
    public final byte schemaVersion;
    public final List snippets;
    /**
     * May be null. encode writes JSON null for it, and decode turns JSON null or a missing key
     * back into null.
     */
    public final KeyringState webDavConfig;

    /**
     * Each set bit from 2 to 128 keeps the source's field, and a clear bit takes the argument. For
     * example, mask 66 (2 | 64) keeps profiles and webDavConfig and takes the other lists from the
     * arguments.
     */
    public static VaultSnapshot copy$default(VaultSnapshot vaultSnapshot, ArrayList list, ArrayList list2, ArrayList list3, ArrayList list4, ArrayList list5, KeyringState keyringState, List list6, int i) {
        List list7 = list;
        List list8 = list2;
        List list9 = list3;
        List list10 = list4;
        List list11 = list5;
        // schemaVersion always comes from the source; no mask bit selects it.
        byte b = vaultSnapshot.schemaVersion;
        if ((i & 2) != 0) {
            list7 = vaultSnapshot.profiles;
        }
        if ((i & 4) != 0) {
            list8 = vaultSnapshot.keys;
        }
        if ((i & 8) != 0) {
            list9 = vaultSnapshot.knownHosts;
        }
        if ((i & 16) != 0) {
            list10 = vaultSnapshot.snippets;
        }
        if ((i & 32) != 0) {
            list11 = vaultSnapshot.portForwards;
        }
        KeyringState keyringState2 = (i & 64) != 0 ? vaultSnapshot.webDavConfig : keyringState;
        List list12 = (i & 128) != 0 ? vaultSnapshot.authentications : list6;
        return new VaultSnapshot(b, list7, list8, list9, list10, list11, keyringState2, list12);
    }

    /**
     * copy with any List for each list field; mask bits 2 to 128 keep the source's field, as in
     * copy$default.
     */
    public static VaultSnapshot copy(VaultSnapshot source, List profiles, List keys, List knownHosts, List snippets, List portForwards, KeyringState webDavConfig, List authentications, int mask) {
        // Mask 0 takes every argument, and mask 254 (every bit from 2 to 128) returns a copy equal
        // to the source.
        return new VaultSnapshot(source.schemaVersion,
                (mask & 2) != 0 ? source.profiles : profiles,
                (mask & 4) != 0 ? source.keys : keys,
                (mask & 8) != 0 ? source.knownHosts : knownHosts,
                (mask & 16) != 0 ? source.snippets : snippets,
                (mask & 32) != 0 ? source.portForwards : portForwards,
                (mask & 64) != 0 ? source.webDavConfig : webDavConfig,
                (mask & 128) != 0 ? source.authentications : authentications);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultSnapshot)) {
            return false;
        }
        VaultSnapshot vaultSnapshot = (VaultSnapshot) obj;
        // The cheap byte comparison runs first; the lists and the config are then compared
        // null-safely through Intrinsics.areEqual, which defers to their own equals.
        if (this.schemaVersion != vaultSnapshot.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profiles, vaultSnapshot.profiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keys, vaultSnapshot.keys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.knownHosts, vaultSnapshot.knownHosts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snippets, vaultSnapshot.snippets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portForwards, vaultSnapshot.portForwards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webDavConfig, vaultSnapshot.webDavConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authentications, vaultSnapshot.authentications)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.schemaVersion) * 31;
        int hashCode2 = HashUtils.combine(this.profiles, hashCode, 31);
        int hashCode3 = HashUtils.combine(this.keys, hashCode2, 31);
        int hashCode4 = HashUtils.combine(this.knownHosts, hashCode3, 31);
        int hashCode5 = HashUtils.combine(this.snippets, hashCode4, 31);
        int hashCode6 = HashUtils.combine(this.portForwards, hashCode5, 31);
        // A null webDavConfig adds 0, while authentications is dereferenced and so must be
        // non-null here.
        return this.authentications.hashCode() + ((hashCode6 + (this.webDavConfig == null ? 0 : this.webDavConfig.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "VaultSnapshot(schemaVersion=" + this.schemaVersion + ", profiles=" + this.profiles + ", keys=" + this.keys + ", knownHosts=" + this.knownHosts + ", snippets=" + this.snippets + ", portForwards=" + this.portForwards + ", webDavConfig=" + this.webDavConfig + ", authentications=" + this.authentications + ")";
    }

    /**
     * The stored form of the vault: one JSON object in UTF-8 holding schemaVersion and every list.
     */
    public final byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("schemaVersion", (int) this.schemaVersion);
            json.put("profiles", encodeList(this.profiles));
            json.put("keys", encodeList(this.keys));
            json.put("knownHosts", encodeList(this.knownHosts));
            json.put("snippets", encodeList(this.snippets));
            json.put("portForwards", encodeList(this.portForwards));
            // A null config is written as an explicit JSON null, so the key is always present in
            // the output.
            json.put("webDavConfig", this.webDavConfig != null ? this.webDavConfig.toJson() : JSONObject.NULL);
            json.put("authentications", encodeList(this.authentications));
            // UTF-8 here matches the charset decode uses.
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers of encode handle no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The JSON form of each element is chosen by its runtime type, not by the field the list came
     * from. The first matching type wins, and any element of another type is cast to TrackRef,
     * which throws ClassCastException for a foreign type. An empty list gives an empty array.
     */
    private static JSONArray encodeList(List list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            if (item instanceof SessionRecord) {
                array.put(((SessionRecord) item).toJson());
            } else if (item instanceof KeyEntry) {
                array.put(((KeyEntry) item).toJson());
            } else if (item instanceof KnownHostEntry) {
                array.put(((KnownHostEntry) item).toJson());
            } else if (item instanceof SnippetEntry) {
                array.put(((SnippetEntry) item).toJson());
            } else if (item instanceof PortForwardRule) {
                array.put(((PortForwardRule) item).toJson());
            } else {
                array.put(((TrackRef) item).toJson());
            }
        }
        return array;
    }

    /**
     * Reads what encode wrote. Only schema version 8 is read; anything else throws JSONException.
     */
    public static VaultSnapshot decode(byte[] data) throws JSONException {
        // Malformed text makes the JSONObject constructor throw JSONException, and a missing or
        // non-numeric schemaVersion makes getInt throw.
        JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        int version = json.getInt("schemaVersion");
        if (version != 8) {
            throw new JSONException("Unsupported vault schema " + version);
        }
        List profiles = new ArrayList();
        // getJSONArray throws when a key is missing or does not hold an array, so every list key
        // is required, unlike webDavConfig.
        JSONArray array = json.getJSONArray("profiles");
        for (int i = 0; i < array.length(); i++) {
            // Each element must be a JSON object, and the parser is fixed per key, which differs
            // from encodeList's dispatch on type.
            profiles.add(SessionRecord.fromJson(array.getJSONObject(i)));
        }
        List keys = new ArrayList();
        array = json.getJSONArray("keys");
        for (int i = 0; i < array.length(); i++) {
            keys.add(KeyEntry.fromJson(array.getJSONObject(i)));
        }
        List knownHosts = new ArrayList();
        array = json.getJSONArray("knownHosts");
        for (int i = 0; i < array.length(); i++) {
            knownHosts.add(KnownHostEntry.fromJson(array.getJSONObject(i)));
        }
        List snippets = new ArrayList();
        array = json.getJSONArray("snippets");
        for (int i = 0; i < array.length(); i++) {
            snippets.add(SnippetEntry.fromJson(array.getJSONObject(i)));
        }
        List portForwards = new ArrayList();
        array = json.getJSONArray("portForwards");
        for (int i = 0; i < array.length(); i++) {
            portForwards.add(PortForwardRule.fromJson(array.getJSONObject(i)));
        }
        List authentications = new ArrayList();
        array = json.getJSONArray("authentications");
        for (int i = 0; i < array.length(); i++) {
            authentications.add(TrackRef.fromJson(array.getJSONObject(i)));
        }
        // Both a missing key and JSON null give no config.
        KeyringState webDav = json.isNull("webDavConfig") ? null : KeyringState.fromJson(json.getJSONObject("webDavConfig"));
        // version can only be 8 at this point, so the new snapshot's byte is 8.
        return new VaultSnapshot(version, profiles, keys, knownHosts, snippets, portForwards, webDav, authentications);
    }

    /** The string under key, or null when the key is missing or holds JSON null. */
    static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** The int under key, or null when the key is missing or holds JSON null. */
    static Integer optInt(JSONObject json, String key) {
        // A present but non-numeric value gives 0 from optInt, not null.
        return json.isNull(key) ? null : json.optInt(key);
    }

    // Bits of the mask select the empty default for the matching argument.
    public VaultSnapshot(ArrayList list, List list2, List list3, List list4, List list5, KeyringState keyringState, List list6, int i) {
        // For example, i = 130 (2 | 128) puts lr0.f in place of profiles and authentications and
        // keeps the other arguments, while bit 64 sets webDavConfig to null.
        this(8, (i & 2) != 0 ? lr0.f : list, (i & 4) != 0 ? lr0.f : list2, (i & 8) != 0 ? lr0.f : list3,
                (i & 16) != 0 ? lr0.f : list4, (i & 32) != 0 ? lr0.f : list5, (i & 64) != 0 ? null : keyringState,
                (i & 128) != 0 ? lr0.f : list6);
    }

    /**
     * The other constructor and both copy methods end in this one, which stores every argument as
     * given.
     */
    public VaultSnapshot(int i, List list, List list2, List list3, List list4, List list5, KeyringState keyringState, List list6) {
        this.schemaVersion = (byte) i;
        this.profiles = list;
        this.keys = list2;
        this.knownHosts = list3;
        this.snippets = list4;
        this.portForwards = list5;
        this.webDavConfig = keyringState;
        this.authentications = list6;
    }
}
