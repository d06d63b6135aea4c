/*
 * Builds one of two composable screens, picked by the stage byte that each constructor fixes:
 * stage 0 lays out a scrollable port-forward form with a host dropdown, a row of forward-type
 * selectors, bind and destination address and port fields, and a start-on-connection switch; stage
 * 1 lays out a file editor column with status messages and a text field. Both constructors write
 * into the same fields, so a field holds a different type in each stage, and invoke casts it back
 * to match. Each invoke either skips its group or opens a layout node, emits widgets and closes
 * the node. Input callbacks are cached in the composer's remembered slots and rebuilt only when
 * their state object changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument function called with the composer and the changed flags, always returning
 * Unit.INSTANCE apart from the unreachable forward-type branch.
 */
public final class ScreenContentLambda implements Function2 {
  /**
   * Set to 0 by the port-forward constructor and 1 by the editor constructor; invoke runs the
   * editor body for any value other than 0.
   */
  public final byte stage;

  /**
   * Typed as Object because stage 0 stores a SessionRecord here and stage 1 stores a DraftRequest.
   */
  public final Object hostEntry;

  public final Object hostEntries;

  public final MutableValue hostState;

  public final MutableValue bindAddressState;

  public final Object bindPort;

  public final MutableValue bindPortState;

  public final MutableValue destinationAddressState;

  public final Object destinationPort;

  /**
   * In stage 1 this holds the accept-revision action instead of a state, which is why it is not
   * typed as MutableValue.
   */
  public final Object destinationPortState;

  public final Object forwardTypes;

  public final Object forwardTypeState;

  public final Object startOnConnectionState;

