// Stand-in for AutofillHint (outside code): Compose UI's autofill ContentType under a renamed name: the Android autofill hint it stands for.
package unnamed;

public final class AutofillHint {
    public final String hint;

    public AutofillHint(String hint) {
        this.hint = hint;
    }

    @Override
    public String toString() {
        return hint;
    }
}
