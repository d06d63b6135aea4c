// Stand-in for the terminal library's terminal object (named `a` there): drives the emulator core, keeps the row lines and publishes snapshots.
package org.connectbot.terminal;

import android.os.Handler;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import java.nio.ByteBuffer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Output of the remote side goes into the core under lock v; a refresh posted on l (token m)
 * lets the painter turn the damaged rows (Z) into line objects in a0 and then publishes a
 * TerminalSnapshot in F.f. When the top row of the main screen scrolls off, it is painted first
 * and its line object moves to the scrollback, which keeps at most the configured number of lines.
 * Input runs on inputQueue, in order, and its bytes go to f.
 */
public final class a extends TerminalEmulator {
    /** Held around every call into the core and every change of the lines. */
    public final Object v = new Object();
    /** Refreshes and notifications are posted here, with token m. */
    public final Handler l;
    public final Object m = new Object();
    /** Receives the bytes for the remote side. */
    public Function1<? super byte[], Unit> f;
    public final Snapshots F = new Snapshots();
    public volatile TerminalSize J;
    public final GridState r;
    /** Columns. */
    public int H;
    /** Rows. */
    public int I;
    /** One line object per screen row. */
    public List a0 = new ArrayList();
    /** Damaged columns of each row: start, end (exclusive). */
    public int[] Z;
    /** Semantic segments of the screen rows, kept by the row painter. */
    public final Map D = new LinkedHashMap();
    /** Whether plain-text URLs count as links besides OSC 8 ones. */
    public boolean linkPattern = true;
    /** Paints the rows marked in Z into a0, reading the cells through o().d(); see paintRows. */
    public Function1<? super a, Unit> painter;
    /** Requests at bytes 0..0xfff (16 bytes each), cells from 0x1000 (80 bytes each). */
    private ByteBuffer cellBuffer;

    private final TerminalNative core;
    private final int scrollbackLines;
    private final ArrayList scrollback = new ArrayList();
    private boolean refreshPosted;
    private long generation;

    public static final class Snapshots {
        public final MutableStateFlow<TerminalSnapshot> f = StateFlowKt.MutableStateFlow(null);
    }

    public a(int columns, int rows, int scrollbackLines, Handler handler, Handler inputQueue) {
        super(inputQueue);
        this.l = handler;
        this.scrollbackLines = scrollbackLines;
        this.H = columns;
        this.I = rows;
        this.J = new TerminalSize(columns, rows, 0, 0);
        this.r = new GridState(columns, rows);
        this.Z = new int[rows << 1];
        this.core = new TerminalNative(columns, rows, new TerminalNative.Listener() {
            @Override
            public void output(byte[] data) {
                Function1<? super byte[], Unit> out = f;
                if (!n && out != null) {
                    out.invoke(data);
                }
            }

            @Override
            public void scrollOff() {
                paint();
                if (!a0.isEmpty()) {
                    // The line moves to the scrollback and, until the painter replaces it, also
                    // stands in for the new bottom row.
                    Object line = a0.remove(0);
                    a0.add(line);
                    scrollback.add(line);
                    if (scrollback.size() > scrollbackLines) {
                        scrollback.subList(0, scrollback.size() - scrollbackLines).clear();
                    }
                }
            }

            @Override
            public void scrollbackCleared() {
                scrollback.clear();
            }
        });
        publish();
    }

    public final TerminalNative o() {
        return core;
    }

    @Override
    public void writeInput(byte[] data, int offset, int length) {
        synchronized (v) {
            if (n) {
                return;
            }
            core.write(data, offset, length);
        }
        refreshLater();
    }

    @Override
    public void onKeyboardInput(byte[] data) {
        input(() -> {
            Function1<? super byte[], Unit> out = f;
            if (!n && out != null) {
                out.invoke(data);
            }
        });
    }

    @Override
    public void sendKey(int modifiers, int key) {
        input(() -> {
            synchronized (v) {
                if (!n) {
                    core.p(modifiers, key);
                }
            }
        });
    }

    @Override
    public void sendRawKey(int modifiers, int codePoint) {
        input(() -> {
            synchronized (v) {
                if (!n) {
                    core.w(modifiers, codePoint);
                }
            }
        });
    }

    /** Runs action on the input queue, under the lock, if the terminal is open and condition still holds then. */
    public final void f(Function0<Boolean> condition, Function0<?> action) {
        input(() -> {
            synchronized (v) {
                if (!n && condition.invoke()) {
                    action.invoke();
                }
            }
        });
    }

