/*
 * Wraps a single KeyTypeField: onRestore reads it from the shared stream, onWrite writes the
 * header and then the field, and onSave rejects a missing field.
 */
package unnamed;

public final class KeyTypeState extends ControllerBase {
    public KeyTypeField keyType;

    @Override
    public void reset() {
        pending = false;
    }

    @Override
    public void onSave() {
        if (null == keyType)
            throw new NullPointerException();
    }

    @Override
    public void onRestore() {
        keyType = new KeyTypeField(stream, (byte) 0);
        keyType.onRestore();
        pending = false;
    }

    @Override
    public void onWrite() {
        writeHeader();
        keyType.onWrite(stream);
    }

    public KeyTypeState(ArrayBackedBuffer ctx) {
        super(ctx);
    }
}
