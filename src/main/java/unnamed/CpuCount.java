/*
 * Reads the processor count once from the JVM runtime, when the class is initialized.
 */
package unnamed;

public abstract class CpuCount {

   public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

}
