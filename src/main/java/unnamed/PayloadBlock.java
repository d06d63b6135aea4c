/*
 * Reads and writes a record made of a 16-bit count, one KeyTypeField, and a second KeyTypeField
 * that is present only when the count is non-zero. readBody, writeBody and checkChildren all
 * follow that same rule.
 */
package unnamed;

import java.util.Objects;

public final class PayloadBlock extends ControllerBase {
	
	public short count;

	public KeyTypeField first;

	public KeyTypeField second;

	public PayloadBlock(ArrayBackedBuffer context) {
		super(context);
	}

	@Override
	public final void checkChildren() {
		// the second field is only present when count is non-zero
		Objects.requireNonNull(first);
		if (count != 0) {
			Objects.requireNonNull(second);
		}
	}

	@Override
	public final void readBody() {
		KeyTypeField field;
		// The value read is narrowed to 16 bits; any non-zero count, such as 1 or 7, still adds
		// exactly one second field.
		count = (short) context.readValue();

		field = new KeyTypeField(context, (byte) 1);
		first = field;
		field.read();

		if (count == 0) {
			ready = false;
			return;
		}

		field = new KeyTypeField(context, (byte) 1);
		second = field;
		field.read();
		ready = false;
	}

	@Override
	public final void writeBody() {
		prepare();

		context.writeValue(count);

		first.write(context);

		if (count == 0) {
			return;
		}

		second.write(context);
	}

	@Override
	public final void resetState() {
		ready = false;
	}

}
