package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/** The vault's consistency rules, checked before every write and after every import. */
public final class VaultValidation {
    private VaultValidation() {
    }

    /**
     * Checks a whole snapshot and throws VaultException with ErrorCode2.INVALID at the first
     * broken rule; nothing is returned or modified. The id sets are built before the profile
     * loop because profiles refer to keys, authentications, snippets and jump hosts by id.
     */
    public static void validateConfig(VaultSnapshot snapshot) {
        List profiles = snapshot.profiles;
        // Validate non-blank, unique names
        requireNonBlankItems(profiles, new FieldSelector((byte) 19));
        List keys = snapshot.keys;
        requireNonBlankItems(keys, new FieldSelector((byte) 20));
        List auths = snapshot.authentications;
        requireNonBlankItems(auths, new FieldSelector((byte) 21));
        List snippets = snapshot.snippets;
        requireNonBlankItems(snippets, new FieldSelector((byte) 22));
        List proxies = snapshot.portForwards;
        requireNonBlankItems(proxies, new FieldSelector((byte) 23));
        List knownHosts = snapshot.knownHosts;

        // Validate known hosts uniqueness
        ArrayList knownHostKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownHosts, 10));
        for (KnownHostEntry entry : (List<KnownHostEntry>) knownHosts) {
            knownHostKeys.add(new Triple(entry.host, Integer.valueOf(entry.port), entry.keyType));
        }
        // Known hosts count as duplicates only when host, port and key type all match, using
        // Triple equality. The same host on another port or with another key type is allowed.
        checkRequirement(IterableUtils.toList(IterableUtils.toMutableSet(knownHostKeys)).size() == knownHosts.size());

        // Extract validation sets
        ArrayList keyNameList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (Object key : keys) {
            keyNameList.add(((KeyEntry) key).id);
        }
        // The names were already checked as unique, so each set has exactly one entry per item.
        Set keyNames = IterableUtils.toSet(keyNameList);
        ArrayList authNameList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(auths, 10));
        for (Object auth : auths) {
            authNameList.add(((TrackRef) auth).id);
        }
        Set authNames = IterableUtils.toSet(authNameList);
        ArrayList snippetNameList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(snippets, 10));
        for (Object snippet : snippets) {
            snippetNameList.add(((SnippetEntry) snippet).id);
        }
        Set snippetNames = IterableUtils.toSet(snippetNameList);
        ArrayList profileNameList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(profiles, 10));
        for (Object profile : profiles) {
            profileNameList.add(((SessionRecord) profile).id);
        }
        Set profileNames = IterableUtils.toSet(profileNameList);

        // Validate profiles
        for (SessionRecord profile : (List<SessionRecord>) profiles) {
            String address = profile.host;
            String keyName = profile.snippetId;
            HostOptions options = profile.startup;
            OptionsHolder runtime = profile.agent;
            List jumps = profile.jumpHosts;

            // Address and user must be present and the port must lie in 1..65535
            boolean validEndpoint;
            if (!StringHelpers.isNullOrBlank(address) && !StringHelpers.isNullOrBlank(profile.user)) {
                int port = profile.port;
                validEndpoint = 1 <= port && port < 65536;
            } else {
                validEndpoint = false;
            }
            checkRequirement(validEndpoint);

            checkRequirement(isSafeText(profile.moshCommand));
            checkRequirement(profile.overrides.isValid());
            int timeoutSeconds = runtime.agentLifetimeSeconds;
            // timeoutSeconds may range from 0 to 86400 inclusive, which is 24 × 3600.
            checkRequirement(timeoutSeconds >= 0 && timeoutSeconds < 86401);

            // Tags, when present, must be unique and refer to known keys
            List tagList = runtime.agentKeys;
            boolean invalidTags = false;
            // A null or empty tag list passes. A repeated tag, or a tag that is not the id of a
            // key, fails.
            if (tagList != null) {
                if (tagList.size() != IterableUtils.toList(IterableUtils.toMutableSet(tagList)).size()) {
                    invalidTags = true;
                } else {
                    for (Object tag : tagList) {
                        if (!keyNames.contains((String) tag)) {
                            invalidTags = true;
                            break;
                        }
                    }
                }
            }
            checkRequirement(!invalidTags);

            checkRequirement(options.isValid());
            // A profile with a startup snippet must have its workspace DISABLED.
            checkRequirement(options.mode == TmuxMode.DISABLED || keyName == null);
            // At most 4 jump hosts are allowed, with no name twice. JumpHostsSection stops
            // offering new ones at the same count of 4.
            checkRequirement(jumps.size() <= 4 && IterableUtils.toList(IterableUtils.toMutableSet(jumps)).size() == jumps.size());
            boolean noJumps = jumps.isEmpty();
            ConnectionProtocol ssh = ConnectionProtocol.SSH;
            checkRequirement(noJumps || profile.protocol == ssh);

            // Each jump host must be another SSH profile that has no jump hosts itself
            boolean validJumps = true;
            if (!jumps.isEmpty()) {
                jumpLoop:
                for (String jumpHost : (List<String>) jumps) {
                    // A jump that names the profile itself fails. Together with the rule that a
                    // jump target has no jumps of its own, this rules out cycles and chains longer
                    // than one hop.
                    if (!Intrinsics.areEqual(jumpHost, profile.id) && !profiles.isEmpty()) {
                        for (SessionRecord other : (List<SessionRecord>) profiles) {
                            if (Intrinsics.areEqual(other.id, jumpHost) && other.protocol == ssh && other.jumpHosts.isEmpty()) {
                                continue jumpLoop;
                            }
                        }
                    }
                    validJumps = false;
                    break;
                }
            }
            checkRequirement(validJumps);

            String authName = profile.authenticationId;
            checkRequirement(authName == null || authNames.contains(authName));
            // snippetId, when set, must equal the id of an entry in snippets.
            checkRequirement(keyName == null || snippetNames.contains(keyName));
            checkRequirement(profile.position >= 0 && profile.useCount >= 0 && profile.lastUsed >= 0L);
        }

        // Validate keys
        for (KeyEntry key : (List<KeyEntry>) keys) {
            checkRequirement(!StringHelpers.isNullOrBlank(key.keyType) && !StringHelpers.isNullOrBlank(key.publicKey)
                    && !StringHelpers.isNullOrBlank(key.privateKey) && key.createdAt >= 0L);
        }

        // Validate key passphrases
        for (KeyEntry key : (List<KeyEntry>) keys) {
            // A key with a passphrase must be encrypted; a null passphrase is accepted either way.
            checkRequirement(key.passphrase == null || key.encrypted);
        }

        // Validate auths
        for (TrackRef authRef : (List<TrackRef>) auths) {
            boolean validAuth;
            if (!StringHelpers.isNullOrBlank(authRef.username)) {
                String alias = authRef.password;
                // The password may be null or any non-empty string. Unlike the user name it may be
                // blank; only "" fails.
                validAuth = (alias == null || alias.length() != 0) && authRef.lastUsedMillis >= 0L;
            } else {
                validAuth = false;
            }
            checkRequirement(validAuth);
            String keyRef = authRef.keyId;
            checkRequirement(keyRef == null || keyNames.contains(keyRef));
        }

        // Validate known hosts
        for (KnownHostEntry entry : (List<KnownHostEntry>) knownHosts) {
            boolean validEntry;
            if (!StringHelpers.isNullOrBlank(entry.host)) {
                int port = entry.port;
                validEntry = 1 <= port && port < 65536 && !StringHelpers.isNullOrBlank(entry.keyType)
                        && !StringHelpers.isNullOrBlank(entry.publicKey) && entry.lastSeenMillis >= 0L;
            } else {
                validEntry = false;
            }
            checkRequirement(validEntry);
        }

        // Validate proxies
        for (PortForwardRule proxy : (List<PortForwardRule>) proxies) {
            String name = proxy.hostId;
            Integer remotePort = proxy.remotePort;
            boolean validProxy;
            // A forward's host id must be a profile's id; otherwise the forward fails before its
            // port is looked at.
            if (profileNames.contains(name)) {
                int port = proxy.port;
                validProxy = 1 <= port && port < 65536 && !StringHelpers.isNullOrBlank(proxy.bindAddress);
            } else {
                validProxy = false;
            }
            checkRequirement(validProxy);

            boolean validRemotePort;
            if (remotePort != null) {
                int valueRemote = remotePort;
                validRemotePort = 1 <= valueRemote && valueRemote < 65536;
            } else {
                validRemotePort = true;
            }
            checkRequirement(validRemotePort);

            // Non-dynamic forwards need a target host and a remote port
            if (proxy.type != ProxyType.DYNAMIC) {
                String filter = proxy.targetHost;
                boolean validForward;
                if (filter != null && !StringHelpers.isNullOrBlank(filter)) {
                    // A null remotePort fails here, so every non-dynamic forward needs one in
                    // 1..65535.
                    IntRange portRange = new IntRange(1, 65535);
                    validForward = remotePort != null && portRange.contains(remotePort);
                } else {
                    validForward = false;
                }
                checkRequirement(validForward);
            }
        }
    }

    /**
     * Maps each item through selector and casts the result to String. A null or blank value fails
     * before uniqueness is checked, and an empty list passes.
     */
    public static final void requireNonBlankItems(List list, Function1 selector) {
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            items.add(selector.invoke(item));
        }
        // A blank item fails at once; otherwise all items must be distinct
        for (Object item : items) {
            if (StringHelpers.isNullOrBlank((String) item)) {
                checkRequirement(false);
                return;
            }
        }
        checkRequirement(IterableUtils.toList(IterableUtils.toMutableSet(items)).size() == items.size());
    }

    /**
     * Every validation failure surfaces as VaultException(ErrorCode2.INVALID). sneakyThrow
     * rethrows it unwrapped, though no checked exception is declared.
     */
    public static final void checkRequirement(boolean condition) {
        try {
            if (!condition) {
                throw new VaultException(ErrorCode2.INVALID);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * null passes. An LF, CR or NUL anywhere fails, so the text stays on one line.
     */
    public static final boolean isSafeText(String text) {
        if (text != null) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char ch = text.charAt(i);
                if (ch == '\n' || ch == '\r' || ch == 0) return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
