/*
 * Applies one terminal resize request as a Function0 and returns Unit in every case that does not
 * throw. It first drops requests that are cancelled, whose generation no longer matches the shared
 * counter, or whose four dimensions equal the current size. Then, holding terminal.v's monitor, it
 * validates the dimensions and stores the grid counts. If columns or rows differ, it also rebuilds
 * the line list and other row-sized state. Finally it records the new TerminalSize and schedules
 * updateCallback with it, unless terminal.n is set.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import org.connectbot.terminal.GridState;
import org.connectbot.terminal.TerminalSize;

public final class TerminalResizeTask2 implements Function0 {
    public final AtomicBoolean cancelled;
    /**
     * A shared counter; once its value differs from expectedGeneration, this task does nothing.
     */
    public final AtomicLong generation;
    public final long expectedGeneration;
    public final org.connectbot.terminal.a terminal;
    public final int columns;
    public final int rows;
    public final int pixelWidth;
    public final int pixelHeight;

    public TerminalResizeTask2(
            AtomicBoolean cancelled,
            AtomicLong generation,
            long expectedGeneration,
            org.connectbot.terminal.a terminal,
            int columns, int rows,
            int pixelWidth, int pixelHeight
    ) {
        this.cancelled = cancelled;
        this.generation = generation;
        this.expectedGeneration = expectedGeneration;
        this.terminal = terminal;
        this.columns = columns;
        this.rows = rows;
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
    }

    @Override
    public final Object invoke() {
        // Check if this task has been superseded by a newer resize request
        if (cancelled.get() || (generation.get() != expectedGeneration)) {
            return Unit.INSTANCE;
        }

        // Skip if dimensions haven't changed
        TerminalSize currentSize = terminal.J;
        if (currentSize.columns == columns && currentSize.rows == rows &&
                currentSize.pixelWidth == pixelWidth && currentSize.pixelHeight == pixelHeight) {
            return Unit.INSTANCE;
        }

        // Every check of terminal.n and every write to terminal state below happens while holding
        // this monitor.
        synchronized (terminal.v) {
            if (terminal.n) return Unit.INSTANCE;

            // Validation comes after the early exits, so a non-positive request that is stale or
            // matches the current size returns quietly instead of throwing.
            if (columns <= 0 || rows <= 0) {
                throw new IllegalArgumentException("Terminal dimensions must be positive");
            }
            if (pixelWidth <= 0 || pixelHeight <= 0) {
                throw new IllegalArgumentException("Terminal pixel dimensions must be positive");
            }

            // The grid state gets the new counts even when only the pixel sizes change.
            GridState state2 = terminal.r;
            state2.columns = columns;
            state2.rows = rows;

            // Create new TerminalSize
            TerminalSize newSize = new TerminalSize(columns, rows, pixelWidth, pixelHeight);

            // Only resize buffer if dimensions actually changed
            if (columns != terminal.H || rows != terminal.I) {
                // Resize the underlying terminal state
                terminal.o().f(columns, rows);
                terminal.H = columns;
                terminal.I = rows;

                // Rebuild the line buffer for the new height
                ArrayList<TerminalLine> newBuffer = new ArrayList<>(rows);
                // Row x reuses line x of the old list when getOrNull returns one; otherwise it
                // gets a blank line for index x with default colours, so the new list always holds
                // exactly rows entries.
                for (int x = 0; x < rows; x++) {
                    TerminalLine line = (TerminalLine) CollectionUtils.getOrNull(x, terminal.a0);
                    if (line == null) {
                        line = TerminalHelpers.blankLine(x, 0, ColorUtils.DEFAULT_FOREGROUND, ColorUtils.DEFAULT_BACKGROUND);
                    }
                    newBuffer.add(line);
                }
                terminal.a0 = newBuffer;

                // Reallocate the array sized by the row count
                terminal.Z = new int[rows << 1];

                // Clear semantic content on rows beyond the new height
                Iterator<SemanticSegmentKey> it = terminal.D.keySet().iterator();
                while (it.hasNext()) {
                    SemanticSegmentKey loc = it.next();
                    // Keys whose row falls outside 0 to rows-1 are removed through the iterator,
                    // which avoids a ConcurrentModificationException while walking the key set.
                    if (loc.row >= rows) {
                        it.remove();
                    }
                }

                terminal.q();
            } else if (newSize.equals(terminal.J)) {
                // This size is already applied
                return Unit.INSTANCE;
            }

            // This point is reached when the row or column count changed, or when only the pixel
            // sizes differ from terminal.J.
            terminal.J = newSize;

            // terminal.n is checked again inside the posted action when it runs, so a change made
            // after posting still suppresses the callback.
            if (!terminal.n) {
                terminal.l.postAtTime(
                        () -> {
                            if (!terminal.n && terminal.updateCallback != null) {
                                terminal.updateCallback.invoke(newSize);
                            }
                        },
                        terminal.m,
                        SystemClock.uptimeMillis()
                );
            }
        }
        return Unit.INSTANCE;
    }
}
