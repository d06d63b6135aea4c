package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the TextRun of one row, cell after cell, from cells of an older run and from the cell
 * buffer of the emulator (80 bytes a cell: code points from byte 0, link id at 56, width at 64,
 * foreground and background at 68 and 72, attribute flags at 76). The flags of a cell carry its
 * width in the top byte, as TextRun reads them.
 */
public final class TextRunBuilder {
    /** Attribute bit of a cell that belongs to an OSC 8 hyperlink; its link id is kept in attributes. */
    public static final int LINK = 0x200;
    public static final int DEFAULT_FOREGROUND = 0xFFE5E5E5;
    public static final int DEFAULT_BACKGROUND = 0xFF000000;

    public final int columns;
    public final int[] starts;
    public final int[] advances;
    public final int[] flags;
    public final Map attributes = new LinkedHashMap();
    public char[] text;
    public int length;
    /** The next cell to fill. */
    public int column;

    public TextRunBuilder(int columns) {
        this.columns = columns;
        this.starts = new int[columns + 1];
        this.advances = new int[columns << 1];
        this.flags = new int[columns];
        this.text = new char[columns];
    }

    /** Copies cells from until to of run; columns the run does not have become blanks. */
    public final void copyRange(TextRun run, int from, int to) {
        for (int col = from; col < to && this.column < this.columns; col++) {
            if (col < run.flags.length) {
                int start = run.starts[col];
                beginCell(run.advances[col << 1], run.advances[(col << 1) + 1], run.flags[col]);
                appendChars(run.text, start, run.starts[col + 1] - start);
                Object link = run.attributes.get(col);
                if (link != null) {
                    this.attributes.put(this.column, link);
                }
                this.column++;
            } else {
                appendBlank(DEFAULT_FOREGROUND, DEFAULT_BACKGROUND);
            }
        }
    }

    /** Appends count cells read from buffer at offset. */
    public final void write(ByteBuffer buffer, int offset, int count) {
        for (int cell = 0; cell < count && this.column < this.columns; cell++) {
            int base = offset + cell * 80;
            int width = buffer.getInt(base + 64);
            int flags = buffer.getInt(base + 76) & 0xFFFFFF;
            beginCell(buffer.getInt(base + 68) | 0xFF000000, buffer.getInt(base + 72) | 0xFF000000, flags | width << 24);
            if (width != 0) {
                // Slot 0 always holds the base character (0 reads as a space); the marks follow
                // until the first 0.
                for (int slot = 0; slot < 16; slot++) {
                    int codePoint = buffer.getInt(base + (slot << 2));
                    if (slot > 0 && codePoint == 0) {
                        break;
                    }
                    if (codePoint == 0) {
                        codePoint = ' ';
                    } else if (codePoint < 0 || codePoint >= 0x110000 || codePoint >= 0xD800 && codePoint < 0xE000) {
                        codePoint = 0xFFFD;
                    }
                    char[] chars = Character.toChars(codePoint);
                    appendChars(chars, 0, chars.length);
                }
            }
            if ((flags & LINK) != 0) {
                this.attributes.put(this.column, buffer.getInt(base + 56));
            }
            this.column++;
        }
    }

    /** Appends a blank cell of width 1 in the given colours. */
    public final void appendBlank(int foreground, int background) {
        beginCell(foreground, background, 1 << 24);
        appendChars(new char[]{' '}, 0, 1);
        this.column++;
    }

    /** The run of the cells written so far; cells never written are blanks. */
    public final TextRun build() {
        while (this.column < this.columns) {
            appendBlank(DEFAULT_FOREGROUND, DEFAULT_BACKGROUND);
        }
        return new TextRun(Arrays.copyOf(this.text, this.length), this.starts.clone(), this.advances.clone(), this.flags.clone(), new LinkedHashMap(this.attributes));
    }

    private void beginCell(int foreground, int background, int cellFlags) {
        this.starts[this.column] = this.length;
        this.advances[this.column << 1] = foreground;
        this.advances[(this.column << 1) + 1] = background;
        this.flags[this.column] = cellFlags;
        this.starts[this.column + 1] = this.length;
    }

    private void appendChars(char[] chars, int start, int count) {
        if (this.length + count > this.text.length) {
            this.text = Arrays.copyOf(this.text, Math.max(this.text.length << 1, this.length + count));
        }
        System.arraycopy(chars, start, this.text, this.length, count);
        this.length += count;
        this.starts[this.column + 1] = this.length;
    }
}
