/*
 * Top-level suspend functions that each run one step against the objects passed in. The steps tear
 * down SSH and forwarding channels, loop on frames or a one-second tick, and copy a diagnostics
 * report to the clipboard. Others bring a text cursor into view, or hand flows, gestures and
 * animations to collectors and handlers. Several are a single delegating call. The two teardown
 * functions stop local work first and close the remote channel only when the output's actions
 * include CLOSE_CHANNEL.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.net.Uri
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow

suspend fun runErrorHandler(host: ErrorHandlerHost, event: ErrorEvent) { host.handle(event); }
suspend fun runErrorHandlerWithPending(host: ErrorHandlerHost, event: PendingErrorEvent) { host.handlePending(event); }
/**
 * The reader job is cancelled before the outgoing queue is closed and the writer job is cancelled,
 * all with no cause. The connection's channel is closed only when output.actions contains
 * CLOSE_CHANNEL; otherwise it is left open.
 */
suspend fun runSessionClose(session: ChannelSession, output: ChannelOutput) {
    session.readerJob.cancel(null)
    session.outgoing.close(null)
    session.writerJob.cancel(null)
    if (output.actions.contains(CloseAction.CLOSE_CHANNEL)) {
      session.connection.closeChannel(session.channelId)
    }
  }
// Starts a new input session and stays suspended until the coroutine is cancelled.
suspend fun runWithBlock(parent: InputScope, host: TextInputAdapter): Nothing =
    suspendCancellableCoroutine { continuation ->
        val service = host.inputService
        val platformService = service.platformService
        // Input is started before the session is stored, and the cancel handler is registered
        // last. The continuation is never resumed here, so the call ends only through
        // cancellation, which runs InputCancelHandler with the parent and host.
        platformService.startInput()
        service.currentSession.set(InputSession(service, platformService))
        continuation.invokeOnCancellation(InputCancelHandler(parent, host, 0))
    }
suspend fun runLayoutLoop(view: PopupLayout, scope: CoroutineScope) {
      while (scope.isActive) {
        // A FramePolicy element in the context makes the loop report through
        // Errors.rejectFramePolicy and return instead of waiting for frames.
        if (coroutineContext[FramePolicy.Key] != null) {
          Errors.rejectFramePolicy()
          return
        }
        frameClock(coroutineContext).withFrame(FrameCallback(11))
        // pos is read before the frame wait only on the next pass; a detached view skips the
        // comparison but the loop still waits for the next frame.
        val pos = view.locationOnScreen
        if (!view.isAttachedToWindow) continue
        val x = pos[0]
        val y = pos[1]
        // getLocationOnScreen overwrites pos in place, so x and y must be saved first; for
        // example, saved (100, 200) against new (100, 240) differs and triggers onLocationChanged.
        view.composeView.getLocationOnScreen(pos)
        if (x != pos[0] || y != pos[1]) {
          view.onLocationChanged()
        }
      }
    }
suspend fun runAnimation(model: AnimationHost, block: AnimationBlock) { (model.controller as DefaultAnimationController).animatable.animate(block); }
suspend fun runPreventInput(transition: VisibilityProvider, state: PopupState) {
      if (transition.isVisible()) {
        state.show(InputType.PreventUserInput)
      }
      // isVisible is read again here, so a popup shown above stays up while the transition is
      // still visible.
      if (state.isShowing() && !transition.isVisible()) {
        state.dismiss()
      }
    }
suspend fun runFilterAction(session: SessionState, bounds: Bounds) {
    observeSession(session, BoundsCallback(bounds, 10))
  }
suspend fun runWithModel(model: ModelState, it: ModelObserver) { observeModel(model, it); }
suspend fun runCollectToChannel(scope: ProducerChannel, source: Flow<Any?>) { source.collect(ChannelCollector(scope)); }
suspend fun runCollect(collector: ValueCollector, source: Flow<Any?>) { source.collect(collector); }
suspend fun runDismiss(state: DismissState, onDismissed: Runnable) {
    val animator = state.offsetAnimator
    // Animating by the negative offset returns it to zero; for example, offset 120 gives
    // animateBy(-120). Visibility is cleared and the callback runs only after this call returns.
    animator.animateBy(0.0f - animator.offset)
    state.visibility.visible.setValue(false)
    onDismissed.run()
  }
suspend fun runResolveDirection(event: GestureEvent, owner: DirectionOwner): ResolvedValue =
    owner.direction.resolve(event.payload)
