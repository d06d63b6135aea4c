/*
 * Holds a file's text together with how it was stored (byte-order mark and newline style) and the
 * session, sync target, digest and path style it belongs to. encode turns edited text back into
 * bytes in that same form, and byteLength measures the result. mergeFrom checks another snapshot
 * against the session and requires an identical digest.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;

public final class EditableRemoteText {
    public final String path;
    public final String text;
    public final boolean hasBom;
    public final String newline;
    public final boolean normalizeNewlines;
    public final Session identity;
    public final SyncSpec target;
    public final byte[] digest;
    public final PathStyle platform;
    /**
     * Matches a line feed that has no carriage return before it, that is, a bare LF.
     */
    public static final CompiledRegex lineBreakPattern = new CompiledRegex("(?<!\\r)\\n");

    public EditableRemoteText(String path, String text, boolean hasBom, String newline, Session identity, SyncSpec target, byte[] digest, PathStyle platform) {
        this.path = path;
        this.text = text;
        this.hasBom = hasBom;
        this.newline = newline;
        this.identity = identity;
        this.target = target;
        this.digest = digest;
        this.platform = platform;
        // True only when the newline is CRLF and the text has no bare LF. For example, text
        // "a\r\nb" gives true, but "a\nb" gives false, so files that already mix styles are left
        // alone.
        this.normalizeNewlines = newline.equals("\r\n") && !lineBreakPattern.pattern.matcher(text).find();
    }

    public final byte[] encode(String value) {
        // Text identical to the original is encoded as it is. Edited text has each bare LF turned
        // into CRLF, so "x\ny" becomes "x\r\ny", while existing CRLF pairs are not doubled.
        if (!Strings.areEqual(value, this.text) && this.normalizeNewlines) {
            CompiledRegex regex = lineBreakPattern;
            String normalized = regex.pattern.matcher(value).replaceAll("\r\n");
            value = normalized;
        }
        // The BOM character is prepended before UTF-8 encoding and adds three bytes to the result.
        return NumberParser.encodeUtf8(((this.hasBom ? "\ufeff" : "") + value));
    }

    public final int byteLength(String value) {
        byte[] encoded = encode(value);
        int length = encoded.length;
        // Wipe the temporary encoding before returning its size.
        Arrays.fill(encoded, 0, encoded.length, (byte) 0);
        return length;
    }

    public final void mergeFrom(EditableRemoteText other) throws RemoteChangedException {
        Session otherIdentity = other.identity;
        this.identity.verifySame(otherIdentity, false);
        // Equal digests return without changing anything, and any difference throws
        // RemoteChangedException; this object is never modified either way.
        if (MessageDigest.isEqual(this.digest, other.digest)) {
            return;
        }
        throw new RemoteChangedException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditableRemoteText) {
                EditableRemoteText other = (EditableRemoteText) obj;
                // normalizeNewlines is left out because it follows from newline and text.
                if (this.path.equals(other.path) && this.text.equals(other.text) && this.hasBom == other.hasBom && this.newline.equals(other.newline) && Strings.areEqual(this.identity, other.identity) && Strings.areEqual(this.target, other.target) && Arrays.equals(this.digest, other.digest) && this.platform == other.platform) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCodes.mixString(HashCodes.mixBoolean(HashCodes.mixString(this.path.hashCode() * 31, 31, this.text), 31, this.hasBom), 31, this.newline);
        return this.platform.hashCode() + ((Arrays.hashCode(this.digest) + ((this.target.hashCode() + ((this.identity.hashCode() + hash) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EditableRemoteText(path=" + this.path + ", text=" + this.text + ", hasBom=" + this.hasBom + ", newline=" + this.newline + ", identity=" + this.identity + ", target=" + this.target + ", digest=" + Arrays.toString(this.digest) + ", platform=" + this.platform + ")";
    }
}
