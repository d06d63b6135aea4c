package unnamed;

/**
 * A context element that uses its stored callback as its own key.
 */
public final class MetricsHolder implements ContextElement {
    public final DetachCallback metrics;

    public MetricsHolder(ChannelPair pair, DetachCallback metrics) {
        this.metrics = metrics;
    }

    @Override
    public final JobKey getKey() {
        return this.metrics;
    }
}
