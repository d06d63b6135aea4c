/*
 * A single Function1 type whose behaviour is fixed by the kind byte chosen at construction. invoke
 * switches on that byte: kinds 0 to 28 have their own cases, and any other value takes the
 * default. The cases close sessions, channels and services, install authentication handlers on a
 * UserAuthRequest, and unwrap exception causes. Others test lines against a dash marker, build
 * preference keys, and map session and appearance values. The default measures the step back from
 * a text cursor to the previous character boundary. Kinds that produce no result return Unit.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FunctionDispatch implements Function1 {
    public final byte kind;

    public FunctionDispatch(SshClientSession sshClientSession) {
        // This constructor always selects kind 0.
        this.kind = (byte) 0;
    }

    public FunctionDispatch(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RuntimeSupport.fail(p);
                throw null;
            case 1:
                return unit;
            case 2:
                SessionChannel intRange = (SessionChannel) p;
                intRange.close();
                return unit;
            case 3:
                UserAuthRequest sessionChannelOptions = (UserAuthRequest) p;
                // Kind 3 installs a NoneAuth handler whose ready flag is false when it is handed
                // to the request.
                NoneAuth handlerStub = new NoneAuth(null);
                handlerStub.ready = false;
                sessionChannelOptions.setHandler(handlerStub);
                return unit;
            case 4:
                Exported exportedSftpService = (Exported) p;
                exportedSftpService.close();
                return unit;
            case 5:
                AssetMatch completeCallback = (AssetMatch) p;
                completeCallback.close();
                return unit;
            case 6:
                UserAuthRequest request = (UserAuthRequest) p;
                KeyboardInteractiveAuthData handler = new KeyboardInteractiveAuthData(null);

                // Kind 6 installs a keyboard-interactive handler with empty header and body byte
                // data; ready ends up false, which is the value in place when setHandler runs.
                byte[] bytes = new byte[0];
                ByteData toByteData = MathUtils.byteString(bytes);
                handler.ready = true;
                handler.header = toByteData;

                byte[] emptyData = new byte[0];
                ByteData toBodyData = MathUtils.byteString(emptyData);
                handler.body = toBodyData;

                handler.ready = false;
                request.setHandler(handler);
                return unit;
            case 7:
                Throwable exception = (Throwable) p;
                boolean z = false;
                Throwable cause = null;
                // Returns the throwable's cause, or null when the throwable is null or is its own
                // cause, so a self-referencing cause is never handed back as its own next step.
                if (exception != null && (cause = exception.getCause()) == exception) {
                    z = true;
                }
                if (!z) {
                    return cause;
                }
                return null;
            case 8:
                String line = (String) p;
                String value = "-----";
                if (l74.b0(line, value, false)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 9:
                String seq = (String) p;
                String separator = "-----";
                if (l74.b0(seq, separator, false)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 10:
                ListedSession session = (ListedSession) p;
                // Copies the id, name and active flag into a new row object.
                return new ListedSessionRow(session.sessionId, session.name, session.active);
            case 11:
                SemanticsReceiver state = (SemanticsReceiver) p;
                state.set(xb3.KEY, true);
                return unit;
            case 12:
                return unit;
            case 13:
                Resources resources = (Resources) p;
                // Only the bits under mask 48 are compared, so other uiMode flags set alongside
                // them do not affect the result; it is true only when those bits equal 32.
                int currentMode = resources.getConfiguration().uiMode & 48;
                return Boolean.valueOf(currentMode == 32);
            case 14:
                // Kinds 14 to 16, 18 to 21 and 27, like 1 and 12, ignore their argument and return
                // Unit.
                String uiState = (String) p;
                return unit;
            case 15:
                String event = (String) p;
                return unit;
            case 16:
                String it = (String) p;
                return unit;
            case 17:
                TerminalAppearance appearance = (TerminalAppearance) p;
                TerminalTheme themeColors = TerminalTheme.DEFAULT;
                TerminalFont fontSpec = TerminalFont.DEFAULT;
                // Ignores the incoming appearance and returns a fresh one built from the default
                // font and theme, with 12 as its second argument.
                return new TerminalAppearance(fontSpec, 12, themeColors, null);
            case 18:
                byte[] list = (byte[]) p;
                return unit;
            case 19:
                Boolean firstArtifact = (Boolean) p;
                return unit;
            case 20:
                String updateTmp = (String) p;
                return unit;
            case 21:
                SemanticsReceiver editor = (SemanticsReceiver) p;
                return unit;
            case 22:
                kotlin.text.MatchResult that = (kotlin.text.MatchResult) p;
                String token = that.getValue();
                String trimmed = TerminalText.trimEdges(token);
                // A token that trims to nothing is dropped by returning null. Otherwise the triple
                // is the start, the start plus the trimmed length, and the trimmed text: for
                // example, a match at 5 trimming to abc gives (5, 8, abc).
                if (trimmed.length() == 0) {
                    return null;
                }
                Integer start = that.getRange().getFirst();
                int endNumber = that.getRange().getFirst() + trimmed.length();
                Integer end = Integer.valueOf(endNumber);
                return new kotlin.Triple(start, end, trimmed);
            case 23:
                String entry2 = (String) p;
                boolean notBlank = !StringSplitKt.isBlank(entry2);
                return Boolean.valueOf(notBlank);
            case 24:
                return HashUtils.concat("settings_scrollback_", (Integer) p);
            case 25:
                Object[] objectArr = new Object[1];
                Float f = (Float) p;
                objectArr[0] = f;
                float floatValue = f.floatValue();
                // Locale.US keeps a dot as the decimal separator whatever the device locale, so
                // 1.5f always becomes settings_pinch_zoom_1.5.
                Locale locale = Locale.US;
                String format = "%.1f";
                Object[] args = Arrays.copyOf(objectArr, 1);
                String zoomValue = String.format(locale, format, args);
                return "settings_pinch_zoom_".concat(zoomValue);
            case 26:
                SortableItem sessionDisplayName = (SortableItem) p;
                return ShortcutFormatter.formatModifier(sessionDisplayName);
            case 27:
                String port = (String) p;
                return unit;
            case 28:
                int it2 = ((Integer) p).intValue();
                // Returns NoneValues.NONE whatever the integer is.
                return NoneValues.NONE;
            default:
                EditingState position = (EditingState) p;
                String cursorLine = position.buffer.text;
                // the cursor sits in the low 32 bits of the packed value
                int cursor = (int) (position.selection & 4294967295L);
                int previous;
                // No previous boundary exists at the start of the text, so cursor 0 leads to a
                // null result.
                if (cursor > 0) {
                    TextBuffer textSectionFromOffset = qc0.current();
                    if (textSectionFromOffset == null) {
                        // When qc0.current() gives no TextBuffer, the step back is one code point,
                        // so a surrogate pair counts as two chars.
                        previous = cursor > 0 ? Character.offsetByCodePoints(cursorLine, cursor, -1) : -1;
                    } else {
                        previous = textSectionFromOffset.previousBoundary(cursor - 1, cursorLine);
                        // A negative boundary from the TextBuffer falls back to the same
                        // one-code-point step.
                        if (previous < 0) {
                            previous = cursor > 0 ? Character.offsetByCodePoints(cursorLine, cursor, -1) : -1;
                        }
                    }
                } else {
                    previous = -1;
                }

                boolean z3 = previous != -1;

                if (z3) {
                    int i3 = (int) (position.selection & 4294967295L);
                    // The offset is the char distance back to the boundary; for example, cursor 5
                    // with a boundary at 3 gives TextOffset(2, 0).
                    return new TextOffset(i3 - previous, 0);
                }
                return null;
        }
    }
}
