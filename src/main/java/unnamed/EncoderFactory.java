/*
 * Creates a TimeWindowSource for a given encoder context.
 */
package unnamed;

public interface EncoderFactory extends ContentMarker {
  TimeWindowSource create(EncoderContext context);
}
