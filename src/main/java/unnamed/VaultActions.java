package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * What the backup settings can do, bound by AppContent to the view model (WebDAV settings) and to
 * its VaultSyncManager (everything else).
 */
public final class VaultActions {
    /** saveWebDavConfig(url, username, password, fileName) */
    public final Function4 saveWebDavConfig;
    public final Function0 clearWebDavConfig;
    /** prepareExport(passphrase, includeWebDav, remember) */
    public final Function3 prepareExport;
    /** writeExport(uri) */
    public final Function1 writeExport;
    /** importFile(uri, passphrase, remember) */
    public final Function3 importFile;
    /** upload(passphrase, remember) */
    public final Function2 upload;
    /** download(passphrase, remember) */
    public final Function2 download;
    /** commit(ImportDecision) */
    public final Function1 commitImport;
    public final Function0 cancel;
    /** confirmUpload(operationId) */
    public final Function1 confirmUpload;
    /** listHistory(remote) */
    public final Function1 listHistory;
    /** restore(BackupHistoryEntry, passphrase) */
    public final Function2 restore;
    /** forget(remote) */
    public final Function1 forget;
    public final Function0 refreshPasswords;

    /** A flag of the backup settings that BooleanSetterAction sets (mode 0 false, else true). */
    public final java.util.concurrent.atomic.AtomicBoolean setter = new java.util.concurrent.atomic.AtomicBoolean();

    public VaultActions(Function4 saveWebDavConfig, Function0 clearWebDavConfig, Function3 prepareExport, Function1 writeExport,
            Function3 importFile, Function2 upload, Function2 download, Function1 commitImport, Function0 cancel,
            Function1 confirmUpload, Function1 listHistory, Function2 restore, Function1 forget, Function0 refreshPasswords) {
        this.saveWebDavConfig = saveWebDavConfig;
        this.clearWebDavConfig = clearWebDavConfig;
        this.prepareExport = prepareExport;
        this.writeExport = writeExport;
        this.importFile = importFile;
        this.upload = upload;
        this.download = download;
        this.commitImport = commitImport;
        this.cancel = cancel;
        this.confirmUpload = confirmUpload;
        this.listHistory = listHistory;
        this.restore = restore;
        this.forget = forget;
        this.refreshPasswords = refreshPasswords;
    }
}
