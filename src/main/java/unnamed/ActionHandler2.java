/*
 * Performs one host action, chosen by kind, against the owning SessionViewModel and keyed by the
 * request's name. Kind 0 opens or looks up a stream, kind 1 signals a pending job, and any other
 * kind starts a remote review with its editor loader. Each branch reads shared view-model state
 * (its stream repository, cache, review flow and host list). Hosts are matched by name with
 * Objects2.equal, taking the first match.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

// Runs one of three actions for a host, selected by kind
public final class ActionHandler2 implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default branch.
     */
    public final byte kind;
    public final SessionViewModel owner;
    public final HostItem request;

    public ActionHandler2(SessionViewModel viewModel, HostItem request, byte kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case (byte) 0: {
                SessionViewModel viewModel = this.owner;
                String path = this.request.name;
                StreamRepository repository = viewModel.streams;
                StreamHandle handle = (StreamHandle) repository.handles.get(path);
                // With a handle, the stream opens with the connection state of the first host
                // named like the request; a missing host or a null state falls back to CLOSED.
                if (handle != null) {
                    HostItem match = null;
                    for (Object item : (Iterable) repository.hosts.getValue()) {
                        if (Objects2.equal(((HostItem) item).name, path)) {
                            match = (HostItem) item;
                            break;
                        }
                    }
                    ConnectionState state;
                    if (match == null || (state = match.state) == null) {
                        state = ConnectionState.CLOSED;
                    }
                    return repository.open(handle, state);
                }
                // Without a handle, the value of the first entry whose host has this name is
                // returned, or null when none matches.
                StreamEntry entry = null;
                for (Object item : (Iterable) repository.entries.getValue()) {
                    if (Objects2.equal(((StreamEntry) item).host.name, path)) {
                        entry = (StreamEntry) item;
                        break;
                    }
                }
                return entry != null ? entry.value : null;
            }
            case (byte) 1: {
                SessionViewModel viewModel = this.owner;
                String path = this.request.name;
                StreamRepository repository = viewModel.streams;
                ConcurrentCache cache = repository.cache;
                // The lookup and the signal both happen under cache.lock; a missing or cancelled
                // job leaves nothing to do and Unit is returned.
                synchronized (cache.lock) {
                    Job cached = (Job) ((LinkedHashMap) cache.pendingSecond).get(path);
                    if (cached == null) return Unit.INSTANCE;
                    if (!cached.cancelled) {

                        cached.scope.signal(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SessionViewModel viewModel = this.owner;
                String path = this.request.name;
                MutableStateFlow reviewFlow = viewModel.reviewState;
                RemoteReviewState currentReview = (RemoteReviewState) reviewFlow.getValue();

                // A review already showing this path is left as it is.
                if (currentReview != null && Objects2.equal(currentReview.name, path)) return Unit.INSTANCE;
                Iterable hosts = (Iterable) viewModel.hostSource.hosts.getValue();
                HostItem targetHost = null;

                for (Object item : hosts) {
                    HostItem host = (HostItem) item;
                    if (Objects2.equal(host.name, path)) {
                        targetHost = host;
                        break;
                    }
                }

                // No host with this name means there is no review to start.
                if (targetHost == null) return Unit.INSTANCE;
                viewModel.prepareEditor();
                PathStyle style = (PathStyle) viewModel.pathStyles.get(path);
                if (style == null) {
                    style = PathStyle.AUTO;
                }
                // compareAndSet installs the new state only while the flow holds null, so a review
                // already set for another path is not replaced.
                reviewFlow.compareAndSet(null, new RemoteReviewState(path, targetHost.host, "/", false, null, style, 65528));

                viewModel.editorJob = ComposeUtilsKt.createLazyOrEagerDefault(UiUtils.viewModelScope(viewModel), null, null, new EditorLoader(viewModel, path, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
