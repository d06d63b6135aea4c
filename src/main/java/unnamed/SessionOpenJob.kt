/*
 * Opens a session for a file request. With no existing id it creates a new record under a random
 * UUID, otherwise it reopens that id, in both cases through the view model's runner. The
 * ConnectResult then goes to finishOpen, which maps it for the sink.
 */
package unnamed

import java.util.UUID

class SessionOpenJob(
    val request: FileRequest,
    val viewModel: SessionViewModel,
    val callback: ResultCallback,
    val sink: ResultSink,
    val requestId: Long,
) {
    suspend fun run() {
        try {
            val existingId = request.existingId
            if (existingId == null) {
                // The ConnectRequest's last argument is 0 here and 1 in the reopen branch.
                finishOpen(
                    viewModel.runner.execute(
                        SessionTask(
                            ConnectRequest(sink, viewModel, request, requestId, 0),
                            SessionRecord(
                                UUID.randomUUID().toString(),
                                request.label.trim(),
                                request.address,
                                request.details
                            ),
                            callback,
                            7,
                        )
                    ) as ConnectResult
                )
            } else {
                finishOpen(
                    viewModel.runner.execute(
                        ReopenSessionTask(
                            ConnectRequest(sink, viewModel, request, requestId, 1),
                            existingId,
                            request.label.trim(),
                            request.address,
                            request.flag,
                            request.details,
                            callback,
                        )
                    ) as ConnectResult
                )
            }
        } finally {
            // Runs even when execute or the cast throws, so this job never leaves busy set to
            // true.
            viewModel.busy.value = false
        }
    }

    private fun finishOpen(result: ConnectResult) {
        // An Idle result also removes the request's id from sessions, and the mapped result is
        // still delivered afterwards.
        if (result == ConnectResult.Idle) {
            viewModel.sessions.remove(request.id)
        }
        sink.accept(viewModel.mapResult(result))
    }
}
