package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The plain terminal screen's touch area over its rows: a drag scrolls through the scrollback by whole rows, and a
 * pinch scales the terminal font size, by at most the max pinch zoom setting per gesture and within the 8 to 24 sp
 * the font size setting takes. The new size is applied when the fingers are lifted. The terminal's grid takes as many
 * cells of the terminal font and its size as the area holds. The area holds the terminal's {@link TerminalView}: the
 * soft keyboard's text and the hardware keys go to the shell through its {@link KeyInputHandler}, with the key
 * settings and the modifiers latched on the bar, while the session is open. A tap brings up the keyboard.
 */
final class TerminalTouchArea extends FrameLayout implements TerminalListener, ScaleGestureDetector.OnScaleGestureListener {
    final SessionViewModel viewModel;
    final org.connectbot.terminal.a terminal;
    /** The resize last asked for: an older one that has not run yet is dropped. */
    private final AtomicLong generation = new AtomicLong();
    /** The font size the grid was last fitted at, for the area's present size; 0 before that. */
    private int fittedFontSize;
    /** How many rows back into the scrollback the screen shows; the screen keeps it within the scrollback. */
    final MutableValue rowsBack;
    final TerminalGestureHelper gestures;
    final ScaleGestureDetector pinch;
    private float dragged;
    private int baseSize;
    private float scale;
    /** Whether the gesture under way has pinched: it is then no tap. */
    private boolean pinched;
    /** The view the keyboard types into; it takes the focus, and the keyboard comes up, once it is shown. */
    final TerminalView input;
    /** The font the grid was last fitted with. */
    private TerminalFont fittedFont;
    /** The height of a grid row as last fitted; 0 before that or without font metrics. */
    private float rowHeight;

    TerminalTouchArea(Context context, SessionViewModel viewModel, org.connectbot.terminal.a terminal, MutableValue rowsBack) {
        super(context);
        this.viewModel = viewModel;
        this.terminal = terminal;
        this.rowsBack = rowsBack;
        this.gestures = new TerminalGestureHelper(context, this);
        this.pinch = new ScaleGestureDetector(context, this);
        KeyInputHandler keys = new KeyInputHandler(terminal, null);
        // Typed input shows the newest rows again.
        keys.listener = () -> {
            rowsBack.setValue(0);
            return Unit.INSTANCE;
        };
        this.input = new TerminalView(context, keys);
        this.input.setOnKeyListener((view, keyCode, event) -> keys.onKeyEvent(event));
        this.input.restartPending = true;
        addView(this.input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands the settings to the terminal: the key settings and the bar's latched modifiers to the keyboard input,
     * which is taken only while the session is open, and the colours and bold-as-bright to the emulator's cells.
     */
    void bind(ThemeState behaviour, ModifierKeyState modifiers, SchemeInput palette, boolean open) {
        KeyInputHandler keys = this.input.terminalState;
        keys.modifierState = modifiers;
        keys.metaPolicy = behaviour.rightAltMode;
        keys.tabBehavior = behaviour.delKeyMode;
        keys.newlineOnCtrl = behaviour.ctrlEnterLineFeed;
        if (this.input.isEnabled() != open) {
            this.input.setEnabled(open);
            this.input.setImeAllowed$termlib(open);
            showKeyboard();
        }
        this.terminal.setColors(CollectionsKt.toIntArray(palette.colors), palette.foreground, palette.background, behaviour.boldAsBright);
        setBackgroundColor(palette.background);
        fitTerminal();
    }

    /** Focuses the terminal's view and brings up the keyboard once the view is attached, sized and focused. */
    private void showKeyboard() {
        this.input.restartPending = true;
        this.input.restartInput();
    }

    private int fontSize() {
        return ((TerminalAppearance) this.viewModel.settingsStore.state.getValue()).fontSizeSp;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.fittedFontSize = 0;
        fitTerminal();
    }

    /**
     * Gives the terminal as many columns and rows as the area holds in the terminal font at its size; the shell hears
     * of a change. Each composition asks, so the cells are measured only when the font, its size or the area's size
     * has changed.
     */
    void fitTerminal() {
        int width = getWidth();
        int height = getHeight();
        int size = fontSize();
        TerminalFont font = ((TerminalAppearance) this.viewModel.settingsStore.state.getValue()).font;
        if (width <= 0 || height <= 0 || size == this.fittedFontSize && font == this.fittedFont) {
            return;
        }
        this.fittedFontSize = size;
        this.fittedFont = font;
        Paint paint = new Paint();
        paint.setTypeface(getResources().getFont(font.fontRes));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        float cellWidth = paint.measureText("M");
        float cellHeight = paint.getFontSpacing();
        this.rowHeight = cellHeight;
        // Without font metrics (no text rendering) the grid keeps its size.
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int columns = Math.max(1, (int) (width / cellWidth));
        int rows = Math.max(1, (int) (height / cellHeight));
        new TerminalResizeTask2(new AtomicBoolean(false), this.generation, this.generation.incrementAndGet(), this.terminal,
                columns, rows, width, height).invoke();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.pinch.onTouchEvent(event);
        if (!this.pinch.isInProgress()) {
            this.gestures.gestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.dragged = 0;
            this.pinched = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !this.gestures.scrolling && !this.pinched) {
            showKeyboard();
        }
        return true;
    }

    @Override
    public void onScroll(float distanceY) {
        // A finger moving down shows older rows.
        this.dragged -= distanceY;
        // A row is as high as the grid fitted it; without a fitted row the font size stands in.
        float rowHeight = this.rowHeight > 0 ? this.rowHeight
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize(), getResources().getDisplayMetrics());
        int rows = (int) (this.dragged / rowHeight);
        if (rows != 0) {
            this.dragged -= rows * rowHeight;
            this.rowsBack.setValue(Math.max(0, (Integer) this.rowsBack.getValue() + rows));
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.pinched = true;
        this.baseSize = fontSize();
        this.scale = 1.0F;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float maxZoom = ((ThemeState) this.viewModel.preferenceStore.state.getValue()).pinchZoom;
        float max = Math.min(maxZoom, 24.0F / this.baseSize);
        this.scale = Math.max(8.0F / this.baseSize, Math.min(max, this.scale * detector.getScaleFactor()));
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        int size = Math.round(this.baseSize * this.scale);
        if (size != this.baseSize) {
            this.viewModel.setTerminalFontSize(size);
        }
    }
}
