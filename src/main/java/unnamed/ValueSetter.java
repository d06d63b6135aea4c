/*
 * Single-argument callback that writes its argument into two MutableValue states, with kind
 * choosing how. The cases are a flag that clears a text, a picked Uri, a packed pair of ints, or a
 * flag plus a reset of the second state.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueSetter implements Function1 {
  public final MutableValue first;
  public final MutableValue second;
  public final byte kind;

  public ValueSetter(MutableValue first, MutableValue second, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object arg) {
    byte curr = kind;
    Unit unit = Unit.INSTANCE;
    MutableValue second = this.second;
    MutableValue first = this.first;
    switch (curr) {
      case 0: {
        Boolean flag = (Boolean) arg;
        boolean enabled = flag;
        first.setValue(flag);
        // The text is cleared only when the flag is true; false leaves it as it is.
        if (enabled) {
          second.setValue("");
        }
        break;
      }
      case 1: {
        Uri uri = (Uri) arg;
        // A null Uri leaves both states unchanged.
        if (uri != null) {
          first.setValue(uri);
          second.setValue(PickState.PICKED);
        }
        break;
      }
      case 2: {
        // The two halves of the packed value go to the two states.
        PackedSize result = (PackedSize) arg;
        // The high 32 bits go to first and the low 32 to second: 0x0000000A_00000014 gives 10 and
        // 20.
        first.setValue((int) (result.packed >> 32));
        second.setValue((int) (result.packed & 0xffffffffL));
        break;
      }
      case 3: {
        Boolean flag = (Boolean) arg;
        // Unboxing throws on a null argument before either state is set.
        flag.booleanValue();
        first.setValue(flag);
        ge4.e(second, false);
        break;
      }
      // Any kind other than 0 to 3 behaves exactly like kind 3.
      default: {
        Boolean flag = (Boolean) arg;
        flag.booleanValue();
        first.setValue(flag);
        ge4.e(second, false);
        break;
      }
    }
    return unit;
  }
}
