/*
 * Holds a fixed set of FieldDescriptor constants, each made by FieldDescriptor.copyWith from
 * DescriptorBase.baseDescriptor with one numbered group of values from DescriptorDefaults. Fifteen
 * groups become public static final fields, and a static block passes fifteen more groups through
 * the same call. Java runs the field initializers and the static block once, in textual order,
 * during class initialization. That happens at the latest on the first read of any field, so all
 * thirty copyWith calls run at that moment. DescriptorBase and DescriptorDefaults are initialized
 * first if they were not already.
 */
package unnamed;

/**
 * Abstract with only static members, so it is used through its fields rather than as an instance.
 */
public abstract class DescriptorTable {
    /**
     * Every call in this class has the same shape: the base descriptor, 0L, the Size, Weight,
     * Family, Tracking and LineHeight values of one ordinal from DescriptorDefaults, null, and
     * 16645977. Only the five per-ordinal values change between entries, so two entries differ
     * exactly where their DescriptorDefaults groups do.
     */
    public static final FieldDescriptor firstDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.firstSize, DescriptorDefaults.firstWeight, DescriptorDefaults.firstFamily, DescriptorDefaults.firstTracking, DescriptorDefaults.firstLineHeight, null, 16645977);
    public static final FieldDescriptor secondDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.secondSize, DescriptorDefaults.secondWeight, DescriptorDefaults.secondFamily, DescriptorDefaults.secondTracking, DescriptorDefaults.secondLineHeight, null, 16645977);
    public static final FieldDescriptor thirdDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.thirdSize, DescriptorDefaults.thirdWeight, DescriptorDefaults.thirdFamily, DescriptorDefaults.thirdTracking, DescriptorDefaults.thirdLineHeight, null, 16645977);
    public static final FieldDescriptor fourthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.fourthSize, DescriptorDefaults.fourthWeight, DescriptorDefaults.fourthFamily, DescriptorDefaults.fourthTracking, DescriptorDefaults.fourthLineHeight, null, 16645977);
    public static final FieldDescriptor fifthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.fifthSize, DescriptorDefaults.fifthWeight, DescriptorDefaults.fifthFamily, DescriptorDefaults.fifthTracking, DescriptorDefaults.fifthLineHeight, null, 16645977);
    public static final FieldDescriptor sixthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.sixthSize, DescriptorDefaults.sixthWeight, DescriptorDefaults.sixthFamily, DescriptorDefaults.sixthTracking, DescriptorDefaults.sixthLineHeight, null, 16645977);
    public static final FieldDescriptor seventhDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.seventhSize, DescriptorDefaults.seventhWeight, DescriptorDefaults.seventhFamily, DescriptorDefaults.seventhTracking, DescriptorDefaults.seventhLineHeight, null, 16645977);
    public static final FieldDescriptor eighthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.eighthSize, DescriptorDefaults.eighthWeight, DescriptorDefaults.eighthFamily, DescriptorDefaults.eighthTracking, DescriptorDefaults.eighthLineHeight, null, 16645977);
    public static final FieldDescriptor ninthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.ninthSize, DescriptorDefaults.ninthWeight, DescriptorDefaults.ninthFamily, DescriptorDefaults.ninthTracking, DescriptorDefaults.ninthLineHeight, null, 16645977);
    public static final FieldDescriptor tenthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.tenthSize, DescriptorDefaults.tenthWeight, DescriptorDefaults.tenthFamily, DescriptorDefaults.tenthTracking, DescriptorDefaults.tenthLineHeight, null, 16645977);
    public static final FieldDescriptor eleventhDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.eleventhSize, DescriptorDefaults.eleventhWeight, DescriptorDefaults.eleventhFamily, DescriptorDefaults.eleventhTracking, DescriptorDefaults.eleventhLineHeight, null, 16645977);
    public static final FieldDescriptor twelfthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.twelfthSize, DescriptorDefaults.twelfthWeight, DescriptorDefaults.twelfthFamily, DescriptorDefaults.twelfthTracking, DescriptorDefaults.twelfthLineHeight, null, 16645977);
    public static final FieldDescriptor thirteenthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.thirteenthSize, DescriptorDefaults.thirteenthWeight, DescriptorDefaults.thirteenthFamily, DescriptorDefaults.thirteenthTracking, DescriptorDefaults.thirteenthLineHeight, null, 16645977);
    public static final FieldDescriptor fourteenthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.fourteenthSize, DescriptorDefaults.fourteenthWeight, DescriptorDefaults.fourteenthFamily, DescriptorDefaults.fourteenthTracking, DescriptorDefaults.fourteenthLineHeight, null, 16645977);
    /**
     * This is the last constant kept in a field. The groups from the sixteenth on are used only by
     * the static block below, which runs after this initializer because Java executes static
     * initializers in source order.
     */
    public static final FieldDescriptor fifteenthDescriptor = FieldDescriptor.copyWith(DescriptorBase.baseDescriptor, 0L, DescriptorDefaults.fifteenthSize, DescriptorDefaults.fifteenthWeight, DescriptorDefaults.fifteenthFamily, DescriptorDefaults.fifteenthTracking, DescriptorDefaults.fifteenthLineHeight, null, 16645977);

    static {
        // Read once into a local so each following call gets the same base reference as the fields
        // above; the class holding it is already initialized by the fifteen reads before this
        // point.
        FieldDescriptor descriptor = DescriptorBase.baseDescriptor;
        // the remaining descriptors are built but not kept
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.sixteenthSize, DescriptorDefaults.sixteenthWeight, DescriptorDefaults.sixteenthFamily, DescriptorDefaults.sixteenthTracking, DescriptorDefaults.sixteenthLineHeight, null, 16645977);
        // The calls run one after another, sixteenth through thirtieth. An exception from copyWith
        // here or in a field initializer aborts class initialization with
        // ExceptionInInitializerError, and later reads of any field then fail with
        // NoClassDefFoundError.
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.seventeenthSize, DescriptorDefaults.seventeenthWeight, DescriptorDefaults.seventeenthFamily, DescriptorDefaults.seventeenthTracking, DescriptorDefaults.seventeenthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.eighteenthSize, DescriptorDefaults.eighteenthWeight, DescriptorDefaults.eighteenthFamily, DescriptorDefaults.eighteenthTracking, DescriptorDefaults.eighteenthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.nineteenthSize, DescriptorDefaults.nineteenthWeight, DescriptorDefaults.nineteenthFamily, DescriptorDefaults.nineteenthTracking, DescriptorDefaults.nineteenthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentiethSize, DescriptorDefaults.twentiethWeight, DescriptorDefaults.twentiethFamily, DescriptorDefaults.twentiethTracking, DescriptorDefaults.twentiethLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentyFirstSize, DescriptorDefaults.twentyFirstWeight, DescriptorDefaults.twentyFirstFamily, DescriptorDefaults.twentyFirstTracking, DescriptorDefaults.twentyFirstLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentySecondSize, DescriptorDefaults.twentySecondWeight, DescriptorDefaults.twentySecondFamily, DescriptorDefaults.twentySecondTracking, DescriptorDefaults.twentySecondLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentyThirdSize, DescriptorDefaults.twentyThirdWeight, DescriptorDefaults.twentyThirdFamily, DescriptorDefaults.twentyThirdTracking, DescriptorDefaults.twentyThirdLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentyFourthSize, DescriptorDefaults.twentyFourthWeight, DescriptorDefaults.twentyFourthFamily, DescriptorDefaults.twentyFourthTracking, DescriptorDefaults.twentyFourthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentyFifthSize, DescriptorDefaults.twentyFifthWeight, DescriptorDefaults.twentyFifthFamily, DescriptorDefaults.twentyFifthTracking, DescriptorDefaults.twentyFifthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentySixthSize, DescriptorDefaults.twentySixthWeight, DescriptorDefaults.twentySixthFamily, DescriptorDefaults.twentySixthTracking, DescriptorDefaults.twentySixthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentySeventhSize, DescriptorDefaults.twentySeventhWeight, DescriptorDefaults.twentySeventhFamily, DescriptorDefaults.twentySeventhTracking, DescriptorDefaults.twentySeventhLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentyEighthSize, DescriptorDefaults.twentyEighthWeight, DescriptorDefaults.twentyEighthFamily, DescriptorDefaults.twentyEighthTracking, DescriptorDefaults.twentyEighthLineHeight, null, 16645977);
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.twentyNinthSize, DescriptorDefaults.twentyNinthWeight, DescriptorDefaults.twentyNinthFamily, DescriptorDefaults.twentyNinthTracking, DescriptorDefaults.twentyNinthLineHeight, null, 16645977);
        // Once this call returns, class initialization completes. Other threads that read the
        // fields wait for it to finish, so they see the assigned values.
        FieldDescriptor.copyWith(descriptor, 0L, DescriptorDefaults.thirtiethSize, DescriptorDefaults.thirtiethWeight, DescriptorDefaults.thirtiethFamily, DescriptorDefaults.thirtiethTracking, DescriptorDefaults.thirtiethLineHeight, null, 16645977);
    }
}
