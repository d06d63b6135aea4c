/*
 * Runs one of four small function bodies, chosen by kind, on the single argument passed to invoke,
 * using the two captured objects and the captured flag. Kind 0 saves or deletes an AES-GCM
 * encrypted draft file in a DraftStore and, after a save, prunes other draft files. Kind 1 places
 * an item in a PlacementArea. Kind 2 subscribes an observer to a StateSource. Any other kind sets
 * a test tag and, for paste items, the enabled semantics value. Every throwable from a body,
 * checked I/O and crypto exceptions included, leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class DraftWriter implements Function1 {
    // Selects which of the bundled function bodies this instance runs.
    public final byte kind;
    /**
     * Per kind: the draft id (0), a FloatHolder offset (1), the StateSource (2), or the test tag
     * (any other kind).
     */
    public final Object first;
    /**
     * Per kind: save rather than delete (0), add 5 to the offset (1), passed on to the observer
     * and notifyIfNeeded (2), or the enabled value for paste items (any other kind).
     */
    public final boolean flag;
    /**
     * Per kind: the DraftRequest (0), the PlacedItem (1), the LazyValue (2), or the
     * TerminalShortcutItem (any other kind).
     */
    public final Object second;

    /**
     * Builds the kind-3 variant, which falls to the default branch and tags a shortcut item's
     * semantics.
     */
    public DraftWriter(String testTag, TerminalShortcutItem item, boolean enabled) {
        kind = 3;
        this.first = testTag;
        this.second = item;
        this.flag = enabled;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument's type depends on kind: a DraftStore, PlacementArea or SemanticsReceiver.
        // An argument that does not match the kind fails with ClassCastException.
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            boolean flag = this.flag;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        String draftId = (String) first;
                        DraftRequest request = (DraftRequest) second;
                        EditableRemoteText editable = request.editable;
                        DraftStore store = (DraftStore) arg;
                        Long result = null;
                        // Delete path: with flag false and a non-null id, the file for that id and
                        // path is removed if it exists. The method then returns null; a null id
                        // does nothing and also returns null.
                        if (!flag) {
                            if (draftId != null) {
                                String path = editable.path;
                                Files.deleteIfExists(store.fileFor(draftId, path).toPath());
                            }
                        } else if (draftId != null) {
                            String path = editable.path;
                            String text = request.text;
                            byte[] digest = editable.digest;
                            long savedAt = System.currentTimeMillis();
                            File directory = store.directory;
                            // The encoded text must fit in 262144 bytes (256 KiB). Longer text
                            // skips the whole save and reaches the Failed requirement call below.
                            byte[] plaintext = TextEncoding.toBytes(text);
                            if (plaintext.length <= 262144) {
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                byte[] payload;
                                try {
                                    DataOutputStream output = new DataOutputStream(buffer);
                                    try {
                                        // Record layout: format version 1, then id and path as
                                        // modified UTF-8, then the save time in milliseconds, then
                                        // the length-prefixed digest, then the length-prefixed
                                        // text bytes. writeUTF fails for an id or path over 65535
                                        // encoded bytes.
                                        output.writeInt(1);
                                        output.writeUTF(draftId);
                                        output.writeUTF(path);
                                        output.writeLong(savedAt);
                                        output.writeInt(digest.length);
                                        output.write(digest);
                                        output.writeInt(plaintext.length);
                                        output.write(plaintext);
                                    } catch (Throwable e) {
                                        Closeables.closeFinally(output, e);
                                        throw e;
                                    }
                                    output.close();
                                    payload = buffer.toByteArray();
                                } finally {
                                    // The encoded text is zeroed whether or not serialization
                                    // succeeded.
                                    Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
                                }
                                // The target name comes from the store and is also bound into the
                                // cipher's associated data below.
                                File target = store.fileFor(draftId, path);
                                try {
                                    if (!directory.isDirectory() && !directory.mkdirs()) {
                                        throw new IOException("Draft directory unavailable");
                                    }
                                    SecretKey key = (SecretKey) store.keyProvider.get();
                                    // The file name is the associated data, so a ciphertext moved
                                    // under another name fails GCM authentication on decryption.
                                    byte[] aad = TextEncoding.toBytes("remote-draft:" + target.getName());
                                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                    // Mode 1 is Cipher.ENCRYPT_MODE. No parameters are given, so
                                    // the provider chooses the nonce, which is read back with
                                    // getIV after encryption.
                                    cipher.init(1, key);
                                    cipher.updateAAD(aad);
                                    byte[] encrypted = cipher.doFinal(payload);
                                    byte[] nonce = cipher.getIV();
                                    if (nonce == null) {
                                        throw new IllegalArgumentException("AES-GCM provider did not return a nonce");
                                    }
                                    // Exactly 12 bytes are required. The file stores the nonce
                                    // directly before the ciphertext with no length field, so a
                                    // reader must know its size.
                                    if (nonce.length != 12) {
                                        throw new IllegalArgumentException("Unexpected AES-GCM nonce size");
                                    }
                                    // Writes go to a sibling .tmp file, which is synced to disk
                                    // and then atomically renamed over the target. The target
                                    // therefore holds either the previous record or the complete
                                    // new one.
                                    File temporary = new File(directory, target.getName() + ".tmp");
                                    try {
                                        FileOutputStream fileOutput = new FileOutputStream(temporary);
                                        try {
                                            fileOutput.write(nonce);
                                            fileOutput.write(encrypted);
                                            fileOutput.getFD().sync();
                                        } catch (Throwable e) {
                                            Closeables.closeFinally(fileOutput, e);
                                            throw e;
                                        }
                                        fileOutput.close();
                                        Files.move(temporary.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
                                                StandardCopyOption.ATOMIC_MOVE);
                                    } finally {
                                        // After a successful move the temporary file no longer
                                        // exists and this delete does nothing. After a failure it
                                        // removes the partial file.
                                        temporary.delete();
                                    }
                                } finally {
                                    // The serialized payload contains the plaintext, so it is
                                    // zeroed after encryption whether or not the write succeeded.
                                    Arrays.fill(payload, 0, payload.length, (byte) 0);
                                }
                                // Pruning runs only after a successful save, and the file just
                                // written is filtered out so it is never deleted.
                                Iterable files = store.listFiles();
                                ArrayList others = new ArrayList<>();
                                for (Object candidate : files) {
                                    if (!Checks.areEqual((File) candidate, target)) {
                                        others.add(candidate);
                                    }
                                }
                                // Delete every other draft file past the first 19 in sorted order.
                                Iterator stale = CollectionUtils.drop(19, CollectionUtils.sortedWith(others, new VariantComparator((byte) 24))).iterator();
                                // For example, with 25 other files the last 6 in VariantComparator
                                // order are deleted. A delete that fails only makes File.delete
                                // return false and is ignored.
                                while (stale.hasNext()) {
                                    ((File) stale.next()).delete();
                                }
                                // Returns the save time stored in the record.
                                return savedAt;
                            }
                            // Reached when the encoded text is longer than the limit.
                            Errors.illegalArgument("Failed requirement.");
                        } else {
                            // Reached when saving is requested with a null draft id.
                            Errors.illegalArgument("Required value was null.");
                        }
                        return result;
                    }
                case 1:
                    {
                        FloatHolder offset = (FloatHolder) first;
                        PlacedItem placeable = (PlacedItem) second;
                        ((PlacementArea) arg).placeRelative(placeable, 0, 0, ((Number) offset.getValue()).floatValue() + (flag ? 5.0F : 0.0F));
                        return unit;
                    }
                case 2:
                    {
                        StateSource source = (StateSource) first;
                        LazyValue value = (LazyValue) second;
                        StopFlag stopped = new StopFlag();
                        SourceObserver observer = new SourceObserver(flag, source, stopped, value);
                        // The observer is registered before the immediate notifyIfNeeded call,
                        // which uses the same flag, source, stop flag and value.
                        source.events().addListener(observer);
                        SourceEvents.notifyIfNeeded(flag, source, stopped, value);
                        // The returned Subscription holds the source, observer, stop flag and
                        // value.
                        return new Subscription(source, observer, stopped, value);
                    }
                default:
                    {
                        String testTag = (String) first;
                        TerminalShortcutItem item = (TerminalShortcutItem) second;
                        SemanticsReceiver receiver = (SemanticsReceiver) arg;
                        SemanticsTags.setTestTag(receiver, testTag);
                        // Only paste actions get the ENABLED value; other items get just the test
                        // tag.
                        if (item.action instanceof PasteAction) {
                            SemanticsKey key = SemanticsKeys.ENABLED;
                            KProperty property = SemanticsTags.properties[23];
                            Boolean enabled = flag;
                            receiver.set(key, enabled);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from case 0, such as IOException or GeneralSecurityException,
            // pass through without wrapping even though invoke declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * General constructor. kind selects the body in invoke, and first, flag and second must have
     * the types that body casts them to.
     */
    public DraftWriter(Object first, boolean flag, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Builds the draft variant: save true writes the request's text, false deletes the draft file.
     */
    public DraftWriter(boolean save, String draftId, DraftRequest request) {
        kind = 0;
        this.flag = save;
        this.first = draftId;
        this.second = request;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
