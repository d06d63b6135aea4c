/*
 * Routes each value collected from a flow to one handler chosen by switchId, and the handler casts
 * scope and state to whatever types it needs. Some branches filter or rewrite values and forward
 * them to a downstream collector held in scope: deduplication, first-match search, key filtering
 * and press remapping. Others keep interaction lists or counters in state and push out a derived
 * flag, a pause toggle or an animation launch. One branch checks an authorization URL before
 * opening it in a browser. The caller must build the instance with types that match the switchId,
 * because a mismatch only surfaces as a ClassCastException when the first value is emitted.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import website.sung.mangossh.R
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The meaning of scope and state depends entirely on switchId, so the same two fields hold a
 * collector, a view model, a coroutine scope or a context depending on the branch.
 */
class TaskContinuation2(
    @JvmField val scope: Any?,
    @JvmField val state: Any?,
    @JvmField val switchId: Byte
) : FlowCollector<Any?> {

    /**
     * The first argument is discarded, and the next two arrive in state-then-scope order, which is
     * swapped relative to the primary constructor.
     */
    constructor(ignored: Any?, state: Any?, scope: Any?, switchId: Byte) : this(scope, state, switchId)

    /**
     * The Boolean flag is discarded; only state, scope and switchId are kept.
     */
    constructor(state: Any?, flag: Boolean, scope: Any?, switchId: Byte) : this(scope, state, switchId)

    // Each switchId selects which kind of collected value this collector handles.
    override suspend fun emit(value: Any?) {
        when (switchId.toInt()) {
            0 -> {
                val holder = state as ResultHolder
                val previous = holder.value
                // NO_VALUE in the holder means nothing was seen yet, so the first value is always
                // forwarded, and later values pass only when they differ from the last forwarded
                // one.
                if (previous !== ValueUtils.NO_VALUE && ValueUtils.areEqual(previous, value)) return
                holder.value = value
                (scope as FlowCollector<Any?>).emit(value)
            }

            1 -> {
                val predicate = scope as SuspendPredicate
                val candidate = value
                // On the first value accepted by the predicate, the value is stored and collection
                // is aborted by throwing with this collector as the owner, so no later values are
                // examined.
                if (predicate.test(value)) {
                    (state as ResultHolder).value = candidate
                    throw FlowAbortException(this)
                }
            }

            2 -> {
                val event = value as Event
                // The list holds focus events that have not yet been matched by a FocusLost, and
                // FocusLost removes its paired gain by equality.
                val active = state as ArrayList<Any?>
                when (event) {
                    is FocusGained -> {
                        active.add(event as FocusGained?)
                    }

                    is FocusLost -> {
                        // A FocusLost whose gain is not in the list removes nothing, so unmatched
                        // losses leave the flag unchanged.
                        active.remove(event.focus)
                    }
                }
                (scope as MutableValue<Boolean>).value = active.isNotEmpty()
            }

            3 -> {
                val event = value as Event
                val active = state as ArrayList<Any?>
                when (event) {
                    is FocusGained -> {
                        active.add(event as FocusGained?)
                    }

                    is FocusLost -> {
                        active.remove(event.focus)
                    }
                }
                val isNotEmpty = active.isNotEmpty()
                val comp = scope as GroupFlowController
                // launchJobs runs only when the paused flag actually flips, so repeated gains
                // while focus is already held do not relaunch anything.
                if (isNotEmpty != comp.paused) {
                    comp.paused = isNotEmpty
                    comp.launchJobs()
                }
            }

            4 -> {
                val url = value as String
                val model = state as SessionViewModel
                // Uri.parse supplies the Uri handed to the VIEW intent, while java.net.URI below
                // is used only for the checks, so both parses must succeed.
                val parsedUri: Uri? = try {
                    Uri.parse(url)
                } catch (e: Throwable) {
                    null
                }
                if (parsedUri != null) {
                    val allowedHosts = UrlChecks.allowedHosts
                    val expectedUrl = model.tsnetManager.controlUrl.value as String
                    val validatedUri = try {
                        URI(url)
                    } catch (e: URISyntaxException) {
                        null
                    }
                    // Only https URLs without user info whose host and port match the
                    // configured control server (or the default login host) are opened.
                    if (validatedUri != null) {
                        val equals = NumberParser.textEquals(validatedUri.scheme, "https", true)
                        // A scheme other than https (compared ignoring case), any user info, or a
                        // missing host skips the nested checks and falls through to the
                        // invalid-URL message at the end.
                        if (equals && validatedUri.rawUserInfo == null) {
                        val hostname = validatedUri.host
                        if (hostname != null) {
                            val lowerHost = hostname.lowercase(Locale.ROOT)
                            // With no configured control URL, only the fixed default login host on
                            // effective port 443 is accepted.
                            if (expectedUrl.isEmpty()) {
                                if (!lowerHost.equals("login.tailscale.com") || UrlChecks.effectivePort(validatedUri) != 443) {
                                    model.showMessage(R.string.embedded_tsnet_invalid_authorization_url)
                                    return
                                }
                            } else {
                                val uri2 = try {
                                    URI(expectedUrl)
                                } catch (e: URISyntaxException) {
                                    null
                                }
                                // A configured control URL that cannot be parsed rejects every
                                // authorization URL.
                                if (uri2 == null) {
                                    model.showMessage(R.string.embedded_tsnet_invalid_authorization_url)
                                    return
                                }
                                val expectedHost = uri2.host
                                val lowerExpectedHost: String? = expectedHost?.lowercase(Locale.ROOT)
                                // Hosts are compared lower-cased; a control URL without a host
                                // yields null, which never equals a real host, so the check fails.
                                if (!lowerHost.equals(lowerExpectedHost) ||
                                    UrlChecks.effectivePort(validatedUri) != UrlChecks.effectivePort(uri2)
                                ) {
                                    model.showMessage(R.string.embedded_tsnet_invalid_authorization_url)
                                    return
                                }
                            }
                            // Any failure to start the activity, such as no browser being
                            // available, becomes a browser-start message instead of propagating.
                            val started = try {
                                (scope as Context).startActivity(Intent("android.intent.action.VIEW", parsedUri))
                                true
                            } catch (e: Throwable) {
                                false
                            }
                            if (!started) {
                                model.showMessage(R.string.embedded_tsnet_browser_start_failed)
                            }
                            return
                        }
                        }
                    }
                }
                model.showMessage(R.string.embedded_tsnet_invalid_authorization_url)
            }

            5 -> {
                val candidateTabs = value as List<*>
                val holder = state as ResultHolder
                // Only the first tab of each emitted list matters, and an empty list does nothing.
                val connectionTab = ListUtils.firstOrNull(candidateTabs) as ConnectionTab?
                if (connectionTab != null) {
                    val sessionId = connectionTab.id
                    // The last selected id is remembered in the holder, so re-emitting a list with
                    // the same first tab does not reselect it.
                    if (!sessionId.equals(holder.value)) {
                        holder.value = sessionId
                        (scope as SessionViewModel).selectTab(connectionTab)
                    }
                }
            }

            6 -> {
                // The cache maps each incoming PressStart to the shifted PressStart sent
                // downstream, so later release or cancel events can be rewritten to point at the
                // shifted start.
                val cache = state as SavedStateCache
                val activeScopes = cache.entries
                val event = value as Event
                val derived = when (event) {
                    is PressStart -> {
                        // The position is shifted by cache.sessionId before forwarding, and the
                        // original event is kept as the map key.
                        PressStart(TimeValue.shift(event.position, cache.sessionId)).also {
                            activeScopes[event] = it
                        }
                    }
                    is PressRelease -> {
                        (activeScopes.remove(event.press) as PressStart?)?.let { PressRelease(it) } ?: event
                    }
                    is PressCancel -> {
                        (activeScopes.remove(event.press) as PressStart?)?.let { PressCancel(it) } ?: event
                    }
                    else -> event
                }
                (scope as FlowCollector<Any?>).emit(derived)
            }

            7 -> {
                val event = value as Event
                val source = state as IndicationNode
                if (event is PressEvent) {
                    // Until the node is sized, press events are queued in pendingPresses rather
                    // than handled.
                    if (source.sized) {
                        source.handlePress(event as PressEvent?)
                    } else {
                        source.pendingPresses.add(event)
                    }
                } else {
                    val launchScope = scope as CoroutineScope
                    var layer = source.stateLayer
                    // The state layer is created lazily on the first non-press event, and the node
                    // is redrawn once when that happens.
                    if (layer == null) {
                        val bounded = source.bounded
                        val alphaSource = source.alphaSource
                        layer = StateLayer().also {
                            it.bounded = bounded
                            it.alphaSource = alphaSource
                            it.alpha = Animatables.of(0.0f)
                            it.interactions = arrayListOf<Any?>()
                            Sanitizer.redraw(source)
                            source.stateLayer = it
                        }
                    }
                    // The list is a stack of active interactions, and its last element decides the
                    // overlay, so the most recently started interaction wins.
                    val activeTs = layer.interactions as ArrayList<Any?>
                    when (event) {
                        is HoverEnter -> {
                            activeTs.add(event as HoverEnter?)
                        }

                        is HoverExit -> {
                            activeTs.remove(event.enter)
                        }

                        is FocusGained -> {
                            activeTs.add(event as FocusGained?)
                        }

                        is FocusLost -> {
                            activeTs.remove(event.focus)
                        }

                        is DragStart -> {
                            activeTs.add(event as DragStart?)
                        }

                        is DragStop -> {
                            activeTs.remove(event.start)
                        }

                        is DragCancel -> {
                            activeTs.remove(event.start)
                        }

                        else -> return
                    }
                    // An animation is launched only when the top interaction differs from the one
                    // the layer is already showing.
                    val top = ListUtils.lastOrNull(activeTs) as Event?
                    if (!ValueUtils.areEqual(layer.current, top)) {
                        if (top != null) {
                            (layer.alphaSource as AlphaSource).read()
                            // Example: a hover followed by a focus gives focus on top, so the
                            // target is 0.1 with a 45 ms linear tween; after FocusLost the hover
                            // is back on top, giving 0.08 with the default tween.
                            val amount = when (top) {
                                is HoverEnter -> 0.08f
                                is FocusGained -> 0.1f
                                is DragStart -> 0.16f
                                else -> 0.0f
                            }
                            val interval = when {
                                top is HoverEnter -> AnimationSpecs.defaultTween
                                top is FocusGained -> Tween(45, Easings.linear)
                                top !is DragStart -> AnimationSpecs.defaultTween
                                else -> Tween(45, Easings.linear)
                            }
                            CoroutineBuilders.launch(
                                launchScope,
                                null,
                                null,
                                FloatPipeline(layer, amount, interval, null),
                                3
                            )
                        } else {
                            // Once the list empties, the exit animation is timed by the
                            // interaction that was showing: a drag fades over a 150 ms linear
                            // tween, and anything else uses the default tween.
                            val previous = layer.current as Event?
                            val interval = when {
                                previous is HoverEnter -> AnimationSpecs.defaultTween
                                previous is FocusGained -> AnimationSpecs.defaultTween
                                previous !is DragStart -> AnimationSpecs.defaultTween
                                else -> Tween(150, Easings.linear)
                            }
                            CoroutineBuilders.launch(
                                launchScope,
                                null,
                                null,
                                ConnectionJobBody(layer, interval, null, 29.toByte()),
                                3
                            )
                        }
                        // Recording the new top here stops the same target from starting a second
                        // animation on the next event.
                        layer.current = top
                    }
                }
            }

            8 -> {
                val offset = value as TimeValue
                val packed = offset.bits
                val animatable = state as Session3
                // The low 32 bits of each packed value are read as a float and compared between
                // the current and new values.
                val current = animatable.current() as TimeValue
                // Launch only when neither value is the unspecified marker and the low halves differ.
                if ((current.bits and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((animatable.current() as TimeValue).bits and 0xffffffffL).toInt()) !=
                    java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                ) {
                    CoroutineBuilders.launch(scope as CoroutineScope, null, null, PollingLambda(animatable, packed, null, 3.toByte()), 3)
                } else {
                    // When either value is the marker or the low halves are equal, the value is
                    // applied immediately without launching an animation.
                    animatable.moveTo(offset)
                }
            }

            9 -> {
                launchIfNeeded((value as Number).toInt())
            }

            10 -> {
                val newState = value as org.connectbot.terminal.TerminalSnapshot
                val screen = state as TerminalScreen
                // The check is by reference, so a new snapshot object with identical contents
                // still schedules a frame.
                if (newState !== screen.buffer) {
                    val terminal = scope as org.connectbot.terminal.a
                    val frameTask = TerminalFrameTask(screen, terminal, 5.toByte())
                    FrameClocks.of(coroutineContext).awaitFrame(frameTask)
                }
            }

            11 -> {
                val collector = scope as FlowCollector<Any?>
                // Values whose key does not equal the filter's key are dropped, and matching
                // values are forwarded unchanged.
                if ((value as KeyedValue).key.equals((state as KeyFilter).key)) {
                    collector.emit(value)
                }
            }

            else -> {
                val event = value as Event
                // The counter tracks outstanding presses: starts increment it, and both cancel and
                // release decrement it.
                val counter = state as Counter
                when (event) {
                    is PressStart -> {
                        counter.value = counter.value + 1
                    }

                    is PressCancel -> {
                        counter.value = counter.value - 1
                    }

                    is PressRelease -> {
                        counter.value = counter.value - 1
                    }
                }
                // Example: two starts and one release leave the counter at 1, so the tracker stays
                // pressed; only the second release clears it.
                val pressed = counter.value > 0
                val tracker = scope as PressTracker
                // The tracker is refreshed only when the pressed flag changes.
                if (tracker.pressed != pressed) {
                    tracker.pressed = pressed
                    ByteUtil.refresh(tracker)
                }
            }
        }
    }

    /**
     * Zero and negative values are ignored, and the latch lets only the first positive value emit
     * START, so the signal goes out at most once per Latch instance.
     */
    suspend fun launchIfNeeded(priority: Int) {
        if (priority > 0) {
            val termination = state as Latch
            if (!termination.started) {
                termination.started = true
                (scope as FlowCollector<Any?>).emit(LaunchSignal.START)
            }
        }
    }
}
