/*
 * A three-argument function whose kind byte picks one of four jobs: drawing a transfer card,
 * submitting an authentication request, drawing the host screen's toolbar actions, or drawing a
 * remote file row. The constructors store the job's data in eight untyped slots, and invoke casts
 * those slots to the types its branch expects. The drawing branches take a scope, a composer and
 * an int of flags. They skip everything when the composer says so, and they wrap each optional
 * piece in a start/end group pair whose key is fixed per branch. Lambdas handed to child widgets
 * are kept in the composer's remembered slots and rebuilt only when the values they capture
 * change.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import java.util.Iterator;
import java.util.List;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TransferRowContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 is the transfer card, 1 the auth submit, 2 the host toolbar,
     * and any other value the file row. The file-row constructor always sets 3.
     */
    public final byte kind;
    /**
     * This slot and the seven below hold untyped per-branch data. Each branch casts them to its
     * own types, so the argument order given to the constructor must match those casts, or invoke
     * throws ClassCastException.
     */
    public final Object payload;
    public final Object handler;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds the file-row variant. Unlike the generic constructor, it puts the Function2 in fifth,
     * the four callbacks in first to fourth and the mutable value in sixth, which is where the
     * default branch of invoke reads them.
     */
    public TransferRowContent(RemoteFileEntry remoteFileEntry, Function1 function1, Function2 function2, Function0 callback, Function0 callback2, Function0 callback3, Function0 callback4, MutableValue mutableValue) {
        this.kind = (byte) 3;
        this.payload = remoteFileEntry;
        this.handler = function1;
        this.fifth = function2;
        this.first = callback;
        this.second = callback2;
        this.third = callback3;
        this.fourth = callback4;
        this.sixth = mutableValue;
    }

    /**
     * Generic constructor that stores its arguments in slot order. Only kinds 0, 1 and 2 have
     * their own branch, and any other byte falls to the file-row branch.
     */
    public TransferRowContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, byte b) {
        this.kind = b;
        this.payload = obj;
        this.handler = obj2;
        this.first = obj3;
        this.second = obj4;
        this.third = obj5;
        this.fourth = obj6;
        this.fifth = obj7;
        this.sixth = obj8;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte b = this.kind;
        String noValue = null;
        EmptySentinel empty = ComposeStatics.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fifth = this.fifth;
        Object handler = this.handler;
        Object payload = this.payload;
        switch (b) {
            case 0: {
                // Transfer card: payload is the transfer state, handler the context used to format
                // sizes, and the six remaining slots are the reconnect, pause, resume, cancel,
                // retry and open actions.
                ScpTransferState scpTransferState = (ScpTransferState) payload;
                Context context = (Context) handler;
                Function0 reconnectAction = (Function0) first;
                Function0 pauseAction = (Function0) second;
                Function0 resumeAction = (Function0) third;
                Function0 cancelAction = (Function0) fourth;
                Function0 retryAction = (Function0) fifth;
                Function0 openAction = (Function0) sixth;
                Scope scope = (Scope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = ((Integer) p3).intValue();
                scope.getClass();
                // p3 holds change flags. The low bit and the test (flags & 17) != 16 decide
                // whether the body runs. For example, flags 16 give a low bit of 0 and (16 & 17)
                // == 16, so the composer may skip straight to the group end.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    NoOpMagnifier baseModifier = NoOpMagnifier.INSTANCE;
                    UiModifier padded = ModifierUtils.padding(baseModifier, 16.0f);
                    // Builds the column node. The node is created while inserting and reused
                    // afterwards, then its policy, saveable state, key hash and padded modifier
                    // are written under four keys that the button row reuses later.
                    ColumnPolicy columnPolicy = StateHolders.remember(DefaultColors.top, KeyType.TOP, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKey);
                    SaveableState saveableState = composer.saveableState();
                    UiModifier materialized = ColorConversions.materialize(composer, padded);
                    AppDefaults.defaultSpec.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(IconSet.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ThemeKey policyKey = KeyType.PRIVATE_KEY;
                    ComposerSetter.set(policyKey, composer, columnPolicy);
                    ThemeKey stateKey = KeyType.PRIVATE_CERT;
                    ComposerSetter.set(stateKey, composer, saveableState);
                    ThemeKey hashKey = KeyType.PRIVATE_PUBLIC;
                    ComposerSetter.set(hashKey, composer, Integer.valueOf(hashCode));
                    ComposerSetter.endNode(composer);
                    ThemeKey modifierKey = KeyType.PRIVATE_SIGNATURE;
                    ComposerSetter.set(modifierKey, composer, materialized);
                    // Only an exact UPLOAD direction counts as upload, and every other direction
                    // uses the download strings.
                    boolean upload = scpTransferState.direction == TransferDirection.UPLOAD;
                    ItemKind itemKind = scpTransferState.kind;
                    boolean directory = itemKind == ItemKind.DIRECTORY;
                    // The title comes from direction and kind. For example, an upload of a
                    // directory gives the upload-folder string and a download of a plain file the
                    // download-file string. It is then joined to the display name with a middle
                    // dot.
                    String title = upload ? directory ? HashUtils.stringResource(composer, -761314191, R.string.ui_upload_folder, composer, false) : HashUtils.stringResource(composer, -761312017, R.string.ui_upload_file, composer, false) : directory ? HashUtils.stringResource(composer, -761309805, R.string.ui_download_folder, composer, false) : HashUtils.stringResource(composer, -761307631, R.string.ui_download_file, composer, false);
                    TextField.text(InlineHelpers.concat(title, " \u00b7 ", scpTransferState.displayName), null, 0L, 0L, ListUtils.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    String remotePath = scpTransferState.remotePath;
                    FieldDescriptor pathStyle = AppTheme.typography(composer).labelStyle;
                    TextField.text(remotePath, null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 5, false, 1, 0, pathStyle, composer, 0, 24960, 110586);
                    Long totalBytes = scpTransferState.totalBytes;
                    // The progress bar and the size line appear only when the total is known and
                    // above zero. A null, zero or negative total renders an empty group, so both
                    // branches still open and close one group.
                    if (totalBytes == null || totalBytes.longValue() <= 0) {
                        composer.startReplaceableGroup(-2124321478);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-2124976880);
                        Spacer.place(composer, ModifierDefaults.height(baseModifier, 6.0f));
                        // The progress lambda captures the state and the total. It is rebuilt only
                        // when either changes or when the remembered slot still holds the empty
                        // sentinel.
                        boolean changed = composer.changed(scpTransferState) | composer.changed(totalBytes);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new BoundLambda(scpTransferState, totalBytes, (byte) 28);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ActionIcon.linearProgress((Function0) rememberedValue, ModifierDefaults.fillMaxWidth, 0L, 0L, 0, 0.0f, null, composer, 48);
                        Spacer.place(composer, ModifierDefaults.height(baseModifier, 2.0f));
                        // Both sizes go through the platform short file size formatter with the
                        // handler context and are shown as transferred over total, separated by a
                        // slash.
                        String transferredSize = Formatter.formatShortFileSize(context, scpTransferState.transferredBytes);
                        transferredSize.getClass();
                        String totalSize = Formatter.formatShortFileSize(context, totalBytes.longValue());
                        totalSize.getClass();
                        FieldDescriptor progressStyle = AppTheme.typography(composer).captionStyle;
                        TextField.text(InlineHelpers.join(transferredSize, " / ", totalSize), null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, progressStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // The counts line passes four values in order: total, completed, skipped and
                    // failed.
                    Integer completedItems = scpTransferState.completedItems;
                    // Item counts appear only for directory transfers that report completed items.
                    // The failed count is passed to the format string as it is.
                    if (itemKind == ItemKind.DIRECTORY && completedItems != null) {
                        composer.startReplaceableGroup(-2124178475);
                        Spacer.place(composer, ModifierDefaults.height(baseModifier, 2.0f));
                        String counts = StringResources.formatted(R.string.transfer_counts, new Object[]{scpTransferState.totalItems, completedItems, scpTransferState.skippedItems, scpTransferState.failedItems}, composer);
                        FieldDescriptor countsStyle = AppTheme.typography(composer).captionStyle;
                        TextField.text(counts, null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countsStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-2123804646);
                        composer.endGroup(false);
                    }
                    // The current item line is drawn only when the state names one. It uses the
                    // same five-and-one arguments as the remote path line.
                    String detail = scpTransferState.currentItem;
                    if (detail == null) {
                        composer.startReplaceableGroup(-2123759666);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-2123759665);
                        FieldDescriptor detailStyle = AppTheme.typography(composer).captionStyle;
                        TextField.text(detail, null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 5, false, 1, 0, detailStyle, composer, 0, 24960, 110586);
                        composer.endGroup(false);
                    }
                    Spacer.place(composer, ModifierDefaults.height(baseModifier, 4.0f));
                    // The phase drives the status label, its color and every button decision
                    // below.
                    TransferStatus transferStatus = scpTransferState.phase;
                    boolean failed = transferStatus == TransferStatus.FAILED;
                    // Waiting for reconnect counts only when the state asks for it, the transfer
                    // can't be driven, and it has not completed. A completed transfer therefore
                    // never shows the reconnect notice or the reconnect button.
                    boolean awaitingReconnect = scpTransferState.awaitingReconnect && !scpTransferState.controllable && transferStatus != TransferStatus.COMPLETED;
                    // The session is gone when waiting for a reconnect or when the transfer can no longer be driven
                    boolean sessionLost = awaitingReconnect || (!scpTransferState.controllable && !TransferQueueKt.isFinished(scpTransferState));
                    TransferResult transferResult = scpTransferState.detail;
                    // Because && binds before ||, the result is dropped when it is missing, or
                    // when the session is lost and the result equals NoFailure.INSTANCE. In both
                    // cases the status line gets no result text.
                    if (transferResult == null || sessionLost && transferResult.equals(NoFailure.INSTANCE)) {
                        transferResult = null;
                    }
                    int statusKey;
                    int statusRes;
                    // The label is chosen by ordinal, so the declaration order of TransferStatus
                    // must match these eight cases. An ordinal outside 0 to 7 reaches the default,
                    // which throws.
                    switch (transferStatus.ordinal()) {
                        case 0:
                            statusKey = -1323399704;
                            statusRes = R.string.ui_queued;
                            break;
                        case 1:
                            statusKey = -1323397554;
                            statusRes = R.string.ui_transferring;
                            break;
                        case 2:
                            statusKey = -1323395151;
                            statusRes = R.string.transfer_verifying;
                            break;
                        case 3:
                            statusKey = -1323392622;
                            statusRes = R.string.transfer_committing;
                            break;
                        case 4:
                            statusKey = -1323390200;
                            statusRes = R.string.ui_paused;
                            break;
                        case 5:
                            statusKey = -1323387989;
                            statusRes = R.string.ui_completed;
                            break;
                        case 6:
                            statusKey = -1323385784;
                            statusRes = R.string.ui_failed;
                            break;
                        case 7:
                            statusKey = -1323383573;
                            statusRes = R.string.ui_cancelled;
                            break;
                        default:
                            throw HashUtils.unexpectedBranch(-1323400590, composer, false);
                    }
                    String statusText = HashUtils.stringResource(composer, statusKey, statusRes, composer, false);
                    TextResource resultResource;
                    // Result text is looked up only when a result survived the filter above.
                    if (transferResult != null) {
                        resultResource = KeyAlgorithms.resultMessage(transferResult);
                    } else {
                        resultResource = null;
                    }
                    String resultText;
                    // Each branch uses its own group key. The resolved text is null when there is
                    // no result resource.
                    if (resultResource == null) {
                        composer.startReplaceableGroup(-2122684369);
                        composer.endGroup(false);
                        resultText = null;
                    } else {
                        composer.startReplaceableGroup(-761210350);
                        resultText = ResourceText.resolve(resultResource, composer);
                        composer.endGroup(false);
                    }
                    // The status label and any result text are joined with a middle dot, for
                    // example a failed status followed by its failure message.
                    String joined = CollectionHelpers.joinToString(AppStateTests.listOfNotNull(new String[]{statusText, resultText}), " \u00b7 ", null, null, null, 62);
                    FieldDescriptor statusStyle = AppTheme.typography(composer).captionStyle;
                    long statusColor;
                    // Failed transfers use the error color and all other phases the primary color.
                    // Each branch opens a group that the single endGroup below closes.
                    if (failed) {
                        composer.startReplaceableGroup(-761204691);
                        statusColor = AppTheme.colors(composer).error;
                    } else {
                        composer.startReplaceableGroup(-761203505);
                        statusColor = AppTheme.colors(composer).primary;
                    }
                    composer.endGroup(false);
                    TextField.text(joined, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    // At most one notice is drawn. The reconnect hint wins, and the session-closed
                    // hint needs a transfer that can't be driven and hasn't finished.
                    if (awaitingReconnect) {
                        composer.startReplaceableGroup(-2122387543);
                        String awaitingText = StringResources.string(R.string.transfer_awaiting_reconnect, composer);
                        FieldDescriptor awaitingStyle = AppTheme.typography(composer).captionStyle;
                        TextField.text(awaitingText, null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, awaitingStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else if (!scpTransferState.controllable && !TransferQueueKt.isFinished(scpTransferState)) {
                        composer.startReplaceableGroup(-2122058943);
                        String closedText = StringResources.string(R.string.remote_file_transfer_session_closed, composer);
                        FieldDescriptor closedStyle = AppTheme.typography(composer).captionStyle;
                        TextField.text(closedText, null, AppTheme.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, closedStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-2121805766);
                        composer.endGroup(false);
                    }
                    Spacer.place(composer, ModifierDefaults.height(baseModifier, 8.0f));
                    // The button row is a second node, built inside the column the same way and
                    // under the same four keys. Its key hash goes through a helper instead of a
                    // direct set.
                    ButtonState rowPolicy = ButtonFactory.create(new BorderSpec(4.0f, new Preconditions2((byte) 1)), KeyType.START, composer, 6);
                    int rowHashCode = Long.hashCode(composer.compositeKey);
                    SaveableState rowState = composer.saveableState();
                    UiModifier rowModifier = ColorConversions.materialize(composer, baseModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(IconSet.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(policyKey, composer, rowPolicy);
                    ComposerSetter.set(stateKey, composer, rowState);
                    InlineHelpers.setCompositeKeyHash(rowHashCode, composer, hashKey, composer);
                    ComposerSetter.set(modifierKey, composer, rowModifier);
                    // Reconnect is offered only while waiting for reconnect and when a profile id
                    // is present.
                    if (awaitingReconnect && scpTransferState.profileId != null) {
                        composer.startReplaceableGroup(-892321354);
                        Widgets.actionButton(ResultUtils.refreshIcon(), StringResources.string(R.string.terminal_reconnect, composer), reconnectAction, false, composer, 0, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-892190658);
                        composer.endGroup(false);
                    }
                    // Pause is shown only for a controllable transfer that is in progress and not
                    // committing. A COMMITTING transfer gets no pause button even when it is
                    // controllable.
                    if (!TransferQueueKt.isInProgress(scpTransferState) || transferStatus == TransferStatus.COMMITTING || !scpTransferState.controllable) {
                        composer.startReplaceableGroup(-892031938);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-892147258);
                        VectorImageAsset pauseIcon = StateCollector.pauseIcon;
                        // The pause icon is built once from path data and stored in a static
                        // field, so later cards reuse it. The play and cancel icons below are
                        // cached the same way.
                        if (pauseIcon == null) {
                            VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = IconTint.defaultFill;
                            SolidPainter solidPainter = new SolidPainter(IconColors.black);
                            IconPath path = new IconPath((byte) 1);
                            path.moveTo(6.0f, 19.0f);
                            path.horizontalLineToRelative(4.0f);
                            path.lineTo(10.0f, 5.0f);
                            InlineHelpers.addPathSegment(path, 6.0f, 5.0f, 14.0f);
                            path.moveTo(14.0f, 5.0f);
                            path.verticalLineToRelative(14.0f);
                            path.horizontalLineToRelative(4.0f);
                            path.lineTo(18.0f, 5.0f);
                            path.horizontalLineToRelative(-4.0f);
                            path.close();
                            VectorBuilder.addPath(vectorBuilder, path.nodes, solidPainter);
                            pauseIcon = vectorBuilder.build();
                            StateCollector.pauseIcon = pauseIcon;
                        }
                        Widgets.actionButton(pauseIcon, StringResources.string(R.string.ui_pause, composer), pauseAction, false, composer, 0, 8);
                        composer.endGroup(false);
                    }
                    // Resume appears for every PAUSED transfer, whether or not it can be driven.
                    if (transferStatus == TransferStatus.PAUSED) {
                        composer.startReplaceableGroup(-891963428);
                        VectorImageAsset playIcon = TransferContent.playIcon;
                        if (playIcon == null) {
                            VectorBuilder vectorBuilder2 = new VectorBuilder("Outlined.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType2 = IconTint.defaultFill;
                            SolidPainter solidPainter2 = new SolidPainter(IconColors.black);
                            IconPath path2 = new IconPath((byte) 1);
                            path2.moveTo(10.0f, 8.64f);
                            path2.lineTo(15.27f, 12.0f);
                            path2.lineTo(10.0f, 15.36f);
                            path2.verticalLineTo(8.64f);
                            path2.moveTo(8.0f, 5.0f);
                            path2.verticalLineToRelative(14.0f);
                            path2.lineToRelative(11.0f, -7.0f);
                            path2.lineTo(8.0f, 5.0f);
                            path2.close();
                            VectorBuilder.addPath(vectorBuilder2, path2.nodes, solidPainter2);
                            playIcon = vectorBuilder2.build();
                            TransferContent.playIcon = playIcon;
                        }
                        // Here the flag is computed rather than fixed at false: it is true only
                        // when the transfer is paused and controllable.
                        Widgets.actionButton(playIcon, StringResources.string(R.string.transfer_resume, composer), resumeAction, transferStatus == TransferStatus.PAUSED && scpTransferState.controllable, composer, 0, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-891807746);
                        composer.endGroup(false);
                    }
                    // Cancel is shown while in progress outside COMMITTING, or while paused, so a
                    // paused transfer shows both resume and cancel.
                    if ((TransferQueueKt.isInProgress(scpTransferState) && transferStatus != TransferStatus.COMMITTING) || transferStatus == TransferStatus.PAUSED) {
                        composer.startReplaceableGroup(-891762982);
                        VectorImageAsset cancelIcon = ColorConversions.cancelIcon;
                        if (cancelIcon == null) {
                            VectorBuilder vectorBuilder3 = new VectorBuilder("Outlined.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType3 = IconTint.defaultFill;
                            SolidPainter solidPainter3 = new SolidPainter(IconColors.black);
                            IconPath path3 = new IconPath((byte) 1);
                            path3.moveTo(12.0f, 2.0f);
                            path3.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                            path3.reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f);
                            path3.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f);
                            path3.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f);
                            path3.close();
                            path3.moveTo(12.0f, 20.0f);
                            path3.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                            path3.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                            path3.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                            path3.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                            path3.close();
                            path3.moveTo(15.59f, 7.0f);
                            path3.lineTo(12.0f, 10.59f);
                            path3.lineTo(8.41f, 7.0f);
                            path3.lineTo(7.0f, 8.41f);
                            path3.lineTo(10.59f, 12.0f);
                            path3.lineTo(7.0f, 15.59f);
                            path3.lineTo(8.41f, 17.0f);
                            path3.lineTo(12.0f, 13.41f);
                            path3.lineTo(15.59f, 17.0f);
                            path3.lineTo(17.0f, 15.59f);
                            path3.lineTo(13.41f, 12.0f);
                            path3.lineTo(17.0f, 8.41f);
                            path3.close();
                            VectorBuilder.addPath(vectorBuilder3, path3.nodes, solidPainter3);
                            cancelIcon = vectorBuilder3.build();
                            ColorConversions.cancelIcon = cancelIcon;
                        }
                        Widgets.actionButton(cancelIcon, StringResources.string(R.string.ui_cancel_transfer, composer), cancelAction, false, composer, 0, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-891636130);
                        composer.endGroup(false);
                    }
                    // Retry appears for failed or cancelled transfers. Its flag is true only when
                    // the transfer is also controllable and has a local URI.
                    if (transferStatus == TransferStatus.FAILED || transferStatus == TransferStatus.CANCELLED) {
                        composer.startReplaceableGroup(-891520221);
                        Widgets.actionButton(ResultUtils.refreshIcon(), StringResources.string(R.string.common_retry, composer), retryAction,
                                (transferStatus == TransferStatus.FAILED || transferStatus == TransferStatus.CANCELLED) && scpTransferState.controllable && scpTransferState.localUri != null, composer, 0, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-891371266);
                        composer.endGroup(false);
                    }
                    // The open button lives in the else branch. It appears for a completed
                    // download with a local URI, or for a completed upload that is controllable.
                    // Every other combination renders the empty group.
                    if ((transferStatus != TransferStatus.COMPLETED || (scpTransferState.direction != TransferDirection.DOWNLOAD || scpTransferState.localUri == null)) && (transferStatus != TransferStatus.COMPLETED || scpTransferState.direction != TransferDirection.UPLOAD || !scpTransferState.controllable)) {
                        composer.startReplaceableGroup(-891161954);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-891295533);
                        Widgets.actionButton(IconAssets.openIcon(), StringResources.string(R.string.common_open, composer), openAction, false, composer, 0, 8);
                        composer.endGroup(false);
                    }
                    // These two calls close the button row node and then the column node, the
                    // reverse of the order they were opened in.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return unit;
            }
            case 1: {
                // Auth submit: payload is the target id, handler the error state, and the rest are
                // the prompt, its label and four states. The three invoke arguments are two
                // entered strings and a flag.
                String targetId = (String) payload;
                MutableValue errorState = (MutableValue) handler;
                AuthPrompt authPrompt = (AuthPrompt) first;
                String promptLabel = (String) second;
                MutableValue firstState = (MutableValue) third;
                MutableValue secondState = (MutableValue) fourth;
                MutableValue thirdState = (MutableValue) fifth;
                MutableValue fourthState = (MutableValue) sixth;
                String firstInput = (String) p1;
                String secondInput = (String) p2;
                boolean flag = ((Boolean) p3).booleanValue();
                // The error state is cleared before the request is sent.
                errorState.setValue(null);
                // An empty second input is passed on as missing
                String optionalInput = secondInput.length() > 0 ? secondInput : noValue;
                // The request holds the first input, the target id, the optional second input and
                // the flag, in that order. The prompt, label and four states are passed alongside
                // it.
                AuthFlow.submit(authPrompt, promptLabel, firstState, secondState, thirdState, fourthState, new AuthRequest(firstInput, targetId, optionalInput, flag));
                return unit;
            }
            case 2: {
                // Host toolbar: the first three slots are states captured by the action lambdas,
                // second is the view model, and the last four are read for mode, lists and sort
                // mode.
                MutableValue selectionState = (MutableValue) payload;
                MutableValue primaryState = (MutableValue) handler;
                MutableValue secondaryState = (MutableValue) first;
                SessionViewModel sessionViewModel = (SessionViewModel) second;
                ReadableValue screenMode = (MutableValue) third;
                ReadableValue visibleHosts = (MutableValue) fourth;
                ReadableValue hostEntries = (MutableValue) fifth;
                ReadableValue sortModeState = (MutableValue) sixth;
                ActionsScope scope2 = (ActionsScope) p1;
                UiComposer composer2 = (UiComposer) p2;
                int intValue2 = ((Integer) p3).intValue();
                scope2.getClass();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    ScreenMode mode = (ScreenMode) screenMode.getValue();
                    // The selection bar needs host mode and at least one of the two lists to be
                    // non-empty.
                    if (mode == ScreenMode.HOSTS && (!((List) visibleHosts.getValue()).isEmpty() || !((List) hostEntries.getValue()).isEmpty())) {
                        composer2.startReplaceableGroup(-274464948);
                        List hostList = (List) visibleHosts.getValue();
                        List entryList = (List) hostEntries.getValue();
                        int selectedCount;
                        // Counts the selected host entries, and an empty list gives 0. The
                        // pre-increment test throws once the count would pass Integer.MAX_VALUE
                        // and turn negative.
                        if (entryList != null && entryList.isEmpty()) {
                            selectedCount = 0;
                        } else {
                            Iterator iterator = entryList.iterator();
                            selectedCount = 0;
                            while (iterator.hasNext()) {
                                if (((HostEntry) iterator.next()).isSelected() && ++selectedCount < 0) {
                                    ChannelFactory.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Each action lambda is remembered. It is rebuilt only when its captured
                        // state changes or when the slot still holds the empty sentinel.
                        boolean changed2 = composer2.changed(selectionState);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ValueProvider(selectionState, (byte) 23);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Widgets.selectionBar(hostList, (Function0) rememberedValue2, selectedCount, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-274159381);
                        composer2.endGroup(false);
                    }
                    // In any mode other than HOSTS, only an empty group is emitted here.
                    if ((ScreenMode) screenMode.getValue() == ScreenMode.HOSTS) {
                        composer2.startReplaceableGroup(-274073604);
                        boolean changed3 = composer2.changed(primaryState);
                        Object rememberedValue3 = composer2.rememberedValue();
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new ValueProvider(primaryState, (byte) 24);
                            composer2.updateRememberedValue(rememberedValue3);
                        }
                        ModifierUtils.iconButton((Function0) rememberedValue3, null, false, null, null, null, ComposeUtils.keySpecP, composer2, 805306368, 510);
                        boolean changed4 = composer2.changed(secondaryState);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (changed4 || rememberedValue4 == empty) {
                            rememberedValue4 = new ValueProvider(secondaryState, (byte) 25);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        CoroutineScope2.smallButton((Function0) rememberedValue4, null, false, null, null, ComposeUtils.keySpecQ, composer2, 1572864, 62);
                        // The current sort mode is read from state on each pass, so the selector
                        // always reflects the latest value.
                        SortMode sortMode = (SortMode) sortModeState.getValue();
                        // The sort callback is a function reference to the view model's
                        // setHostSortMode. changedInstance rebuilds it when a different view model
                        // instance arrives.
                        boolean changed5 = composer2.changedInstance(sessionViewModel);
                        Object rememberedValue5 = composer2.rememberedValue();
                        if (changed5 || rememberedValue5 == empty) {
                            RemoteCommandLambda setSortMode = new RemoteCommandLambda(1, sessionViewModel, SessionViewModel.class, "setHostSortMode", "setHostSortMode(Lwebsite/sung/mangossh/domain/HostSortMode;)V", 0, (byte) 26);
                            composer2.updateRememberedValue(setSortMode);
                            rememberedValue5 = setSortMode;
                        }
                        ChannelFactory.sortSelector(sortMode, (Function1) (FunctionReferenceImpl) rememberedValue5, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-273567157);
                        composer2.endGroup(false);
                    }
                }
                return unit;
            }
            default: {
                // File row: draws the entry, adds the file actions unless it is a directory, then
                // draws an overflow menu button.
                RemoteFileEntry remoteFileEntry = (RemoteFileEntry) payload;
                Function1 function1 = (Function1) handler;
                Function2 function2 = (Function2) fifth;
                Function0 rowAction = (Function0) first;
                Function0 firstFileAction = (Function0) second;
                Function0 secondFileAction = (Function0) third;
                Function0 menuAction = (Function0) fourth;
                MutableValue menuState = (MutableValue) sixth;
                Scope scope3 = (Scope) p1;
                UiComposer composer3 = (UiComposer) p2;
                int intValue3 = ((Integer) p3).intValue();
                scope3.getClass();
                if (!composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    // This lambda over menuState is created only when the slot holds the empty
                    // sentinel. There is no change check, so it is built once per position.
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = new ActionLambda(menuState, (byte) 19);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    Widgets.fileRow(remoteFileEntry, function1, function2, rowAction, (Function0) rememberedValue6, composer3, 24576);
                    // Directories skip the two file action buttons and render an empty group
                    // instead.
                    if (remoteFileEntry.kind != FileKind.DIRECTORY) {
                        composer3.startReplaceableGroup(1020916560);
                        // Like the row lambda above, this one is created once, with no change
                        // check on menuState.
                        Object rememberedValue7 = composer3.rememberedValue();
                        if (rememberedValue7 == empty) {
                            rememberedValue7 = new ActionLambda(menuState, (byte) 20);
                            composer3.updateRememberedValue(rememberedValue7);
                        }
                        Objects2.fileActions(firstFileAction, secondFileAction, false, (Function0) rememberedValue7, composer3, 3456, 0);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceableGroup(1021056866);
                        composer3.endGroup(false);
                    }
                    ContentLambda overflowContent = UiUtils.overflowContent;
                    // The menu lambda captures both menuAction and menuState. It is rebuilt
                    // whenever menuAction changes or nothing has been remembered yet.
                    boolean changed6 = composer3.changed(menuAction);
                    Object rememberedValue8 = composer3.rememberedValue();
                    if (changed6 || rememberedValue8 == empty) {
                        rememberedValue8 = new LoadLambda(menuAction, menuState, (byte) 12);
                        composer3.updateRememberedValue(rememberedValue8);
                    }
                    Widgets.menuButton(overflowContent, (Function0) rememberedValue8, null, null, composer3, 6, 12);
                }
                return unit;
            }
        }
    }
}
