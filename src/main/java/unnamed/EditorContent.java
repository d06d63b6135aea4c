/*
 * Bundles five captured arguments and a branch byte into one three-argument function, and invoke
 * casts those arguments to whatever the selected branch needs. Branch 0 forwards a submitted
 * dialog text to a VaultActions handler and then resets three dialog states. Branches 1 to 3
 * compose host-editor content: snippet and workspace dropdowns, one navigation row per editor
 * section with a computed summary, and three buttons driven by a RequestLatch. Any other byte
 * composes a titled settings section. The composing branches do nothing but call W when the
 * composer's T check fails, and rebuild remembered callbacks only when a change check fires or the
 * stored slot is the EmptyMarker.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The branch is fixed at construction, and the caller must pass arguments whose runtime types
 * match the casts in that branch. A mismatch only shows up as a ClassCastException once invoke
 * runs, not when the object is built.
 */
public final class EditorContent implements Function3 {
    public final Object arg4;
    /**
     * Values 0 to 3 select the matching case in invoke. Every other byte, negative ones included,
     * falls through to the default settings-section branch.
     */
    public final byte branch;
    public final Object arg1;
    public final Object arg0;
    public final Object arg2;
    public final Object arg3;

    public EditorContent(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, byte branch) {
        this.branch = branch;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte branch = this.branch;
        // The remembered-callback checks below compare the object read back through the composer's
        // Q against this EmptyMarker.
        EmptyMarker statics = ComposeStatics.INSTANCE;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (branch) {
            // Composes one settings section. It is a column whose children are spaced by 8.0F,
            // holding a header whose title comes from the EditorState ordinal and a card built
            // from the captured list, screen state, callback and model.
            default: {
                EditorState section = (EditorState) arg0;
                List items = (List) arg1;
                ScreenState screenState = (ScreenState) arg2;
                Function1 callback = (Function1) arg3;
                BaseModel model = (BaseModel) arg4;
                ColumnContentScope scope = (ColumnContentScope) p0;
                r51 composer = (r51) p1;
                int flags = (Integer) p2;
                // getClass only forces a NullPointerException when the scope is null; the scope is
                // not used otherwise.
                scope.getClass();
                // When T returns false, the whole body is skipped and only W runs. Its second
                // argument is true unless the flag bits masked with 0x11 equal exactly 16.
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    ColumnPolicy measurePolicy = ColumnLayouts.measurePolicy(
                            new SpacedArrangement(8.0F, new AlignmentResolver((byte) 1)), NodeProperties.start, composer, 6);
                    // Long.hashCode folds the 64-bit T value into an int by XOR-ing its high and
                    // low halves, and the result is set below as the node's key hash.
                    int keyHash = Long.hashCode(composer.T);
                    LocalValues locals = composer.l();
                    ThemeTokens base = ThemeTokens.INSTANCE;
                    s62 modifier = ModifierMaterializer.materialize(composer, base);
                    composer.f0();
                    // Exactly one of k(IconSet.factory) or o0 runs, chosen by the composer's S
                    // flag, before the node properties are set.
                    if (composer.S) {
                        composer.k(IconSet.factory);
                    } else {
                        composer.o0();
                    }
                    ComposerSetter.set(NodeProperties.setMeasurePolicy, composer, measurePolicy);
                    ComposerSetter.set(NodeProperties.setLocals, composer, locals);
                    Integer hash = keyHash;
                    ComposerSetter.set(NodeProperties.setKeyHash, composer, hash);
                    ComposerSetter.applyHash(composer);
                    ComposerSetter.set(NodeProperties.setModifier, composer, modifier);
                    // Ordinals 0, 1, 2 and 3 map to the personalization, connectivity, data and
                    // system titles. Any other ordinal calls kq1.b() and returns null early.
                    int ordinal = section.ordinal();
                    int titleRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    kq1.b();
                                    return null;
                                }
                                titleRes = R.string.settings_section_system;
                            } else {
                                titleRes = R.string.settings_section_data;
                            }
                        } else {
                            titleRes = R.string.settings_section_connectivity;
                        }
                    } else {
                        titleRes = R.string.settings_section_personalization;
                    }
                    HostEditorKt.sectionHeader(StringResources.getString(titleRes, composer),
                            ButtonHelpers.padding(base, 16.0F, 0.0F, 0.0F, 0.0F, 14), composer, 48, 0);
                    // Only the header depends on the section ordinal. The card gets the captured
                    // list, screen state, callback and model unchanged, through a
                    // SettingsSectionContent with id 4.
                    HostEditorKt.sectionCard(null, 0.0F,
                            nn.W(1973305756, new SettingsSectionContent(items, screenState, callback, model, (byte) 4), composer),
                            composer, 432, 1);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            // The captured EditorKind picks which VaultActions handler receives the submitted
            // text. Afterwards the dialog, Uri and entry states are all reset to null.
            case 0: {
                EditorKind kind = (EditorKind) arg0;
                VaultActions actions = (VaultActions) arg1;
                MutableValue uriState = (MutableValue) arg2;
                MutableValue entryState = (MutableValue) arg3;
                MutableValue dialogState = (MutableValue) arg4;
                String text = (String) p0;
                Boolean flag = (Boolean) p1;
                // getClass on each Boolean throws NullPointerException for a null flag, before any
                // handler runs or any state is cleared.
                flag.getClass();
                Boolean extraFlag = (Boolean) p2;
                extraFlag.getClass();
                // Kind ordinal 0 passes both flags to submitHandler, 1 needs a stored Uri, 2 and 3
                // pass the text and the first flag, and 4 needs a stored BackupHistoryEntry. Any
                // other ordinal returns null and leaves all three states untouched.
                int ordinal = kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    kq1.b();
                                    return null;
                                }
                                BackupHistoryEntry entry = (BackupHistoryEntry) entryState.getValue();
                                if (entry != null) {
                                    actions.entryHandler.invoke(entry, text);
                                }
                            } else {
                                actions.secondTextHandler.invoke(text, flag);
                            }
                        } else {
                            actions.textHandler.invoke(text, flag);
                        }
                    } else {
                        // With no Uri stored the handler is skipped, but the states are still
                        // cleared below, so the submission is dropped without notice. The entry
                        // case at ordinal 4 behaves the same way.
                        Uri uri = (Uri) uriState.getValue();
                        if (uri != null) {
                            actions.uriHandler.invoke(uri, text, flag);
                        }
                    }
                } else {
                    actions.submitHandler.invoke(text, flag, extraFlag);
                }
                // Clearing comes after dispatch, so the handlers still received the Uri and entry
                // values read above. Each kind that reaches this point clears all three states,
                // whether or not a handler ran.
                dialogState.setValue(null);
                uriState.setValue(null);
                entryState.setValue(null);
                return unit;
            }
            // Composes the snippet dropdown and the workspace dropdown of the host editor. It uses
            // the captured HostEditorState, the snippet list, the model and two strings that both
            // describeSnippet and the option labeller receive.
            case 1: {
                HostEditorState state = (HostEditorState) arg0;
                List snippets = (List) arg1;
                HostEditorModel model = (HostEditorModel) arg2;
                String primaryText = (String) arg3;
                String secondaryText = (String) arg4;
                Scope scope = (Scope) p0;
                r51 composer = (r51) p1;
                int flags = (Integer) p2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // The labels, summary and option list are recomputed on every pass through
                    // this branch; only the two selection callbacks go through the remembered
                    // slot.
                    String snippetLabel = StringResources.getString(R.string.ui_run_after_connection, composer);
                    String snippetId = state.snippetId;
                    TmuxSettings tmux = state.tmux;
                    String snippetSummary = HostEditorKt.describeSnippet(primaryText, snippets, secondaryText, snippetId);
                    String selectedId = state.snippetId;
                    // Options start with a single null entry, followed by each snippet id in list
                    // order. For example, snippets with ids a and b give the options [null, a, b].
                    List noneOption = ListUtils.singletonListOf(null);
                    ArrayList ids = new ArrayList<>(ListUtils.collectionSizeOrDefault(snippets, 10));
                    Iterator iterator = snippets.iterator();
                    while (iterator.hasNext()) {
                        ids.add(((SnippetEntry) iterator.next()).id);
                    }
                    ArrayList options = CollectionOps.plus(noneOption, ids);
                    SnippetCallback optionLabel = new SnippetCallback(primaryText, snippets, secondaryText, (byte) 1);
                    // Both change checks are always evaluated, because | does not short-circuit. A
                    // new HostEditorAction with id 11 is built and handed to l0 when either check
                    // reports true or Q returns the EmptyMarker; otherwise the object from Q is
                    // reused.
                    boolean changed = composer.f(model) | composer.h(state);
                    Object onSnippetSelected = composer.Q();
                    if (changed || onSnippetSelected == statics) {
                        onSnippetSelected = new HostEditorAction(model, state, (byte) 11);
                        composer.l0(onSnippetSelected);
                    }
                    // This dropdown passes true right after its test tag, while the workspace
                    // dropdown below passes false in the same position.
                    SettingRows.dropdownRow(snippetLabel, snippetSummary, selectedId, options, optionLabel,
                            (Function1) onSnippetSelected, "host_editor_snippet", true, false, false, null, composer,
                            14155776, 1792);
                    String workspaceLabel = StringResources.getString(R.string.host_policy_workspace, composer);
                    // The row shows tmuxModeLabel of the current mode. The options are
                    // TmuxMode.ALL, labelled by a ValueFormatter with id 27, and a selection goes
                    // to a HostEditorAction with id 12 that is remembered under the same rule as
                    // the snippet callback.
                    String modeLabel = Labels.tmuxModeLabel(tmux.mode, composer);
                    TmuxMode mode = tmux.mode;
                    ValueFormatter formatter = new ValueFormatter((byte) 27);
                    boolean changed2 = composer.f(model) | composer.h(state);
                    Object onModeSelected = composer.Q();
                    if (changed2 || onModeSelected == statics) {
                        onModeSelected = new HostEditorAction(model, state, (byte) 12);
                        composer.l0(onModeSelected);
                    }
                    Function1 modeCallback = (Function1) onModeSelected;
                    SettingRows.dropdownRow(workspaceLabel, modeLabel, mode, TmuxMode.ALL, formatter, modeCallback,
                            "host_editor_workspace", false, false, false, null, composer, 1572864, 1920);
                } else {
                    composer.W();
                }
                return unit;
            }
            // Composes one navigation row for each editor section except MAIN, in
            // EditorSection.ALL order. Each row gets a label, a one-line summary, an open callback
            // and a test tag.
            case 2: {
                EditorValidation validation = (EditorValidation) arg0;
                HostEditorState state = (HostEditorState) arg1;
                ConnectionProtocol protocol = state.protocol;
                Iterable snippets = (List) arg2;
                EditorNavigator navigator = (EditorNavigator) arg3;
                HostEditorModel model = (HostEditorModel) arg4;
                Scope scope = (Scope) p0;
                r51 composer = (r51) p1;
                int flags = (Integer) p2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // MAIN is filtered out first, so the index loop below only walks the remaining
                    // sections.
                    ArrayList sections = new ArrayList<>();
                    Iterator iterator = EditorSection.ALL.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if ((EditorSection) next != EditorSection.MAIN) {
                            sections.add(next);
                        }
                    }
                    int size = sections.size();
                    int index = 0;
                    while (index < size) {
                        Object item = sections.get(index);
                        index++;
                        EditorSection section = (EditorSection) item;
                        // A section with an entry in validation.issues shows the needs-attention
                        // text in place of its summary and passes true as the row's attention
                        // flag. Only sections without issues compute a summary.
                        boolean needsAttention = validation.issues.containsKey(section);
                        String summary;
                        if (needsAttention) {
                            summary = HashUtils.groupedString(composer, 57569718, R.string.host_editor_needs_attention,
                                    composer, false);
                        } else {
                            // In this block, each explicit c0 call that reaches the summary is
                            // matched by a p(false) on the same path.
                            composer.c0(57573017);
                            // Ordinal 0 gives an empty summary, 1 the protocol, connection mode
                            // and auth method, 2 the jump host status, 3 the tmux or snippet
                            // action, 4 the security state and 5 the override count. Any other
                            // ordinal throws.
                            int ordinal = section.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                if (ordinal != 5) {
                                                    throw HashUtils.groupedNoBranch(-362684915, composer, false);
                                                }
                                                composer.c0(1643170545);
                                                // The four policy override fields are counted by
                                                // non-null value. With first and third set and the
                                                // rest null, the count is 2 and the plural
                                                // override-count string is formatted with 2; a count
                                                // of 0 shows the inherit text instead.
                                                Object[] overrides = new Object[4];
                                                PolicyOverrides policy = state.policyOverrides;
                                                overrides[0] = policy.first;
                                                overrides[1] = policy.second;
                                                overrides[2] = policy.third;
                                                overrides[3] = policy.fourth;
                                                List overrideList = ListUtils.listOfAll(overrides);
                                                int count;
                                                if (overrideList.isEmpty()) {
                                                    count = 0;
                                                } else {
                                                    Iterator overrideIterator = overrideList.iterator();
                                                    count = 0;
                                                    while (overrideIterator.hasNext()) {
                                                        if (overrideIterator.next() != null && ++count < 0) {
                                                            ListUtils.throwCountOverflow();
                                                            throw null;
                                                        }
                                                    }
                                                }
                                                if (count == 0) {
                                                    summary = HashUtils.groupedString(composer, -408887525,
                                                            R.string.host_policy_inherit, composer, false);
                                                } else {
                                                    composer.c0(-408885903);
                                                    summary = StringResources.getQuantityString(
                                                            R.plurals.host_editor_override_count, count,
                                                            new Object[]{count}, composer);
                                                    composer.p(false);
                                                }
                                                composer.p(false);
                                            } else {
                                                composer.c0(-362654023);
                                                // The protocol reads as enabled only when it is SSH
                                                // and sshFeatureEnabled is set. Every other protocol
                                                // reads as disabled, whatever the flag holds.
                                                String protocolState = StringResources.getString(
                                                        protocol == ConnectionProtocol.SSH && state.sshFeatureEnabled
                                                                ? R.string.host_policy_enabled
                                                                : R.string.host_policy_disabled, composer);
                                                // A null override shows the inherited text, while
                                                // TRUE and FALSE map to the enabled and disabled
                                                // texts.
                                                Boolean override = state.securityOverride;
                                                int overrideRes;
                                                if (override == null) {
                                                    overrideRes = R.string.host_policy_inherited;
                                                } else if (override.equals(Boolean.TRUE)) {
                                                    overrideRes = R.string.host_policy_enabled;
                                                } else {
                                                    if (!override.equals(Boolean.FALSE)) {
                                                        kq1.b();
                                                        return null;
                                                    }
                                                    overrideRes = R.string.host_policy_disabled;
                                                }
                                                // The summary puts the protocol state first and the
                                                // override state second. For example, an SSH host
                                                // with the feature on and no override gives enabled
                                                // then inherited.
                                                summary = StringResources.getFormattedString(
                                                        R.string.host_editor_security_summary,
                                                        new Object[]{protocolState,
                                                                StringResources.getString(overrideRes, composer)},
                                                        composer);
                                                composer.p(false);
                                            }
                                        } else {
                                            composer.c0(-362667599);
                                            TmuxSettings tmux = state.tmux;
                                            String snippetId = state.snippetId;
                                            TmuxMode mode = tmux.mode;
                                            // A tmux mode other than DISABLED takes precedence
                                            // over any snippet. The summary is tmux, the mode
                                            // label and a session name joined by middle dots,
                                            // using attachSessionName in ATTACH mode and
                                            // sessionName otherwise.
                                            if (mode != TmuxMode.DISABLED) {
                                                composer.c0(-362665981);
                                                summary = "tmux \u00b7 " + Labels.tmuxModeLabel(mode, composer) + " \u00b7 "
                                                        + (mode == TmuxMode.ATTACH ? tmux.attachSessionName : tmux.sessionName);
                                                composer.p(false);
                                            } else if (snippetId != null) {
                                                // With tmux disabled and a snippet id set, the loop
                                                // stops at the first snippet whose id passes the
                                                // nn.k check against snippetId, and that snippet's
                                                // title becomes the summary. No match, or a null
                                                // title, shows the needs-attention text.
                                                composer.c0(1642414889);
                                                Iterator snippetIterator = snippets.iterator();
                                                Object found;
                                                do {
                                                    if (!snippetIterator.hasNext()) {
                                                        found = null;
                                                        break;
                                                    }
                                                    found = snippetIterator.next();
                                                } while (!nn.k(((SnippetEntry) found).id, snippetId));
                                                SnippetEntry entry = (SnippetEntry) found;
                                                if (entry != null) {
                                                    summary = entry.title;
                                                } else {
                                                    summary = null;
                                                }
                                                if (summary == null) {
                                                    summary = HashUtils.groupedString(composer, -362658980,
                                                            R.string.host_editor_needs_attention, composer, false);
                                                } else {
                                                    composer.c0(-362660871);
                                                    composer.p(false);
                                                }
                                                composer.p(false);
                                            } else {
                                                // With tmux disabled and no snippet id, the summary
                                                // is the do-not-run text.
                                                summary = HashUtils.groupedString(composer, -362656786,
                                                        R.string.ui_do_not_run, composer, false);
                                            }
                                            composer.p(false);
                                        }
                                    } else {
                                        composer.c0(-362678067);
                                        List jumpHosts = state.jumpHosts;
                                        int groupKey;
                                        int messageRes;
                                        // MOSH reports jump hosts as unavailable even when some
                                        // are configured. Other protocols show a plural count, for
                                        // example 2 jump hosts format the plural with 2, or the
                                        // not-configured text when the list is empty.
                                        if (protocol == ConnectionProtocol.MOSH) {
                                            groupKey = -362676579;
                                            messageRes = R.string.host_editor_mosh_unavailable;
                                            summary = HashUtils.groupedString(composer, groupKey, messageRes, composer, false);
                                        } else if (!jumpHosts.isEmpty()) {
                                            composer.c0(-362671718);
                                            summary = StringResources.getQuantityString(R.plurals.host_editor_jump_count,
                                                    jumpHosts.size(), new Object[]{jumpHosts.size()}, composer);
                                            composer.p(false);
                                        } else {
                                            groupKey = -362673925;
                                            messageRes = R.string.host_editor_not_configured;
                                            summary = HashUtils.groupedString(composer, groupKey, messageRes, composer, false);
                                        }
                                        composer.p(false);
                                    }
                                } else {
                                    composer.c0(-362684000);
                                    ConnectionMode mode = state.connectionMode;
                                    String protocolName = protocol.displayName;
                                    String modeLabel = ListUtils.connectionModeLabel(mode, composer);
                                    String authLabel;
                                    // In TAILNET mode the auth label is always that of
                                    // TAILSCALE_SSH, and state.authMethod is ignored. The summary
                                    // joins the protocol display name, the mode label and the auth
                                    // label with middle dots.
                                    if (mode == ConnectionMode.TAILNET) {
                                        composer.c0(-362680465);
                                        authLabel = ListUtils.authMethodLabel(AuthMethod.TAILSCALE_SSH, composer);
                                    } else {
                                        composer.c0(-362679569);
                                        authLabel = ListUtils.authMethodLabel(state.authMethod, composer);
                                    }
                                    composer.p(false);
                                    summary = Strings.concat(protocolName, " \u00b7 ", modeLabel, " \u00b7 ", authLabel);
                                    composer.p(false);
                                }
                            } else {
                                composer.c0(1641657526);
                                composer.p(false);
                                summary = "";
                            }
                            composer.p(false);
                        }
                        String sectionLabel = Labels.sectionLabel(section, composer);
                        // The section ordinal takes part in the change check alongside the
                        // navigator and model. The SectionOpener built when a check fires carries
                        // this section, with id 12.
                        boolean changed = composer.h(navigator) | composer.f(model) | composer.d(section.ordinal());
                        Object onOpen = composer.Q();
                        if (changed || onOpen == statics) {
                            onOpen = new SectionOpener(navigator, model, section, (byte) 12);
                            composer.l0(onOpen);
                        }
                        // The remembered object is cast to KnownTaskRequestQueue, so whatever sits
                        // in that slot has to be one, or the cast throws.
                        KnownTaskRequestQueue openAction = (KnownTaskRequestQueue) onOpen;
                        // The test tag is a fixed prefix plus the enum constant name; for a
                        // constant named X it is host_editor_open_X.
                        String tag = "host_editor_open_" + section.name();
                        SettingRows.navigationRow(sectionLabel, summary, openAction,
                                Tags.testTag(ThemeTokens.INSTANCE, tag), needsAttention, null, false, null, composer, 0, 224);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            // Composes three buttons tied to a RequestLatch. The first runs firstAction directly
            // and the second runs a StateAction with id 7 over pendingState; both are enabled only
            // while the latch reports ready. The third runs a LatchAction with id 1 over the
            // latch, finishAction and resultState, and is enabled whenever the latch is not in
            // progress.
            case 3: {
                RequestLatch latch = (RequestLatch) arg0;
                KnownTaskRequestQueue firstAction = (KnownTaskRequestQueue) arg1;
                MutableValue pendingState = (MutableValue) arg2;
                MutableValue resultState = (MutableValue) arg3;
                KnownTaskRequestQueue finishAction = (KnownTaskRequestQueue) arg4;
                mz0 scope = (mz0) p0;
                r51 composer = (r51) p1;
                int flags = (Integer) p2;
                scope.getClass();
                // defaultFlag is false, so this is the same T test as in the other composing
                // branches.
                if (composer.T(flags & 1, (flags & 0x11) != 16 ? true : defaultFlag)) {
                    ButtonHelpers.actionButton(firstAction, null, latch.isReady(), null, null, null,
                            ButtonContents.firstLabel, composer, 805306368, 506);
                    boolean ready = latch.isReady();
                    boolean changed = composer.f(pendingState);
                    Object onSecond = composer.Q();
                    if (changed || onSecond == statics) {
                        onSecond = new StateAction(pendingState, (byte) 7);
                        composer.l0(onSecond);
                    }
                    ButtonHelpers.actionButton((KnownTaskRequestQueue) onSecond, null, ready, null, null, null,
                            ButtonContents.secondLabel, composer, 805306368, 506);
                    boolean enabled = !latch.inProgress;
                    // The finish callback is rebuilt when the change check for the latch,
                    // resultState or finishAction fires, or when the slot is empty.
                    boolean changed2 = composer.h(latch) | composer.f(resultState) | composer.f(finishAction);
                    Object onFinish = composer.Q();
                    if (changed2 || onFinish == statics) {
                        onFinish = new LatchAction(latch, finishAction, resultState, (byte) 1);
                        composer.l0(onFinish);
                    }
                    ButtonHelpers.actionButton((KnownTaskRequestQueue) onFinish, null, enabled, null, null, null,
                            ButtonContents.thirdLabel, composer, 805306368, 506);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
