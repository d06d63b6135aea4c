/*
 * Draws content inside a node whose size comes from this.size and 56, with a centred measure
 * policy. When T accepts the change flags, the code sets the measure policy, the locals and the
 * materialized modifier on the node. It updates the key hash only when S is set or the stored
 * value differs, then renders the button colours as content. Otherwise it calls W and draws
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final float size;
    public final ButtonColors content;

    public SizedContentLambda(float f, ButtonColors buttonColors) {
        this.size = f;
        this.content = buttonColors;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 of the change flags decide whether this body runs at all.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            float f = this.size;
            Modifier modifier2 = ModifierDefaults.size(ThemeTokens.BASE, f, 56.0f);
            MeasurePolicy policy = tv.c(KeyType.CENTER, false);
            int keyHash = Long.hashCode(composer.T);
            SaveableState locals = composer.l();
            Modifier modifier3 = ColorConversions.materialize(composer, modifier2);
            AppDefaults.defaultSpec.getClass();
            composer.f0();
            // The flag S chooses between the k call with the node factory and o0; the setters that
            // follow run on both paths.
            if (composer.S) {
                composer.k(IconSet.NODE_FACTORY);
            } else {
                composer.o0();
            }
            ComposerSetter.set(KeyType.PRIVATE_KEY, composer, policy);
            ComposerSetter.set(KeyType.PRIVATE_CERT, composer, locals);
            ThemeKey key = KeyType.PRIVATE_PUBLIC;
            // With a stored hash equal to keyHash and S clear, the hash update is skipped.
            if (composer.S || !Objects2.areEqual(composer.Q(), Integer.valueOf(keyHash))) {
                Strings.updateKeyHash(keyHash, composer, keyHash, key);
            }
            ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer, modifier3);
            Strings.render(0, this.content, composer, true);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
