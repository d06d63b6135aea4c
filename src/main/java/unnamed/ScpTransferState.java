/*
 * Holds one SCP transfer's state in 19 final fields, covering identity, the path and kind moved,
 * its phase and detail, byte and item counts, and flags. A change produces a new object through
 * copy, which takes each field either from the old object or from an argument, chosen by a bit
 * mask. equals and hashCode both cover all 19 fields in declaration order, and toString prints
 * them in that order.
 */
package unnamed;

import java.util.Objects;

public final class ScpTransferState {
    /**
     * equals and hashCode call this field directly, so a null id makes both throw on this object.
     */
    public final String id;
    /**
     * Must be non-null; the constructor and copy both check it.
     */
    public final String sessionId;
    public final TransferDirection direction;
    public final String displayName;
    public final String remotePath;
    /**
     * equals compares phase, direction and kind with ==, so equality needs the identical instance.
     */
    public final TransferStatus phase;
    public final ItemKind kind;
    public final TransferResult detail;
    public final long transferredBytes;
    /**
     * May be null; hashCode counts a null totalBytes as 0.
     */
    public final Long totalBytes;
    public final String localUri;
    public final String currentItem;
    /**
     * No range check is made on the three counts, so negative values are stored as given.
     */
    public final int completedItems;
    public final int skippedItems;
    public final int failedItems;
    /**
     * May be null, like totalBytes, and adds 0 to hashCode when null.
     */
    public final Integer totalItems;
    public final boolean controllable;
    public final String profileId;
    public final boolean awaitingReconnect;

    /**
     * Only sessionId and remotePath are checked, and before any field is set. A null id or
     * displayName later breaks equals, and a null id, direction, phase or kind breaks hashCode.
     */
    public ScpTransferState(String str, String str2, TransferDirection transferDirection, String str3, String str4, TransferStatus transferStatus, ItemKind itemKind, TransferResult result, long j, Long l, String str5, String str6, int i, int i2, int i3, Integer num, boolean z, String str7, boolean z2) {
        Objects.requireNonNull(str2);
        Objects.requireNonNull(str4);
        this.id = str;
        this.sessionId = str2;
        this.direction = transferDirection;
        this.displayName = str3;
        this.remotePath = str4;
        this.phase = transferStatus;
        this.kind = itemKind;
        this.detail = result;
        this.transferredBytes = j;
        this.totalBytes = l;
        this.localUri = str5;
        this.currentItem = str6;
        this.completedItems = i;
        this.skippedItems = i2;
        this.failedItems = i3;
        this.totalItems = num;
        this.controllable = z;
        this.profileId = str7;
        this.awaitingReconnect = z2;
    }

    /**
     * Each set bit in i4 keeps the old field, and a clear bit takes the argument. The bits are 2
     * sessionId, 32 phase, 128 detail, 256 transferredBytes, 512 totalBytes, 1024 localUri, 2048
     * currentItem, 4096 completedItems, 8192 skippedItems, 16384 failedItems, 32768 totalItems,
     * 65536 controllable and 262144 awaitingReconnect. For example, i4 = 258 keeps sessionId and
     * transferredBytes. id, direction, displayName, remotePath, kind and profileId are always
     * carried over.
     */
    public static ScpTransferState copy(ScpTransferState scpTransferState, String str, TransferStatus transferStatus, TransferResult transferResult, long j, Long l, String str2, String str3, int i, int i2, int i3, Integer num, boolean z, boolean z2, int i4) {
        String str4 = scpTransferState.id;
        // Only bits 2, 32, 128, each power of two from 256 to 65536, and 262144 are tested; bits
        // 1, 4, 8, 16, 64 and 131072 have no effect. Setting all 13 tested bits, i4 = 393122,
        // yields a copy equal to the original.
        if ((i4 & 2) != 0) {
            str = scpTransferState.sessionId;
        }
        TransferDirection direction = scpTransferState.direction;
        String str5 = scpTransferState.displayName;
        String str6 = scpTransferState.remotePath;
        if ((i4 & 32) != 0) {
            transferStatus = scpTransferState.phase;
        }
        ItemKind itemKind = scpTransferState.kind;
        if ((i4 & 128) != 0) {
            transferResult = scpTransferState.detail;
        }
        TransferResult transferResult2 = transferResult;
        // With a clear bit the argument wins even when it is null or 0, so a caller that wants to
        // keep a field must set its bit rather than pass a placeholder.
        long j2 = (i4 & 256) != 0 ? scpTransferState.transferredBytes : j;
        Long l2 = (i4 & 512) != 0 ? scpTransferState.totalBytes : l;
        String str7 = (i4 & 1024) != 0 ? scpTransferState.localUri : str2;
        String str8 = (i4 & 2048) != 0 ? scpTransferState.currentItem : str3;
        int i5 = (i4 & 4096) != 0 ? scpTransferState.completedItems : i;
        int i6 = (i4 & 8192) != 0 ? scpTransferState.skippedItems : i2;
        int i7 = (i4 & 16384) != 0 ? scpTransferState.failedItems : i3;
        Integer num2 = (32768 & i4) != 0 ? scpTransferState.totalItems : num;
        boolean z3 = (i4 & 65536) != 0 ? scpTransferState.controllable : z;
        String str9 = scpTransferState.profileId;
        boolean z4 = (i4 & 262144) != 0 ? scpTransferState.awaitingReconnect : z2;
        scpTransferState.getClass();
        // This re-check runs after selection, so a clear bit 2 with a null str throws here.
        Objects.requireNonNull(str);
        Objects.requireNonNull(str6);
        // The original is left unchanged; the result is a separate object built from the chosen
        // values.
        return new ScpTransferState(str4, str, direction, str5, str6, transferStatus, itemKind, transferResult2, j2, l2, str7, str8, i5, i6, i7, num2, z3, str9, z4);
    }

