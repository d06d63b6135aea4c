package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The SSH config import's file picker result (kind 1): reads the picked file (at most 256 KiB)
 * off the main thread, parses it (SshConfigParser) into configPreview and opens the preview (importArmed). importRule is
 * true while the file is read; a file that can't be read leaves no preview. No file picked does
 * nothing.
 */
public final class ImportPickerCallback implements Function1<Object, Unit> {
    public final CoroutineScope scope;
    public final MutableValue importArmed;
    public final Context context;
    public final MutableValue searchQuery;
    public final MutableValue configPreview;
    public final MutableValue importRule;
    public final byte kind;

    public ImportPickerCallback(CoroutineScope scope, MutableValue importArmed, Context context, MutableValue searchQuery,
            MutableValue configPreview, MutableValue importRule, byte kind) {
        this.scope = scope;
        this.importArmed = importArmed;
        this.context = context;
        this.searchQuery = searchQuery;
        this.configPreview = configPreview;
        this.importRule = importRule;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        if (!(result instanceof Uri)) {
            return Unit.INSTANCE;
        }
        Uri uri = (Uri) result;
        importRule.setValue(Boolean.TRUE);
        searchQuery.setValue("");
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> {
            SshConfigPreview preview = null;
            try {
                // ReadUriTask's configuration read: at most 256 KiB, and a file it can't open or
                // that is longer fails.
                preview = SshConfigParser.parse((String) new ReadUriTask(context, uri, null, (byte) 2).invokeSuspend(Unit.INSTANCE));
            } catch (Exception e) {
                preview = null;
            }
            configPreview.setValue(preview);
            importArmed.setValue(preview != null);
            importRule.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
