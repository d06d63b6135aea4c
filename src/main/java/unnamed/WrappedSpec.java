/*
 * Wraps a RawSpec and keeps a Holder filled with it only when ContinuationHelper.isUniform returns
 * false. The source's corners are exposed as a Rect2.
 */
package unnamed;

public final class WrappedSpec extends qc0 {
    public final RawSpec source;
    public final Holder holder;

    public WrappedSpec(RawSpec source) {
        this.source = source;
        this.holder = ContinuationHelper.isUniform(source) ? null : HolderFactory.create();
        if (this.holder != null) {
            Holder.append(this.holder, source);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality and the hash depend on source alone, so two wrappers with different holder
            // states still compare equal.
            if (other instanceof WrappedSpec && (this.source.equals(((WrappedSpec) other).source))) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final Rect2 toTextRange() {
        RawSpec spec = this.source;
        // The corners are passed in x1, y1, x2, y2 order, straight from the source.
        return new Rect2(spec.x1, spec.y1, spec.x2, spec.y2);
    }
}
