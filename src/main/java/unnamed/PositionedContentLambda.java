/*
 * Composes popup content. Any non-zero kind provides LocalValues.FLAG as true and, inside that,
 * composes a kind 0 instance with the same owner and state. Kind 0 emits one layout node whose
 * modifier adds semantics and a position callback for the popup owner, and hides the node with
 * alpha 0 until the owner can calculate its position. It then composes the content function held
 * in stateHolder. The content is read from the MutableValue on each composition, so replacing that
 * value changes what the popup shows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionedContentLambda implements Function2 {
    public final byte kind;

    public final PopupOwner owner;
    public final MutableValue stateHolder;

    public PositionedContentLambda(PopupOwner popupOwner, MutableValue mutableValue, byte b2) {
        this.kind = b2;
        this.owner = popupOwner;
        this.stateHolder = mutableValue;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableValue mutableValue = this.stateHolder;
        PopupOwner popupOwner = this.owner;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // The second argument is false only when the flags masked with 3 equal 2; flags 0,
                // 1 or 3 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object layoutFlags = composer.rememberedValue();
                    Object modeDispatcher = ComposeStatics.EMPTY;
                    // The semantics block has no inputs, so it is created once per slot and reused
                    // on later compositions.
                    if (layoutFlags == modeDispatcher) {
                        layoutFlags = new LayoutFlags((byte) 10);
                        composer.updateRememberedValue(layoutFlags);
                    }
                    Function1 semanticsBlock = (Function1) layoutFlags;
                    Modifier semantics = SemanticsModifiers.semantics(ThemeTokens.EMPTY, false, semanticsBlock);
                    boolean ownerChanged = composer.changedInstance(popupOwner);
                    Object positionCallback = composer.rememberedValue();
                    // The position callback is rebuilt only when a different PopupOwner instance
                    // arrives, and is first created when the slot is empty.
                    if (ownerChanged || positionCallback == modeDispatcher) {
                        positionCallback = new PositionCallback(popupOwner, (byte) 0);
                        composer.updateRememberedValue(positionCallback);
                    }
                    // Content stays invisible until the popup can calculate its position.
                    Modifier positioned = ChannelFactory.alpha((Modifier) ComposeUtilsKt.withCallbackModifier((UiModifier) semantics, (Function1) positionCallback), popupOwner.getCanCalculatePosition() ? 1.0f : 0.0f);
                    Function2 binaryFunction = (Function2) mutableValue.getValue();
                    Object policy = composer.rememberedValue();
                    // The measure policy is also stored once, from LayoutPolicies.DEFAULT.
                    if (policy == modeDispatcher) {
                        policy = LayoutPolicies.DEFAULT;
                        composer.updateRememberedValue(policy);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) policy;
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    SaveableState locals = composer.currentLocals();
                    Modifier materialized = ColorConversions.materializeModifier(composer, positioned);
                    composer.startReusableNode();
                    // The node is created while inserting and reused otherwise, then its measure
                    // policy, locals and key hash are set before finishUpdate and the modifier.
                    if (composer.inserting) {
                        composer.createNode(IconSet.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(KeyType.PRIVATE_KEY, composer, measurePolicy);
                    ComposerSetter.set(KeyType.PRIVATE_CERT, composer, locals);
                    Integer keyHash = hashCode;
                    ComposerSetter.set(KeyType.PRIVATE_PUBLIC, composer, keyHash);
                    ComposerSetter.finishUpdate(composer);
                    ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer, materialized);
                    // The content is the only child composed inside this node, with flags 0.
                    // endGroup(true) then closes the node opened by startReusableNode.
                    binaryFunction.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A keyed composable lambda wraps a kind 0 instance, so the positioned content
                    // sees FLAG as true.
                    ButtonHelpers.provideLocal(LocalValues.FLAG.provides(Boolean.TRUE), Objects2.composableLambda(1022273628, new PositionedContentLambda(popupOwner, mutableValue, (byte) 0), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
