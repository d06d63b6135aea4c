/*
 * Animates a float with a spring. The constructor stores the damping ratio and the square root of
 * the stiffness in one SpringState. getDurationNanos solves the spring's closed-form motion for
 * the time it takes to settle near the target. The value and velocity getters write the target
 * into that same SpringState, call updateValues, and unpack value or velocity from the packed long
 * it returns. End velocity is always reported as zero.
 */
package unnamed;

public final class SpringAnimationSpec implements AnimationSpec {
    public final float visibilityThreshold;
    public final SpringState spring;

    public SpringAnimationSpec(float dampingRatio, float stiffness) {
        // The threshold divides the displacement and velocity in getDurationNanos, so a smaller
        // threshold yields a longer computed duration.
        this(dampingRatio, stiffness, 0.01f);
    }

    public SpringAnimationSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringState spring = new SpringState();
        spring.finalPosition = 1.0f;
        spring.naturalFrequency = 7.0710678118654755;
        spring.dampingRatio = 1.0f;
        // A negative ratio goes to ArgumentChecks. Zero is accepted and makes getDurationNanos
        // return its fixed maximum.
        if (dampingRatio < 0.0f) {
            ArgumentChecks.illegalArgument("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        double naturalFrequency = spring.naturalFrequency;
        if ((float) (naturalFrequency * naturalFrequency) <= 0.0f) {
            ArgumentChecks.illegalArgument("Spring stiffness constant must be positive.");
        }
        // Stiffness is stored as its square root, and getDurationNanos squares it back. Example:
        // stiffness 400 stores 20.
        spring.naturalFrequency = Math.sqrt(stiffness);
        this.spring = spring;
    }

    @Override // unnamed.AnimationSpec
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringState spring = this.spring;
        double naturalFrequency = spring.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = spring.dampingRatio;
        float threshold = this.visibilityThreshold;
        // Displacement and velocity are measured in threshold units, and the duration is the time
        // at which the scaled displacement reaches magnitude 1. Example: going from 0 to 1 with a
        // threshold of 0.01 gives a displacement of -100.
        float initialDisplacement = (initialValue - targetValue) / threshold;
        float scaledVelocity = initialVelocity / threshold;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // An undamped spring never settles.
            durationMillis = 9223372036854L;
        } else {
            double stiffnessValue = stiffness;
            double damping = dampingRatio;
            double velocity = scaledVelocity;
            double displacement = initialDisplacement;
            // twoDampingFrequency is 2·ζ·ω with ω = sqrt(stiffness). The roots below solve r² +
            // 2ζωr + ω² = 0.
            double twoDampingFrequency = Math.sqrt(stiffnessValue) * (damping * 2.0);
            double discriminant = twoDampingFrequency * twoDampingFrequency - stiffnessValue * 4.0;
            double imaginaryPart;
            double realPart;
            // A negative discriminant means ζ < 1 and complex roots. Both roots then share the
            // real part -ζω, and rootImaginary holds half the root of |discriminant|. Example: ω =
            // 10 and ζ = 0.5 give discriminant -300, real part -5 and imaginary part about 8.66.
            if (discriminant < 0.0) {
                imaginaryPart = Math.sqrt(Math.abs(discriminant));
                realPart = 0.0;
            } else {
                realPart = Math.sqrt(discriminant);
                imaginaryPart = 0.0;
            }
            double negatedTwoDampingFrequency = -twoDampingFrequency;
            double firstRoot = (negatedTwoDampingFrequency + realPart) * 0.5;
            double rootImaginary = imaginaryPart * 0.5;
            double secondRoot = (negatedTwoDampingFrequency - realPart) * 0.5;
            // Starting on the target with no velocity takes zero time.
            if (displacement == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // A negative start is mirrored to a positive one. The velocity flips with it, so
                // the shape of the motion is kept.
                if (displacement < 0.0) {
                    velocity = -velocity;
                }
                double absDisplacement = Math.abs(displacement);
                double overdampedTarget = 1.0;
                double criticalTarget = -1.0;
                double step = Double.MAX_VALUE;
                double time;
                if (damping > 1.0) {
                    // Overdamped spring.
                    double rootDifference = firstRoot - secondRoot;
                    double secondCoefficient = (firstRoot * absDisplacement - velocity) / rootDifference;
                    double firstCoefficient = absDisplacement - secondCoefficient;
                    // Each term alone reaches magnitude 1 at ln(1/|c|)/r. The later of the two
                    // finite estimates is the starting guess.
                    time = Math.log(Math.abs(1.0 / firstCoefficient)) / firstRoot;
                    double secondTime = Math.log(Math.abs(1.0 / secondCoefficient)) / secondRoot;
                    // Masked bits below 0x7ff0000000000000 mean a finite value.
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(secondTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    double firstSlope = firstCoefficient * firstRoot;
                    // peakTime solves x'(t) = 0. If it is NaN or not positive, there is no turning
                    // point after the start, and the solve targets x = 1 instead of the default x
                    // = -1.
                    double peakTime = Math.log(firstSlope / (-secondCoefficient * secondRoot)) / (secondRoot - firstRoot);
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0) {
                            double peakFirstTerm = Math.exp(firstRoot * peakTime) * firstCoefficient;
                            if (-(Math.exp(peakTime * secondRoot) * secondCoefficient + peakFirstTerm) < 1.0) {
                                time = secondCoefficient > 0.0 && firstCoefficient < 0.0 ? 0.0 : time;
                                overdampedTarget = -1.0;
                            } else {
                                // When the extremum goes past -1, Newton starts from the
                                // inflection point, where x''(t) = 0.
                                time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                            }
                        } else {
                            time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                        }
                    } else {
                        overdampedTarget = -1.0;
                    }
                    double firstDerivativeTerm = Math.exp(firstRoot * time) * firstSlope;
                    double secondSlope = secondCoefficient * secondRoot;
                    // Newton is skipped when the slope at the starting guess is below 0.0001,
                    // since dividing by it would give a huge step.
                    if (!(Math.abs(Math.exp(secondRoot * time) * secondSlope + firstDerivativeTerm) < 0.0001)) {
                        // Newton iterations towards the settling time.
                        int iteration = 0;
                        // The loop stops once a step moves less than 0.001 s or after 100
                        // iterations.
                        while (step > 0.001 && iteration < 100) {
                            iteration++;
                            double firstExponent = firstRoot * time;
                            double firstTerm = Math.exp(firstExponent) * firstCoefficient;
                            double secondExponent = secondRoot * time;
                            double value = Math.exp(secondExponent) * secondCoefficient + firstTerm + overdampedTarget;
                            double derivativeFirstTerm = Math.exp(firstExponent) * firstSlope;
                            double nextTime = time - value / (Math.exp(secondExponent) * secondSlope + derivativeFirstTerm);
                            step = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                } else if (!(damping < 1.0)) {
                    // Critically damped spring.
                    double rootDisplacement = firstRoot * absDisplacement;
                    double coefficient = velocity - rootDisplacement;
                    time = Math.log(Math.abs(1.0 / absDisplacement)) / firstRoot;
                    double logEstimate;
                    // The loop refines t = (ln(1/|coefficient|) − ln|t|)/r six times, which
                    // estimates when the t·e^(rt) term alone has magnitude 1.
                    double logCoefficient = logEstimate = Math.log(Math.abs(1.0 / coefficient));
                    int iteration = 0;
                    double secondTime;
                    while (true) {
                        secondTime = logEstimate / firstRoot;
                        if (iteration >= 6) {
                            break;
                        }
                        logEstimate = logCoefficient - Math.log(Math.abs(secondTime));
                        iteration++;
                    }
                    // Masked bits below 0x7ff0000000000000 mean a finite value.
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(secondTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    // peakTime solves x'(t) = 0 and peakValue is x at that time. Together they
                    // decide whether the motion crosses -1.
                    double peakTime = -(rootDisplacement + coefficient) / (firstRoot * coefficient);
                    double peakExponent = firstRoot * peakTime;
                    double peakFirstTerm = Math.exp(peakExponent) * absDisplacement;
                    double peakValue = Math.exp(peakExponent) * (coefficient * peakTime) + peakFirstTerm;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0 && -peakValue < 1.0) {
                            time = coefficient < 0.0 && absDisplacement > 0.0 ? 0.0 : time;
                        } else {
                            // The inflection point, where x''(t) = 0, is the Newton start. Setting
                            // criticalTarget to 1 makes the solve target x = -1.
                            time = -(2.0 / firstRoot) - absDisplacement / coefficient;
                            criticalTarget = 1.0;
                        }
                    }
                    // Newton iterations towards the settling time.
                    int newtonIteration = 0;
                    while (step > 0.001 && newtonIteration < 100) {
                        newtonIteration++;
                        double exponent = firstRoot * time;
                        // Each pass is a Newton step t − f(t)/f'(t), with f(t) = x(t) +
                        // criticalTarget and f' = x'(t).
                        double nextTime = time - (Math.exp(exponent) * (coefficient * time + absDisplacement) + criticalTarget)
                                / (Math.exp(exponent) * ((exponent + 1.0) * coefficient + rootDisplacement));
                        step = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                } else {
                    // Underdamped spring.
                    double coefficient = (velocity - firstRoot * absDisplacement) / rootImaginary;
                    // Here x(t) is e^(firstRoot·t) times a sinusoid of amplitude
                    // sqrt(absDisplacement² + coefficient²). The time is when that envelope falls
                    // to 1, found directly with no iteration.
                    time = Math.log(1.0 / Math.sqrt(coefficient * coefficient + absDisplacement * absDisplacement)) / firstRoot;
                }
                // Seconds are truncated to whole milliseconds.
                durationMillis = (long) (time * 1000.0);
            }
        }
        // Even the undamped cap of 9223372036854 ms still fits in a long after multiplying by
        // 1,000,000.
        return durationMillis * 1000000L;
    }

    @Override // unnamed.AnimationSpec
    public final float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        // Returns zero for every input.
        return 0.0f;
    }

    @Override // unnamed.AnimationSpec
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time is truncated to whole milliseconds before the spring is evaluated.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringState spring = this.spring;
        // The SpringState is shared between calls, so the target is written into it on every call
        // before updateValues runs.
        spring.finalPosition = targetValue;
        // The value is packed into the high 32 bits.
        return Float.intBitsToFloat((int) (spring.updateValues(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override // unnamed.AnimationSpec
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringState spring = this.spring;
        spring.finalPosition = targetValue;
        // The velocity is packed into the low 32 bits.
        return Float.intBitsToFloat((int) (spring.updateValues(initialValue, initialVelocity, playTimeMillis) & 0xffffffffL));
    }
}