  /**
   * Port-forward form: bindPort and destinationPort are the already-parsed numbers and may be
   * null; the matching state fields hold the raw text.
   */
  public ScreenContentLambda(
      SessionRecord hostEntry,
      List hostEntries,
      MutableValue hostState,
      MutableValue bindAddressState,
      Integer bindPort,
      MutableValue bindPortState,
      MutableValue destinationAddressState,
      Integer destinationPort,
      MutableValue destinationPortState,
      Map forwardTypes,
      MutableValue forwardTypeState,
      MutableValue startOnConnectionState) {
    this.stage = 0;
    this.hostEntry = hostEntry;
    this.hostEntries = hostEntries;
    this.hostState = hostState;
    this.bindAddressState = bindAddressState;
    this.bindPort = bindPort;
    this.bindPortState = bindPortState;
    this.destinationAddressState = destinationAddressState;
    this.destinationPort = destinationPort;
    this.destinationPortState = destinationPortState;
    this.forwardTypes = forwardTypes;
    this.forwardTypeState = forwardTypeState;
    this.startOnConnectionState = startOnConnectionState;
  }
  /**
   * Editor screen: the callbacks are stored in fields named for stage 0, for example onSave in
   * destinationPort and onClose in forwardTypes, and invoke's default branch reads them back from
   * those same fields.
   */
  public ScreenContentLambda(
      DraftRequest draft,
      DraftRevision revision,
      ClickAction onAcceptRevision,
      ClickAction onRejectRevision,
      ClickAction onInfoAction,
      MutableValue hostState,
      MutableValue bindAddressState,
      Function1 onTextChange,
      ClickAction onSave,
      MutableValue bindPortState,
      MutableValue destinationAddressState,
      ClickAction onClose) {
    this.stage = 1;
    this.hostEntry = draft;
    this.hostEntries = revision;
    this.destinationPortState = onAcceptRevision;
    this.forwardTypeState = onRejectRevision;
    this.startOnConnectionState = onInfoAction;
    this.hostState = hostState;
    this.bindAddressState = bindAddressState;
    this.bindPort = onTextChange;
    this.destinationPort = onSave;
    this.bindPortState = bindPortState;
    this.destinationAddressState = destinationAddressState;
    this.forwardTypes = onClose;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedFlags) {
    // Each branch unpacks the fields it needs with casts that only hold for the constructor that
    // set this stage.
    switch (this.stage) {
      case 0: {
        CustomProperty privateSignature = NodeKeys.PRIVATE_SIGNATURE;
        CustomProperty privateKey = NodeKeys.PRIVATE_KEY;
        CustomProperty privateCert = NodeKeys.PRIVATE_CERT;
        CustomProperty privatePublic = NodeKeys.PRIVATE_PUBLIC;
        SessionRecord hostEntry = (SessionRecord)this.hostEntry;
        List hostEntries = (List)this.hostEntries;
        Integer bindPort = (Integer)this.bindPort;
        Integer destinationPort = (Integer)this.destinationPort;
        MutableValue destinationPortState = (MutableValue)this.destinationPortState;
        Map forwardTypes = (Map)this.forwardTypes;
        MutableValue forwardTypeState = (MutableValue)this.forwardTypeState;
        MutableValue startOnConnectionState = (MutableValue)this.startOnConnectionState;
        UiComposer composer = (UiComposer)composerObject;
        int value = (Integer) changedFlags;
        // When shouldCompose returns false, skipGroup is called and nothing below runs, so the
        // previous output stays as it is.
        if (!composer.shouldCompose(value & 1, (value & 3) != 2)) {
          composer.skipGroup();
          return Unit.INSTANCE;
        }
        // The scroll state comes from the composer, so it is kept across recompositions, and the
        // column is made vertically scrollable with it.
        ComposeContext composeContext = ModifierFactory.rememberScroll(composer);
        ThemeTokens themeTokens = ThemeTokens.INSTANCE;
        UiModifier modifier = ModifierFactory.scrollable(themeTokens, composeContext, true);
        // Children are spaced 10 units apart inside the column.
        BorderSpec borderSpec = new BorderSpec(10.0F, new Preconditions2((byte) 1));
        ColumnPolicy columnPolicy = StateHolders.columnPolicy(borderSpec, NodeKeys.TOP, composer, 6);
        int hashCode = Long.hashCode(composer.keyHash);
        SaveableState saveableState = composer.currentLocals();
        UiModifier modifier1 = EdPointUtils.materialize(composer, modifier);
        // A node is created only while the composer is inserting; otherwise the existing node is
        // reused. The four setters that follow must run after startNode so they apply to this
        // node.
        composer.startNode();
        if (composer.inserting) {
          composer.createNode(IconSet.NODE_FACTORY);
        } else {
          composer.reuseNode();
        }
        ComposerSetter.set(privatePublic, composer, columnPolicy);
        ComposerSetter.set(privateCert, composer, saveableState);
        KeyHashes.setKeyHash(hashCode, composer, privateKey, composer);
        ComposerSetter.set(privateSignature, composer, modifier1);
        String hostLabel = StringResources.getString(R.string.ui_host, composer);
        String hostName;
        if (hostEntry != null) {
          hostName = hostEntry.name;
        } else {
          hostName = null;
        }
        // A missing host entry falls back to the select-host placeholder string. The other branch
        // still opens and closes an empty group so that both paths leave the same group structure.
        if (hostName == null) {
          hostName = GroupStrings.groupedString(composer, 602904265, R.string.port_forward_select_host, composer, false);
        } else {
          composer.startGroup(602903552);
          composer.endGroup(false);
        }
        String selectedHost = (String)this.hostState.getValue();
        // The dropdown values are the host ids, in the same order as hostEntries; the capacity
        // falls back to 10 when the size is not known.
        ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) hostEntries, 10));
        for (SessionRecord record : (Iterable<SessionRecord>) hostEntries)
          arrayList.add(record.id);
        HostListHolder hostFilter = new HostListHolder(forwardTypes, (byte) 8);
        boolean hostChanged = composer.changed(this.hostState);
        Object object = composer.rememberedValue();
        // The callback is rebuilt only when hostState has changed or no value has been remembered
        // yet, so the same callback instance is reused across recompositions.
        if (hostChanged || object == ComposeStatics.EMPTY) {
          object = new ActionFactory(this.hostState, (byte) 4);
          composer.updateRememberedValue(object);
        }
        Function1 onSelectedChange = (Function1)object;
        // The dropdown is flagged as highlighted when hostEntry is null, that is, while no host is
        // chosen.
        FormWidgets.dropdownField(hostLabel, hostName, selectedHost, arrayList, hostFilter, onSelectedChange, "forward_host", true, (hostEntry == null), false, null, composer, 14155776, 1536);
        String portType = StringResources.getString(R.string.ui_type, composer);
        ThemeKey themeKey = ThemeLocal.CURRENT;
        TextLabel.text(portType, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors)composer.consume(themeKey)).titleStyle, composer, 0, 0, 131070);
        ResultUtils.flowRow(null, new BorderSpec(8.0F, new Preconditions2((byte) 1)), null, null, 0, 0, Objects2.rememberLambda(639347037, new SelectorLambda(forwardTypeState, (byte) 5), composer), composer, 1572912, 61);
        int summaryRes;
        // The summary text follows the ordinal of the forward type: 0 local, 1 remote, 2 dynamic.
        // Any other ordinal reports unreachable and returns null.
        switch (((ProxyType)forwardTypeState.getValue()).ordinal()) {
          case 0:
            summaryRes = R.string.port_forward_local_summary;
            break;
          case 1:
            summaryRes = R.string.port_forward_remote_summary;
            break;
          case 2:
            summaryRes = R.string.port_forward_dynamic_summary;
            break;
          default:
            FailureReporter.unreachable();
            return null;
        }
        String summaryText = StringResources.getString(summaryRes, composer);
        TextLook bodyStyle = ((ThemeColors)composer.consume(themeKey)).bodyStyle;
        TextLabel.text(summaryText, null, ((ColorScheme2)composer.consume(ColorSchemeFactory.CURRENT)).muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
        // The bind address field writes through a callback created for bindAddressState, and its
        // label lambda is rebuilt from the current forward type.
        String bindAddress = (String)this.bindAddressState.getValue();
        FillModifier fillWidth = ModifierDefaults.FILL_WIDTH;
        UiModifier bindAddressModifier = ModifierFactory.withTag(fillWidth, "forward_bind_address");
        boolean bindAddressChanged = composer.changed(this.bindAddressState);
        Object bindAddressCallback = composer.rememberedValue();
        if (bindAddressChanged || bindAddressCallback == ComposeStatics.EMPTY) {
          bindAddressCallback = new ActionFactory(this.bindAddressState, (byte) 5);
          composer.updateRememberedValue(bindAddressCallback);
        }
        Function1 callback3 = (Function1)bindAddressCallback;
        ResultHolder2.textField(bindAddress, callback3, bindAddressModifier, false, false, null, Objects2.rememberLambda(-2030087342, new ReconnectDetails(forwardTypeState, (byte) 11), composer), null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
        MutableValue bindPortStateValue = this.bindPortState;
        String bindPortText = (String)bindPortStateValue.getValue();
        // Both port fields use the same InputOptions(3, 123), created separately for each field.
        InputOptions keyboardOptions = new InputOptions(3, 123);
        // A non-empty port is invalid unless it parsed into 1..65535.
        boolean bindPortInvalid;
        if (((String)this.bindPortState.getValue()).length() > 0) {
          NumberRange range = new NumberRange(1, 65535, 1);
          // For example, the text "70000" with bindPort 70000 is outside the range and so invalid,
          // and non-empty text with a null bindPort is invalid too.
          bindPortInvalid = !(bindPort != null && range.contains(bindPort));
        } else {
          bindPortInvalid = false;
        }
        boolean bindPortChanged = composer.changed(this.bindPortState);
        Object bindPortCallback = composer.rememberedValue();
        if (bindPortChanged || bindPortCallback == ComposeStatics.EMPTY) {
          bindPortCallback = new ActionFactory(this.bindPortState, (byte) 6);
          composer.updateRememberedValue(bindPortCallback);
        }
        Function1 callback = (Function1)bindPortCallback;
        ResultHolder2.textField(bindPortText, callback, fillWidth, false, false, null, Objects2.rememberLambda(894123209, new ReconnectDetails(forwardTypeState, (byte) 12), composer), null, null, bindPortInvalid, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8216504);
        // The destination address and port fields appear only for non-dynamic forwards. The
        // dynamic branch opens a group with a different key and shows a note that a SOCKS5 proxy
        // has no destination.
        if ((ProxyType)forwardTypeState.getValue() != ProxyType.DYNAMIC) {
          composer.startGroup(1512764677);
          MutableValue destinationAddressStateValue = this.destinationAddressState;
          String destinationAddress = (String)destinationAddressStateValue.getValue();
          UiModifier destinationAddressModifier = ModifierFactory.withTag(fillWidth, "forward_destination_address");
          boolean destinationAddressChanged = composer.changed(this.destinationAddressState);
          Object destinationAddressCallback = composer.rememberedValue();
          if (destinationAddressChanged || destinationAddressCallback == ComposeStatics.EMPTY) {
            destinationAddressCallback = new ActionFactory(this.destinationAddressState, (byte) 7);
            composer.updateRememberedValue(destinationAddressCallback);
          }
          Function1 callback4 = (Function1)destinationAddressCallback;
          ResultHolder2.textField(destinationAddress, callback4, destinationAddressModifier, false, false, null, Objects2.rememberLambda(-324043795, new ReconnectDetails(forwardTypeState, (byte) 13), composer), null, Objects2.rememberLambda(-507701382, new ReconnectDetails(forwardTypeState, (byte) 14), composer), false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12583296, 8253368);
          String destinationPortText = (String)destinationPortState.getValue();
          InputOptions keyboardOptions1 = new InputOptions(3, 123);
          boolean destinationPortInvalid;
          // This uses the same rule as the bind port: empty text is never flagged, and non-empty
          // text is valid only when destinationPort is non-null and between 1 and 65535.
          if (((String)destinationPortState.getValue()).length() > 0) {
            NumberRange range = new NumberRange(1, 65535, 1);
            destinationPortInvalid = !(destinationPort != null && range.contains(destinationPort));
          } else {
            destinationPortInvalid = false;
          }
          boolean destinationPortChanged = composer.changed(destinationPortState);
          Object destinationPortCallback = composer.rememberedValue();
          if (destinationPortChanged || destinationPortCallback == ComposeStatics.EMPTY) {
            // The byte tag chooses which update the ActionFactory callback performs; each state
            // gets its own tag here (4, 5, 6, 7, 2, 3).
            destinationPortCallback = new ActionFactory(destinationPortState, (byte) 2);
            composer.updateRememberedValue(destinationPortCallback);
          }
          ResultHolder2.textField(destinationPortText, (Function1)destinationPortCallback, fillWidth, false, false, null, ComposeUtils.PORT_LABEL, null, null, destinationPortInvalid, null, keyboardOptions1, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8216504);
          composer.endGroup(false);
        } else {
          composer.startGroup(1514041629);
          TextLabel.text(StringResources.getString(R.string.ui_a_socks5_proxy_does_not_need_a_destination_host_or_port, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors)composer.consume(themeKey)).bodyStyle, composer, 0, 0, 131070);
          composer.endGroup(false);
        }
        TextOptions textOptions = NodeKeys.CENTER;
        // A row node holds the switch and its label and follows the same create-or-reuse sequence
        // as the column node above.
        ButtonState rowState = ButtonFactory.rowPolicy(DefaultColors.ROW_DEFAULT, textOptions, composer, 48);
        int hashCode2 = Long.hashCode(composer.keyHash);
        SaveableState saveableState2 = composer.currentLocals();
        UiModifier modifier2 = EdPointUtils.materialize(composer, themeTokens);
        composer.startNode();
        if (composer.inserting) {
          composer.createNode(IconSet.NODE_FACTORY);
        } else {
          composer.reuseNode();
        }
        ComposerSetter.set(privatePublic, composer, rowState);
        ComposerSetter.set(privateCert, composer, saveableState2);
        KeyHashes.setKeyHash(hashCode2, composer, privateKey, composer);
        ComposerSetter.set(privateSignature, composer, modifier2);
        boolean startOnConnection = (Boolean)startOnConnectionState.getValue();
        boolean startOnConnectionChanged = composer.changed(startOnConnectionState);
        Object startOnConnectionCallback = composer.rememberedValue();
        if (startOnConnectionChanged || startOnConnectionCallback == ComposeStatics.EMPTY) {
          startOnConnectionCallback = new ActionFactory(startOnConnectionState, (byte) 3);
          composer.updateRememberedValue(startOnConnectionCallback);
        }
        // The switch shows the current startOnConnectionState value and writes changes back
        // through the remembered callback.
        ComposeUtils.ToggleSwitchRow(startOnConnection, (Function1)startOnConnectionCallback, null, false, null, composer, 0, 60);
        TextLabel.text(StringResources.getString(R.string.ui_start_on_connection, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        // The first endGroup(true) closes the row node and the second closes the scrollable column
        // opened at the start; removing either would unbalance the composer's groups.
        composer.endGroup(true);
        composer.endGroup(true);
        return Unit.INSTANCE;
      }
      default: {
        // The default branch serves stage 1, so these casts undo the field reuse of the editor
        // constructor.
        DraftRequest draft = (DraftRequest)this.hostEntry;
        DraftRevision revision = (DraftRevision)this.hostEntries;
        ClickAction onAcceptRevision = (ClickAction)this.destinationPortState;
        ClickAction onRejectRevision = (ClickAction)this.forwardTypeState;
        ClickAction onInfoAction = (ClickAction)this.startOnConnectionState;
        Function1 onTextChange = (Function1)this.bindPort;
        ClickAction onSave = (ClickAction)this.destinationPort;
        ClickAction onClose = (ClickAction)this.forwardTypes;
        UiComposer composer = (UiComposer)composerObject;
        int value = (Integer) changedFlags;
        if (!composer.shouldCompose(value & 1, (value & 3) != 2)) {
          composer.skipGroup();
          return Unit.INSTANCE;
        }
        // The editor fills the available size, is padded by the two FormWidgets paddings chained
        // in order and then by 12 more units, and uses the default column arrangement.
        UiModifier modifier = ModifierUtils.padding(FormWidgets.chain(FormWidgets.chain(ModifierDefaults.FILL_SIZE, FormWidgets.OUTER_PADDING), FormWidgets.INNER_PADDING), 12.0F);
        ColumnPolicy columnPolicy = StateHolders.columnPolicy(DefaultColors.COLUMN_DEFAULT, NodeKeys.TOP, composer, 0);
        int hashCode = Long.hashCode(composer.keyHash);
        SaveableState saveableState = composer.currentLocals();
        UiModifier modifier1 = EdPointUtils.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
          composer.createNode(IconSet.NODE_FACTORY);
        } else {
          composer.reuseNode();
        }
        ComposerSetter.set(NodeKeys.PRIVATE_PUBLIC, composer, columnPolicy);
        ComposerSetter.set(NodeKeys.PRIVATE_CERT, composer, saveableState);
        // Unlike stage 0, the key hash is set as a plain value and then applied by a separate
        // call, and this must happen before the modifier is set.
        ComposerSetter.set(NodeKeys.PRIVATE_KEY, composer, hashCode);
        ComposerSetter.applyKeyHash(composer);
        ComposerSetter.set(NodeKeys.PRIVATE_SIGNATURE, composer, modifier1);
        EditorFile file = draft.file;
        boolean disconnected = draft.disconnected;
        boolean busy = draft.busy;
        String title = file.path;
        ThemeKey themeKey = ThemeLocal.CURRENT;
        // The title is the file path, passed 2 where stage 0 texts pass 0, together with a
        // different flag word.
        TextLabel.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, ((ThemeColors)composer.consume(themeKey)).titleStyle, composer, 0, 24576, 114686);
        // The action row receives the draft, the save and close actions, and two states reused
        // from the stage 0 fields.
        ResultUtils.flowRow(null, new BorderSpec(8.0F, new Preconditions2((byte) 1)), null, null, 0, 0, Objects2.rememberLambda(-237530783, new EditorContent(draft, onSave, this.bindPortState, this.destinationAddressState, onClose, (byte) 3), composer), composer, 1572912, 61);
        // Every optional message opens a group with its own key in both branches and closes it
        // afterwards, so the group count stays the same whether or not the message is shown.
        if (busy) {
          composer.startGroup(737607734);
          ProgressIndicators.linear(ModifierDefaults.FILL_WIDTH, 0L, 0L, 0, 0.0F, composer, 6);
        } else {
          composer.startGroup(1391049404);
        }
        composer.endGroup(false);
        if (revision != null) {
          composer.startGroup(737610447);
          // A pending revision is shown with accept and reject actions, and the busy flag is
          // passed along with it.
          HostEditorKt.prompt(revision, draft.busy, onAcceptRevision, onRejectRevision, composer, 0);
        } else {
          composer.startGroup(1391157532);
        }
        composer.endGroup(false);
        if (disconnected) {
          composer.startGroup(737613944);
          TextLabel.text(StringResources.getString(R.string.editor_disconnected, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
          composer.startGroup(1391243836);
        }
        composer.endGroup(false);
        // The size warning shows when tooLarge is set or the size exceeds 131072. For example, a
        // size of 131073 shows it, while exactly 131072 does not unless tooLarge is set.
        if (draft.tooLarge || draft.size > 131072) {
          composer.startGroup(1391333891);
          TextLabel.text(StringResources.getString(R.string.editor_size_limit, composer), null, ((ColorScheme2)composer.consume(ColorSchemeFactory.CURRENT)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
          composer.endGroup(false);
        } else {
          composer.startGroup(1391450172);
          composer.endGroup(false);
        }
        HostEditorKt.editorInfo(draft, onInfoAction, composer, 0);
        if (draft.conflict) {
          composer.startGroup(1391545776);
          TextLabel.text(StringResources.getString(R.string.editor_conflict, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
          // The conflict action is enabled only while the draft is neither busy nor disconnected.
          boolean conflictEnabled = !busy && !disconnected;
          boolean hostChanged = composer.changed(this.hostState);
          Object object = composer.rememberedValue();
          if (hostChanged || object == ComposeStatics.EMPTY) {
            // StateUpdater tag 4 over hostState is the conflict button's action; in this stage
            // hostState is the fifth-from-last constructor argument, not a host selection.
            object = new StateUpdater(this.hostState, (byte) 4);
            composer.updateRememberedValue(object);
          }
          ModifierUtils.textButton((ClickAction)object, null, conflictEnabled, null, null, null, AuthenticationScreen.CONFLICT_ACTION, composer, 805306368, 506);
          composer.endGroup(false);
        } else {
          composer.startGroup(1391772572);
          composer.endGroup(false);
        }
        if (draft.noAtomic) {
          composer.startGroup(1391822916);
          TextLabel.text(StringResources.getString(R.string.editor_no_atomic, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
          // The no-atomic action is enabled by draft.canWrite() rather than by the busy and
          // disconnected flags.
          boolean canWrite = draft.canWrite();
          boolean bindAddressChanged = composer.changed(this.bindAddressState);
          Object object2 = composer.rememberedValue();
          if (bindAddressChanged || object2 == ComposeStatics.EMPTY) {
            object2 = new StateUpdater(this.bindAddressState, (byte) 5);
            composer.updateRememberedValue(object2);
          }
          ModifierUtils.textButton((ClickAction)object2, null, canWrite, null, null, null, AuthenticationScreen.NO_ATOMIC_ACTION, composer, 805306368, 506);
          composer.endGroup(false);
        } else {
          composer.startGroup(1392030492);
          composer.endGroup(false);
        }
        if (draft.metadataFailure) {
          composer.startGroup(737642245);
          TextLabel.text(StringResources.getString(R.string.editor_metadata_failure, composer), null, ((ColorScheme2)composer.consume(ColorSchemeFactory.CURRENT)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
          composer.startGroup(1392164412);
        }
        composer.endGroup(false);
        if (draft.invalidName) {
          composer.startGroup(737646429);
          TextLabel.text(StringResources.getString(R.string.fm_invalid_name, composer), null, ((ColorScheme2)composer.consume(ColorSchemeFactory.CURRENT)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
          composer.startGroup(1392286428);
        }
        composer.endGroup(false);
        if (draft.failed) {
          composer.startGroup(737650204);
          TextLabel.text(StringResources.getString(R.string.editor_failure, composer), null, ((ColorScheme2)composer.consume(ColorSchemeFactory.CURRENT)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
          composer.startGroup(1392402492);
        }
        composer.endGroup(false);
        String text = draft.text;
        // The text is read-only while busy or while a revision is pending; for example, with busy
        // false and a revision present, editing is blocked.
        boolean readOnly = busy || revision != null;
        // The text field fills the width and takes weight 1 of the column's remaining height,
        // using the body style with the content font.
        ResultHolder2.textField(text, onTextChange, ModifierDefaults.FILL_WIDTH.then(new WeightSpec(1.0F, true)), false, readOnly, TextLook.copy(((ThemeColors)composer.consume(themeKey)).bodyStyle, 0L, 0L, null, TextDefaults.CONTENT_FONT, 0L, 0L, null, 16777183), null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 0, 0, 8388552);
        // Closes the editor column node started above.
        composer.endGroup(true);
        return Unit.INSTANCE;
      }
    }
  }
}
