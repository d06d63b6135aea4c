/*
 * Interface that joins CaptureState with a coroutine FlowCollector and declares nothing of its
 * own.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface CaptureCallbacks extends CaptureState, FlowCollector {
}
