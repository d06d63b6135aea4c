/*
 * Adds no members to StateFlowFactory; implementing types are only tagged by it.
 */
package unnamed;

public interface ContentMarker extends StateFlowFactory {}