    /**
     * Pastes text (see TerminalNative.e) on the input queue, if condition holds now and still
     * holds when the paste runs.
     */
    public final void paste(String text, Function0<Boolean> condition) {
        if (!condition.invoke()) {
            return;
        }
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        f(condition, () -> {
            core.e(bytes);
            return Unit.INSTANCE;
        });
    }

    public final void scrollWheel(int row, int column, boolean up) {
        input(() -> {
            synchronized (v) {
                if (!n) {
                    core.mouseWheel(row, column, up);
                }
            }
        });
    }

    /**
     * The colours the cells take (see TerminalNative.setColors); every row is painted again when they change.
     */
    public final void setColors(int[] ansi, int foreground, int background, boolean boldAsBright) {
        synchronized (v) {
            if (n || !core.setColors(ansi, foreground, background, boldAsBright)) {
                return;
            }
        }
        q();
    }

    /** Marks every row damaged and schedules a refresh, for example after a resize. */
    public final void q() {
        synchronized (v) {
            for (int row = 0; row < I && (row << 1) + 1 < Z.length; row++) {
                Z[row << 1] = 0;
                Z[(row << 1) + 1] = H;
            }
        }
        refreshLater();
    }

    public final void close() {
        synchronized (v) {
            n = true;
        }
        l.removeCallbacksAndMessages(m);
        inputQueue.removeCallbacksAndMessages(m);
    }

    private void post(Handler handler, Runnable task) {
        handler.postAtTime(task, m, SystemClock.uptimeMillis());
    }

    /**
     * Input given on the input queue's thread (by an input task, such as typed text on its way) goes out at once,
     * ahead of the input queued after that task; from elsewhere it is queued.
     */
    private void input(Runnable task) {
        if (inputQueue.getLooper().isCurrentThread()) {
            task.run();
        } else {
            post(inputQueue, task);
        }
    }

    private void refreshLater() {
        synchronized (v) {
            if (refreshPosted || n) {
                return;
            }
            refreshPosted = true;
        }
        post(l, this::refresh);
    }

    private void refresh() {
        synchronized (v) {
            refreshPosted = false;
            if (n) {
                return;
            }
            paint();
            publish();
        }
    }

    /**
     * Hands the cells of the damaged ranges in Z to canvas, in batches of at most 256 ranges or
     * 768 cells: canvas gets (row, start column, cell count, the buffer, the offset of the first
     * cell, whether the row is soft-wrapped). A range wider than a batch is split over batches.
     * The caller holds v.
     */
    public final void paintRows(Function6 canvas) {
        if (cellBuffer == null) {
            cellBuffer = ByteBuffer.allocate(0x1000 + 768 * 80);
        }
        ByteBuffer buffer = cellBuffer;
        int[] ranges = Z;
        int pair = 0;
        int col = ranges.length > 0 ? ranges[0] : 0;
        while (pair < ranges.length / 2) {
            int entries = 0;
            int cells = 0;
            while (pair < ranges.length / 2 && entries < 256 && cells < 768) {
                int end = ranges[pair * 2 + 1];
                if (col < end) {
                    int width = Math.min(end - col, 768 - cells);
                    buffer.putInt(entries * 16, pair);
                    buffer.putInt(entries * 16 + 4, col);
                    buffer.putInt(entries * 16 + 8, width);
                    cells += width;
                    col += width;
                    entries++;
                } else {
                    pair++;
                    col = pair * 2 < ranges.length ? ranges[pair * 2] : 0;
                }
            }
            if (entries == 0) {
                continue;
            }
            if (core.d(entries, buffer) != cells) {
                throw new IllegalStateException("Incomplete cell transfer");
            }
            int offset = 0x1000;
            for (int i = 0; i < entries; i++) {
                int count = buffer.getInt(i * 16 + 8);
                canvas.invoke(buffer.getInt(i * 16), buffer.getInt(i * 16 + 4), count, buffer, offset, buffer.getInt(i * 16 + 12) != 0);
                offset += count * 80;
            }
        }
    }

    /** Hands the damaged rows to the painter; the caller holds v. */
    private void paint() {
        if (core.takeDamage(Z) && painter != null) {
            painter.invoke(this);
        }
        Arrays.fill(Z, 0);
    }

    private void publish() {
        generation++;
        F.f.setValue(new TerminalSnapshot(Collections.unmodifiableList(new ArrayList(scrollback)),
            Collections.unmodifiableList(new ArrayList(a0)), I, H, core.altScreen(), core.mouseTracking(), generation));
    }
}