suspend fun runDiagnostics(clipboard: ClipboardHost, snapshot: DiagnosticsSnapshot) {
            // One nanoTime reading serves as "now" for all three age fields, so they are measured
            // against the same instant. Null fields print as "unknown", and the lines are joined
            // with newlines.
            val timestamp = System.nanoTime()
            (clipboard as AndroidClipboardHost).platform.clipboardManager().setPrimaryClip(
                ClipData.newPlainText(
                    "MangoSSH diagnostics",
                    listOf(
                        "format=MangoSSH-diagnostics-v2",
                        "configuredRoute=${snapshot.configuredRoute.name}",
                        "phase=${snapshot.phase.name}",
                        "sshSentAgeMillis=${DiagnosticsSnapshot.ageMillis(timestamp, snapshot.sshSentAt)}",
                        "sshReceivedAgeMillis=${DiagnosticsSnapshot.ageMillis(timestamp, snapshot.sshReceivedAt)}",
                        "sshConfirmedAgeMillis=${DiagnosticsSnapshot.ageMillis(timestamp, snapshot.sshConfirmedAt)}",
                        "moshRunning=${snapshot.moshRunning ?: "unknown"}",
                        "companionConnected=${snapshot.companionConnected ?: "unknown"}",
                        "companion=${snapshot.companion?.name ?: "unknown"}",
                        "network=${snapshot.network?.type?.name ?: "unknown"}",
                        "networkValidated=${snapshot.network?.validated ?: "unknown"}",
                        "networkMetered=${snapshot.network?.metered ?: "unknown"}",
                        "failure=${snapshot.failure?.name ?: "unknown"}"
                    ).joinToString("\n")
                )
            )
        }
suspend fun runPeriodicUpdate(state: TickState, timeProvider: TimeSource): Nothing {
            while (true) {
                // The delay comes before the first update, so the first value lands one second
                // after start; the loop ends only when the coroutine is cancelled.
                delay(1000)
                state.setValue(timeProvider.now())
            }
        }
suspend fun runWithDirection(place: TextFieldSelectionState, block: BringIntoViewTarget) {
    // The upper 32 bits of the packed selection are taken and mapped through offsetMapping to a
    // transformed offset.
    val col = place.offsetMapping.toTransformed((place.currentValue().selection shr 32).toInt())
    // The !! throws if the layout state or its result is null.
    val textLayout = place.layoutState?.layoutResult()!!.value
    // The offset is clamped to the text length; for example, offset 15 in 10 characters gives the
    // cursor bounds at 10.
    block.bringIntoView(textLayout.cursorBounds(col.coerceIn(0, textLayout.input.text.chars.length)))
  }
suspend fun runWithTimeout(scope: PointerScope, snapshot: TextFieldSelectionState) {
            scope.detectTaps(onTap = TapHandler(snapshot, 1))
        }
/**
 * Both pumps are launched in scope before linkChannels receives the two jobs, so they are already
 * running when linked.
 */
suspend fun runChannels(holder: ForwardingSession, scope: CoroutineScope) {
        holder.linkChannels(
            arrayOf(
                scope.launch { holder.pumpSshToTcp() },
                scope.launch { holder.pumpTcpToSsh() }
            )
        )
    }
suspend fun runHandler(session: GestureEvent, client: EventClient): Any? = session.handle(client)
suspend fun runOpenUri(context: Context, uri: Uri) { openUri(context, uri); }
suspend fun runAnimateFraction(model: ElevationAnimator, other: ElevationSpec) {
        model.defaultElevation = other.defaultElevation
        model.pressedElevation = other.pressedElevation
        model.hoveredElevation = other.hoveredElevation
        model.focusedElevation = other.focusedElevation
        // All four elevations are copied before snapping, so the snap applies the full new spec
        // without animating.
        model.snapToTarget()
    }
suspend fun runSuspendAction(elevation: ElevationAnimator, interaction: InteractionEvent) { elevation.animateTo(interaction); }
suspend fun runResolveActions(context: InteractionSourceHolder, input: InteractionTarget) {
        val res = ArrayList<Any>()
        // The collector starts with an empty list, and collect suspends until the interaction flow
        // ends.
        context.interactions().collect(InteractionCollector(res, false, input, 2))
    }
suspend fun runChannelForward(forwarder: ChannelForwarder, output: ChannelOutput) {
    // The local socket is closed before the pump job is cancelled. The remote channel is closed
    // only on CLOSE_CHANNEL.
    forwarder.localSocket.close()
    forwarder.pumpJob.cancel(null)
    if (output.actions.contains(CloseAction.CLOSE_CHANNEL)) {
      forwarder.connection.closeChannel(forwarder.channelId)
    }
  }
suspend fun runErrorAction(holder: ErrorHolder, handler: ErrorHandler): Nothing = observeErrors(holder, handler)
suspend fun runVaultAction(hub: DataHub, entry: Entry) {
        // The update is stamped with wall-clock milliseconds, not the monotonic clock used for
        // diagnostics.
        hub.store.update(EntryUpdate(entry.id, System.currentTimeMillis(), 4))
    }
