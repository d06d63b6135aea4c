/*
 * Bundles several two-argument callbacks into one class: kind picks the branch in invoke, and
 * target, extra and flag hold that branch's inputs. Every branch casts the first argument to r51,
 * and the second is either an int of change bits or a number that is read and dropped. Kinds 0, 1
 * and 6 run only when composer.T returns true, then reuse the value from composer.Q unless it is
 * ComposerConstants.EMPTY or an f or g check is true, and draw a text field or button. The other
 * kinds pass straight to a rendering helper with a fixed ChangedFlags.update value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * kind decides which casts invoke applies to target and extra, so a constructor that takes
     * kind from its caller must be given objects of the matching types.
     */
    public final byte kind;
    public final boolean flag;
    public final Object target;
    public final Object extra;

    /**
     * Always builds kind 0: text becomes the field's value and onCommandChange the state its
     * change callback is built over.
     */
    public ComposeLambda2(boolean flag, String text, MutableValue onCommandChange) {
        this.kind = 0;
        this.flag = flag;
        this.target = text;
        this.extra = onCommandChange;
    }

    /**
     * The int argument is not stored; only the caller's kind ties target and extra to a branch.
     */
    public ComposeLambda2(Object target, boolean flag, Object extra, int ignored, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    public ComposeLambda2(Object target, boolean flag, MutableValue extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Builds kind 8, which has no case of its own, so invoke runs the default branch and hands
     * locals and content to LocalsProvider.provide.
     */
    public ComposeLambda2(boolean flag, LocalValues locals, ContentBlock content, int ignored) {
        this.kind = 8;
        this.flag = flag;
        this.target = locals;
        this.extra = content;
    }

    /**
     * Builds kind 4; any nonzero flag becomes true, and the third int is discarded.
     */
    public ComposeLambda2(s62 modifier, o60 colors, int ignored, int flag) {
        this.kind = 4;
        this.target = modifier;
        this.extra = colors;
        this.flag = flag != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String command = (String) this.target;
                MutableValue commandText = (MutableValue) this.extra;
                r51 composer = (r51) obj;
                int changed = (Integer) obj2;
                // composer.T gets changed & 1 and whether the two low bits differ from 2, so
                // changed = 2 passes false and 3 passes true; when T returns false only W runs.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    KeyboardConfig options = new KeyboardConfig(0, 125);
                    s62 commandInput = ComposeStatics.withTag(ModifierRoot.INSTANCE, "host_editor_mosh_full_command");
                    boolean exp = composer.f(commandText);
                    Object onValueChange = composer.Q();
                    // A new ActionFactory over commandText is built and handed to l0 only when
                    // f(commandText) is true or Q gave ComposerConstants.EMPTY; otherwise Q's
                    // value is used as the change callback.
                    if (exp || onValueChange == ComposerConstants.EMPTY) {
                        onValueChange = new ActionFactory(commandText, (byte) 20);
                        composer.l0(onValueChange);
                    }
                    // flag reaches FieldContentLambda unchanged and textField negated, so the two
                    // always get opposite values.
                    ResultHolder2.textField(command, (Function1) onValueChange, commandInput, false, false, null, null, null,
                            Objects2.rememberLambda(685609521, new FieldContentLambda((byte) 0, this.flag), composer), !this.flag, null,
                            options, null, true, 0, 0, null, null, composer, 384, 12779904, 8212472);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VaultActions actions = (VaultActions) this.target;
                MutableValue commandText = (MutableValue) this.extra;
                r51 composer = (r51) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Only actions is checked, so while actions stays the same the earlier
                    // VaultActionLambda is reused even if commandText is a different MutableValue.
                    boolean exp = composer.f(actions);
                    Object onClick = composer.Q();
                    if (exp || onClick == ComposerConstants.EMPTY) {
                        onClick = new VaultActionLambda(actions, commandText, (byte) 3);
                        composer.l0(onClick);
                    }
                    Function0 task = (Function0) onClick;
                    boolean enabled = this.flag;
                    ButtonHelpers.enabledButton(task, null, enabled, null, null, null,
                            Objects2.rememberLambda(661489291, new ButtonContentLambda((byte) 0, enabled), composer), composer, 805306368, 506);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                KeyType keyType = (KeyType) this.target;
                s62 modifier = (s62) this.extra;
                r51 composer = (r51) obj;
                ((Number) obj2).intValue();
                keyType.drawDropDownIcon(this.flag, modifier, composer, ChangedFlags.update(385));
                return Unit.INSTANCE;
            }
            case 3: {
                IconRenderer icon = (IconRenderer) this.target;
                o60 colors = (o60) this.extra;
                r51 composer = (r51) obj;
                ((Number) obj2).intValue();
                icon.render(ChangedFlags.update(3073), colors, composer, this.flag);
                return Unit.INSTANCE;
            }
            case 4: {
                s62 modifier = (s62) this.target;
                o60 colors = (o60) this.extra;
                r51 composer = (r51) obj;
                ((Number) obj2).intValue();
                // The boolean goes back to an int: 1 for true, 0 for false.
                Spacer.render(modifier, colors, composer, ChangedFlags.update(49), this.flag ? 1 : 0);
                return Unit.INSTANCE;
            }
            case 5: {
                ArrayList modifiers = (ArrayList) this.target;
                Function1 toggleModifier = (Function1) this.extra;
                r51 composer = (r51) obj;
                ((Number) obj2).intValue();
                ShortcutModifierLists.modifierRow(modifiers, this.flag, toggleModifier, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = (Function1) this.target;
                MutableValue stateProvider = (MutableValue) this.extra;
                r51 composer = (r51) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // | rather than || makes f(callback), g(flag) and f(stateProvider) all run on
                    // every pass; any one true rebuilds ReconnectConfirmAction over all three.
                    boolean exp = composer.f(callback) | composer.g(this.flag) | composer.f(stateProvider);
                    Object onClick = composer.Q();
                    if (exp || onClick == ComposerConstants.EMPTY) {
                        onClick = new ReconnectConfirmAction(callback, this.flag, stateProvider);
                        composer.l0(onClick);
                    }
                    ButtonHelpers.plainButton((Function0) onClick, ComposeStatics.withTag(ThemeTokens.ROOT, "terminal_reconnect_confirm"), false,
                            null, null, null, null, null, ShortcutModifierLists.RECONNECT_CONFIRM_CONTENT, composer, 805306416, 508);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Set modifiers = (Set) this.target;
                Function1 toggleModifier = (Function1) this.extra;
                r51 composer = (r51) obj;
                ((Number) obj2).intValue();
                ShortcutModifierLists.ModifierShortcutsList(modifiers, this.flag, toggleModifier, composer, ChangedFlags.update(49));
                return Unit.INSTANCE;
            }
            // Reached by kind 8 and by any kind outside 0 to 7.
            default: {
                LocalValues locals = (LocalValues) this.target;
                ContentBlock content = (ContentBlock) this.extra;
                r51 composer = (r51) obj;
                ((Number) obj2).intValue();
                LocalsProvider.provide(this.flag, locals, content, composer, ChangedFlags.update(7));
                return Unit.INSTANCE;
            }
        }
    }
}
