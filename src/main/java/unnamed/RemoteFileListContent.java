/*
 * Draws the toolbar of a remote file browser inside a layout scope that reports its width. It
 * shows a navigate-up button, the state's title taking the remaining width, as many FileSection
 * buttons as fit, and an overflow menu holding the other sections. Two remembered boolean states,
 * keyed on the session id and the visible count, track whether the upload menu and the overflow
 * menu are open; both are shared with the click callbacks and the overflow body. Every node is
 * emitted the same way: build the policy, key hash, locals and modifier; start the node; create or
 * reuse it; apply the four setters; emit the children; end the group.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class RemoteFileListContent implements Function3 {
   public final RemoteBrowserState state;
   public final Function0 onNavigateUp;
   public final Function0 onRefresh;
   public final Function0 onOpenFile;
   public final Function0 onDismiss;
   public final Function0 onSelect;
   public final Function0 onDelete;
   public final boolean showHidden;
   public final Callback1 onAction;

   public RemoteFileListContent(RemoteBrowserState state, Function0 onNavigateUp, Function0 onRefresh, Function0 onOpenFile, Function0 onDismiss, Function0 onSelect, Function0 onDelete, boolean showHidden, Callback1 onAction) {
      this.state = state;
      this.onNavigateUp = onNavigateUp;
      this.onRefresh = onRefresh;
      this.onOpenFile = onOpenFile;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
      this.onDelete = onDelete;
      this.showHidden = showHidden;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      NodeSetter setModifier = Defaults.setModifier;
      NodeSetter setKeyHash = Defaults.setKeyHash;
      NodeSetter setLocals = Defaults.setLocals;
      NodeSetter setPolicy = Defaults.setPolicy;
      RemoteBrowserState state = this.state;
      String key = state.sessionId;
      ConstraintScope scope = (ConstraintScope)scopeArg;
      UiComposer composer = (UiComposer)composerArg;
      int flags = (Integer)flagsArg;
      ContentAlignment topStart = Defaults.topStart;
      // When bits 1 and 2 (mask 6) are both clear, the scope's change status is not yet known. It
      // is then recorded as 4 if the scope changed and 2 if it did not.
      if ((flags & 6) == 0) {
         flags |= composer.changed(scope) ? 4 : 2;
      }

      // The body is skipped, and the previous output kept by skipToEnd, only when the composer
      // reports no need to run. That test gets bit 0 and a check that the masked flags are not
      // exactly 18.
      if (composer.shouldRun(flags & 1, (flags & 19) != 18)) {
         // Sections that fit beside the title go in the toolbar, the rest into the overflow menu
         int fitting = (int)((scope.width() - 192.0F) / 48.0F);
         EntryList sections = FileSection.entries;
         // The count is clamped to [0, number of sections]. For example, a width of 400 gives (400
         // - 192) / 48 = 4.33, truncated to 4, while a width of 100 gives -1.9, truncated to -1
         // and then clamped to 0.
         int visibleCount = ByteUtil.clamp(fitting, 0, sections.size());
         // visible holds the first visibleCount sections in entries order and overflow holds the
         // rest, so each section appears in exactly one place.
         Iterable visible = ListUtils.take(sections, visibleCount);
         List overflow = ListUtils.drop(visibleCount, sections);
         // The non-short-circuit | makes both change checks run on every pass.
         boolean overflowKeyChanged = composer.changed(key) | composer.changedInt(visibleCount);
         Object overflowValue = composer.remembered();
         Sentinel empty = ComposeStatics.empty;
         // A new session id or a different visible count replaces the state with a fresh false, so
         // the overflow menu closes.
         if (overflowKeyChanged || overflowValue == empty) {
            overflowValue = ByteUtil.stateOf(Boolean.FALSE);
            composer.remember(overflowValue);
         }

         LazyValue overflowExpanded = (LazyValue)overflowValue;
         // This uses the same keys as the overflow state, so the upload menu also closes when the
         // session or the visible count changes.
         boolean uploadKeyChanged = composer.changed(key) | composer.changedInt(visibleCount);
         Object uploadValue = composer.remembered();
         if (uploadKeyChanged || uploadValue == empty) {
            uploadValue = ByteUtil.stateOf(Boolean.FALSE);
            composer.remember(uploadValue);
         }

         LazyValue uploadExpanded = (LazyValue)uploadValue;
         FillModifier fullWidth = ModifierDefaults.fullWidth;
         TextOptions centerVertical = Defaults.centerVertical;
         ButtonState rowPolicy = ButtonFactory.rowPolicy(DefaultColors.startArrangement, centerVertical, composer, 48);
         int rowKeyHash = Long.hashCode(composer.keyHash);
         SaveableState rowLocals = composer.currentLocals();
         UiModifier rowModifier = EdPointUtils.materialize(composer, fullWidth);
         composer.startNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = IconSet.nodeFactory;
         // On first composition a new node is created through nodeFactory; on later passes the
         // existing node is reused.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.reuseNode();
         }

         // Setters are applied in the order policy, locals, key hash, modifier, and every node
         // below repeats that order.
         ComposerSetter.set(setPolicy, composer, rowPolicy);
         ComposerSetter.set(setLocals, composer, rowLocals);
         Checks.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
         ComposerSetter.set(setModifier, composer, rowModifier);
         NoOpMagnifier base = NoOpMagnifier.instance;
         UiModifier navigationSize = ModifierDefaults.sized(base, 48.0F);
         ContentLambda navigationIcon = PemUtils.navigationIcon;
         CoroutineScope2.iconButton(this.onNavigateUp, navigationSize, false, null, null, navigationIcon, composer, 1572912, 60);
         // The title gets a weight of 1 with fill enabled, so it takes whatever width the fixed
         // 48-dp buttons leave. It is tagged "remote-browser-title" and uses the theme's text
         // style.
         TextLabel.text(state.title, PemUtils.tagged(new WeightModifier(1.0F, true), "remote-browser-title"), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ThemeColors)composer.consume(ThemeLocal.local)).textStyle, composer, 0, 24960, 110588);
         // A fixed-key group wraps the loop, so the varying number of section buttons stays inside
         // one group.
         composer.startGroup(-1056461534);
         Iterator iterator = visible.iterator();

         while(iterator.hasNext()) {
            FileSection section = (FileSection)iterator.next();
            LayoutPolicy boxPolicy = BoxPolicies.of(topStart, false);
            int boxKeyHash = Long.hashCode(composer.keyHash);
            SaveableState boxLocals = composer.currentLocals();
            // Each section gets its own box node, closed by the endGroup(true) at the bottom of
            // the loop body.
            UiModifier boxModifier = EdPointUtils.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.reuseNode();
            }

            ComposerSetter.set(setPolicy, composer, boxPolicy);
            ComposerSetter.set(setLocals, composer, boxLocals);
            Checks.applyKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposerSetter.set(setModifier, composer, boxModifier);
            boolean enabled = AuthenticationScreen.isEnabled(state, section);
            UiModifier buttonSize = ModifierDefaults.sized(base, 48.0F);
            // The click handler is rebuilt when either callback, the upload state or the section's
            // ordinal changes.
            boolean actionKeyChanged = composer.changed(this.onRefresh) | composer.changed(uploadExpanded) | composer.changed(this.onOpenFile) | composer.changedInt(section.ordinal());
            Object action = composer.remembered();
            if (actionKeyChanged || action == empty) {
               action = new ActionDispatcher2(section, this.onRefresh, this.onOpenFile, uploadExpanded, (byte)12);
               composer.remember(action);
            }

            CoroutineScope2.iconButton((Function0)action, buttonSize, enabled, null, null, Strings.composableLambda(1589945739, new FileItemRow(section, (byte)2), composer), composer, 1572912, 56);
            // Only the UPLOAD section gets a dropdown, opened through uploadExpanded. Other
            // sections get an empty group with a different key, so the two cases keep distinct
            // group structures.
            if (section == FileSection.UPLOAD) {
               composer.startGroup(2086168424);
               boolean uploadOpen = (Boolean)uploadExpanded.getValue();
               boolean dismissKeyChanged = composer.changed(uploadExpanded);
               Object dismiss = composer.remembered();
               if (dismissKeyChanged || dismiss == empty) {
                  dismiss = new ClickCallback(uploadExpanded, (byte)16);
                  composer.remember(dismiss);
               }

               SwitchControl.menu(uploadOpen, (Function0)dismiss, null, null, null, null, 0L, 0.0F, Strings.composableLambda(185508265, new UploadContent(uploadExpanded, this.onDismiss, this.onSelect), composer), composer, 0, 2044);
               composer.endGroup(false);
            } else {
               composer.startGroup(2086553785);
               composer.endGroup(false);
            }

            composer.endGroup(true);
         }

         // This closes the fixed-key group that wraps the section loop.
         composer.endGroup(false);
         LayoutPolicy menuPolicy = BoxPolicies.of(topStart, false);
         int menuKeyHash = Long.hashCode(composer.keyHash);
         SaveableState menuLocals = composer.currentLocals();
         UiModifier menuModifier = EdPointUtils.materialize(composer, base);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.reuseNode();
         }

         ComposerSetter.set(setPolicy, composer, menuPolicy);
         ComposerSetter.set(setLocals, composer, menuLocals);
         Checks.applyKeyHash(menuKeyHash, composer, setKeyHash, composer);
         ComposerSetter.set(setModifier, composer, menuModifier);
         // The overflow button is disabled while state.busy is true.
         boolean menuEnabled = !state.busy;
         UiModifier menuSize = ModifierDefaults.sized(base, 48.0F);
         boolean openKeyChanged = composer.changed(overflowExpanded);
         Object open = composer.remembered();
         if (openKeyChanged || open == empty) {
            open = new ClickCallback(overflowExpanded, (byte)17);
            composer.remember(open);
         }

         CoroutineScope2.iconButton((Function0)open, menuSize, menuEnabled, null, null, PemUtils.overflowIcon, composer, 1572912, 56);
         boolean overflowOpen = (Boolean)overflowExpanded.getValue();
         boolean closeKeyChanged = composer.changed(overflowExpanded);
         Object close = composer.remembered();
         // Separate callbacks (modes 17 and 18) are remembered for the button click and the menu's
         // dismiss request, each keyed only on overflowExpanded.
         if (closeKeyChanged || close == empty) {
            close = new ClickCallback(overflowExpanded, (byte)18);
            composer.remember(close);
         }

         // The menu body receives the overflow sections together with every callback and both
         // expanded states, so sections that do not fit in the toolbar can still be reached here.
         SwitchControl.menu(overflowOpen, (Function0)close, null, null, null, null, 0L, 0.0F, Strings.composableLambda(1696672325, new FileListBody(overflow, overflowExpanded, this.onDelete, this.showHidden, this.onAction, this.onDismiss, this.onSelect, this.onRefresh, uploadExpanded, this.onOpenFile, state), composer), composer, 0, 2044);
         // The first endGroup closes the overflow box and the second closes the row.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToEnd();
      }

      return Unit.INSTANCE;
   }
}