    /**
     * Stops at the first mismatching field. id and displayName use this object's equals,
     * primitives and the direction, phase and kind references use ==, and the rest go through
     * nn.k.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScpTransferState)) {
            return false;
        }
        ScpTransferState scpTransferState = (ScpTransferState) obj;
        return this.id.equals(scpTransferState.id) && nn.k(this.sessionId, scpTransferState.sessionId) && this.direction == scpTransferState.direction && this.displayName.equals(scpTransferState.displayName) && nn.k(this.remotePath, scpTransferState.remotePath) && this.phase == scpTransferState.phase && this.kind == scpTransferState.kind && nn.k(this.detail, scpTransferState.detail) && this.transferredBytes == scpTransferState.transferredBytes && nn.k(this.totalBytes, scpTransferState.totalBytes) && nn.k(this.localUri, scpTransferState.localUri) && nn.k(this.currentItem, scpTransferState.currentItem) && this.completedItems == scpTransferState.completedItems && this.skippedItems == scpTransferState.skippedItems && this.failedItems == scpTransferState.failedItems && nn.k(this.totalItems, scpTransferState.totalItems) && this.controllable == scpTransferState.controllable && nn.k(this.profileId, scpTransferState.profileId) && this.awaitingReconnect == scpTransferState.awaitingReconnect;
    }

    /**
     * The shown steps multiply the running value by 31 between fields. detail, totalBytes,
     * localUri, currentItem, totalItems and profileId add 0 when null.
     */
    public final int hashCode() {
        int d = HashUtils.d(this.id.hashCode() * 31, 31, this.sessionId);
        int d2 = HashUtils.d(HashUtils.d((this.direction.hashCode() + d) * 31, 31, this.displayName), 31, this.remotePath);
        int hashCode = (this.phase.hashCode() + d2) * 31;
        int hashCode2 = (this.kind.hashCode() + hashCode) * 31;
        TransferResult transferResult = this.detail;
        int c = HashUtils.c((hashCode2 + (transferResult == null ? 0 : transferResult.hashCode())) * 31, 31, this.transferredBytes);
        Long l = this.totalBytes;
        int hashCode3 = (c + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.localUri;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.currentItem;
        int b = HashUtils.b(this.failedItems, HashUtils.b(this.skippedItems, HashUtils.b(this.completedItems, (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31, 31), 31), 31);
        Integer num = this.totalItems;
        int e = HashUtils.e((b + (num == null ? 0 : num.hashCode())) * 31, 31, this.controllable);
        String str3 = this.profileId;
        // awaitingReconnect is added last, with no further multiply.
        return Boolean.hashCode(this.awaitingReconnect) + ((e + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    /**
     * The labels passed here and to Strings.l and Strings.v follow field declaration order, ending
     * with a closing parenthesis.
     */
    public final String toString() {
        StringBuilder l = Strings.l("ScpTransferState(id=", this.id, ", sessionId=", this.sessionId, ", direction=");
        l.append(this.direction);
        l.append(", displayName=");
        l.append(this.displayName);
        l.append(", remotePath=");
        l.append(this.remotePath);
        l.append(", phase=");
        l.append(this.phase);
        l.append(", kind=");
        l.append(this.kind);
        l.append(", detail=");
        l.append(this.detail);
        l.append(", transferredBytes=");
        l.append(this.transferredBytes);
        l.append(", totalBytes=");
        l.append(this.totalBytes);
        Strings.v(l, ", localUri=", this.localUri, ", currentItem=", this.currentItem);
        l.append(", completedItems=");
        l.append(this.completedItems);
        l.append(", skippedItems=");
        l.append(this.skippedItems);
        l.append(", failedItems=");
        l.append(this.failedItems);
        l.append(", totalItems=");
        l.append(this.totalItems);
        l.append(", controllable=");
        l.append(this.controllable);
        l.append(", profileId=");
        l.append(this.profileId);
        l.append(", awaitingReconnect=");
        l.append(this.awaitingReconnect);
        l.append(")");
        return l.toString();
    }
}
