// Stand-in for SpringState (outside code): Compose animation-core's SpringSimulation, a damped spring moving toward finalPosition.
package unnamed;

public final class SpringState {
    public float finalPosition;
    /** The square root of the stiffness. */
    public double naturalFrequency;
    public float dampingRatio;

    /**
     * The value and velocity timeElapsed milliseconds after the spring was at lastDisplacement
     * with lastVelocity: the value's float bits in the high 32 bits, the velocity's in the low 32.
     */
    public long updateValues(float lastDisplacement, float lastVelocity, long timeElapsed) {
        double displacement0 = lastDisplacement - finalPosition;
        double velocity0 = lastVelocity;
        double t = timeElapsed / 1000.0;
        double damping = dampingRatio;
        double omega = naturalFrequency;
        double r = -damping * omega;
        double displacement;
        double velocity;
        if (damping > 1.0) {
            // Overdamped: two real roots r ± s.
            double s = omega * Math.sqrt(damping * damping - 1.0);
            double gammaPlus = r + s;
            double gammaMinus = r - s;
            double coeffB = (gammaMinus * displacement0 - velocity0) / (gammaMinus - gammaPlus);
            double coeffA = displacement0 - coeffB;
            double expMinus = Math.exp(gammaMinus * t);
            double expPlus = Math.exp(gammaPlus * t);
            displacement = coeffA * expMinus + coeffB * expPlus;
            velocity = coeffA * gammaMinus * expMinus + coeffB * gammaPlus * expPlus;
        } else if (damping == 1.0) {
            // Critically damped: one double root -omega.
            double coeffA = displacement0;
            double coeffB = velocity0 + omega * displacement0;
            double decay = Math.exp(-omega * t);
            displacement = (coeffA + coeffB * t) * decay;
            velocity = (coeffA + coeffB * t) * decay * -omega + coeffB * decay;
        } else {
            // Underdamped: it oscillates at the damped frequency inside a decaying envelope.
            double dampedFrequency = omega * Math.sqrt(1.0 - damping * damping);
            double cosCoeff = displacement0;
            double sinCoeff = (-r * displacement0 + velocity0) / dampedFrequency;
            double envelope = Math.exp(r * t);
            double cos = Math.cos(dampedFrequency * t);
            double sin = Math.sin(dampedFrequency * t);
            displacement = envelope * (cosCoeff * cos + sinCoeff * sin);
            velocity = displacement * r + envelope * (-dampedFrequency * cosCoeff * sin + dampedFrequency * sinCoeff * cos);
        }
        float value = (float) (displacement + finalPosition);
        return ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits((float) velocity) & 0xffffffffL);
    }
}
