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
    /** Paints the rows marked in Z into a0, reading the cells through o().d(). */
    public Function1<? super a, Unit> painter;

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
        post(inputQueue, () -> {
            Function1<? super byte[], Unit> out = f;
            if (!n && out != null) {
                out.invoke(data);
            }
        });
    }

    @Override
    public void sendKey(int modifiers, int key) {
        post(inputQueue, () -> {
            synchronized (v) {
                if (!n) {
                    core.p(modifiers, key);
                }
            }
        });
    }

    @Override
    public void sendRawKey(int modifiers, int codePoint) {
        post(inputQueue, () -> {
            synchronized (v) {
                if (!n) {
                    core.w(modifiers, codePoint);
                }
            }
        });
    }

    /** Runs action on the input queue, under the lock, if the terminal is open and condition still holds then. */
    public final void f(Function0<Boolean> condition, Function0<?> action) {
        post(inputQueue, () -> {
            synchronized (v) {
                if (!n && condition.invoke()) {
                    action.invoke();
                }
            }
        });
    }

    public final void scrollWheel(int row, int column, boolean up) {
        post(inputQueue, () -> {
            synchronized (v) {
                if (!n) {
                    core.mouseWheel(row, column, up);
                }
            }
        });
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
