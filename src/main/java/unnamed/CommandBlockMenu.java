/*
 * Fills a semantics receiver with the accessible text and custom actions for one terminal line. If
 * the line has no segments, or all of them are DEFAULT kind, its plain text is used. Otherwise the
 * segments are sorted and walked in order: each covered span is appended with its kind's label,
 * and text that no segment covers is copied in unlabelled. Four fixed actions are then registered,
 * plus a jump-to-next-output action when the line has command output segments. The constructor's
 * fields are used only to build those action objects.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CommandBlockMenu implements Function1 {
    public final TerminalLine model;
    public final ClipboardHandle clipboard;
    public final CoroutineScope copyAction;
    public final LazyValue outputReader;
    public final IdProvider navigator;
    public final ActionTarget outputAction;
    /**
     * Passed unchanged to every JumpAction.
     */
    public final int promptIndex;
    public final ScrollPosition promptNavigator;

    public CommandBlockMenu(TerminalLine model, ClipboardHandle clipboard, CoroutineScope scope,
                     LazyValue reader, IdProvider navigator, ActionTarget outputAction,
                     int promptIndex, ScrollPosition navigator2) {
        this.model = model;
        this.clipboard = clipboard;
        this.copyAction = scope;
        this.outputReader = reader;
        this.navigator = navigator;
        this.outputAction = outputAction;
        this.promptIndex = promptIndex;
        this.promptNavigator = navigator2;
    }

    
    @Override
    public final Object invoke(Object actionProducer) {
        SemanticsReceiver actionFlow = (SemanticsReceiver) actionProducer;
        actionFlow.getClass();
        
        TerminalLine model = this.model;
        List<SemanticSegment> segments = model.semanticSegments;
        
        // Ends true only when the list is non-empty and at least one segment is not DEFAULT kind.
        boolean hasSemanticSegments = false;
        if (!segments.isEmpty()) {
            hasSemanticSegments = !segments.isEmpty();
            if (hasSemanticSegments) {
                // Check if all segments are DEFAULT kind
                boolean allDefault = true;
                for (SemanticSegment segment : segments) {
                    if (segment.kind != SegmentKind.DEFAULT) {
                        allDefault = false;
                        break;
                    }
                }
                hasSemanticSegments = !allDefault;
            }
        }
        
        if (!hasSemanticSegments) {
            // Plain text fallback path
            String plainText = model.plainText();
            StyledText annotatedString = new StyledText(plainText);
            Utils.setText(actionFlow, annotatedString);
        } else {
            // Build annotated string from segments
            AnnotatedBuilder builder = new AnnotatedBuilder();
            TextRun textRun = model.cells;
            // The length of the cells' flags array is the upper bound used to clamp every segment.
            int textLength = textRun.flags.length;
            
            // Sort segments
            FileComparators fileComparators = new FileComparators((byte) 5);
            // Sorted with the comparator FileComparators builds for mode 5; the loop below trims
            // overlaps against lastEnd in that order.
            List<SemanticSegment> sortedSegments = (List<SemanticSegment>) ListUtils.sortedWith(segments, fileComparators);
            
            // End of the text already emitted; it only moves forward, so no character is emitted
            // twice.
            int lastEnd = 0;
            for (SemanticSegment segment : sortedSegments) {
                int start = segment.start;
                String detail = segment.detail;
                SegmentKind kindVal = segment.kind;
                
                // The start is clamped to [0, textLength] and then raised to lastEnd. For example,
                // after [0,5) a segment [3,8) becomes [5,8), emitting only characters 5 to 7.
                int clampedStart = ByteUtil.clamp(start, 0, textLength);
                if (clampedStart < lastEnd) {
                    clampedStart = lastEnd;
                }
                
                int end = segment.end;
                int clampedEnd = ByteUtil.clamp(end, 0, textLength);
                
                // A segment fully covered by earlier ones ends up reversed and is skipped. For
                // example, [2,4) after lastEnd 5 becomes start 5, end 4.
                if (clampedEnd < clampedStart) {
                    continue;
                }
                
                // Empty spans are dropped, except COMMAND_FINISHED, which still emits its label
                // without any text.
                if (clampedEnd == clampedStart && kindVal != SegmentKind.COMMAND_FINISHED) {
                    continue;
                }
                
                // Uncovered text between the previous segment and this one is copied without a
                // label.
                if (clampedStart > lastEnd) {
                    String gap = textRun.substring(lastEnd, clampedStart);
                    builder.appendText(gap);
                }
                
                String text = textRun.substring(clampedStart, clampedEnd);
                
                String label;
                // Ordinal 4 appends only its exit-code label and ignores the span text, and
                // ordinal 6 adds detail after a URL label. An unknown ordinal reports the error
                // and returns null before setText runs, so the receiver gets neither text nor
                // actions.
                switch (kindVal.ordinal()) {
                    case 0:
                        builder.appendText(text);
                        break;
                    case 1:
                        label = "Prompt: ";
                        builder.appendText(label);
                        builder.appendText(text);
                        break;
                    case 2:
                        label = "Command: ";
                        builder.appendText(label);
                        builder.appendText(text);
                        break;
                    case 3:
                        label = "Output: ";
                        builder.appendText(label);
                        builder.appendText(text);
                        break;
                    case 4:
                        label = detail != null 
                                ? "Command finished with exit code " + detail 
                                : "Command finished";
                        builder.appendText(label);
                        break;
                    case 5:
                        label = "Annotation: ";
                        builder.appendText(label);
                        builder.appendText(text);
                        break;
                    case 6:
                        label = "Link: ";
                        builder.appendText(label);
                        builder.appendText(text);
                        if (detail != null) {
                            label = ", URL: ";
                            builder.appendText(label);
                            builder.appendText(detail);
                        }
                        break;
                    default:
                        ErrorReporter.reportUnexpected();
                        return null;
                }
                
                // Check if this is the last segment
                SemanticSegment lastSegment = ListUtils.last(sortedSegments);
                // Every segment gets a trailing space except one equal to the last element of the
                // sorted list.
                if (!segment.equals(lastSegment)) {
                    label = " ";
                    builder.appendText(label);
                }
                
                // Guarded so that a segment ending before lastEnd cannot move the emitted position
                // backwards.
                if (clampedEnd > lastEnd) {
                    lastEnd = clampedEnd;
                }
            }
            
            // Text after the last segment is appended unlabelled, so the whole line is always
            // covered.
            if (lastEnd < textLength) {
                String remaining = textRun.substring(lastEnd, textLength);
                builder.appendText(remaining);
            }
            
            StyledText annotatedText = builder.toAnnotatedString();
            Utils.setText(actionFlow, annotatedText);
        }
        
        // Build accessibility actions list
        List menuItems = ChannelFactory.newListBuilder();
        
        // Copy Line action
        AccessibilityMenuAction copyAction = new AccessibilityMenuAction(
                "Copy Line",
                new TaskRunner(this.clipboard, this.copyAction, model, (byte) 0)
        );
        // The TaskRunner byte selects its task: 0 here with the clipboard, scope and line, and 1
        // below with the output reader, navigator and action target.
        menuItems.add(copyAction);
        
        // Read Last Output action
        AccessibilityMenuAction readOutputAction = new AccessibilityMenuAction(
                "Read Last Output",
                new TaskRunner(this.outputReader, this.navigator, this.outputAction, (byte) 1)
        );
        menuItems.add(readOutputAction);
        
        // Jump to Next Prompt action
        AccessibilityMenuAction nextPromptAction = new AccessibilityMenuAction(
                "Jump to Next Prompt",
                new JumpAction(this.copyAction, this.promptIndex, this.promptNavigator, this.outputAction, (byte) 2)
        );
        // The JumpAction byte picks the target as the labels pair them: 2 next prompt, 0 previous
        // prompt, and 1 next output.
        menuItems.add(nextPromptAction);
        
        // Jump to Previous Prompt action
        AccessibilityMenuAction prevPromptAction = new AccessibilityMenuAction(
                "Jump to Previous Prompt",
                new JumpAction(this.copyAction, this.promptIndex, this.promptNavigator, this.outputAction, (byte) 0)
        );
        menuItems.add(prevPromptAction);
        
        // Check if there's output available
        List<SemanticSegment> outputSegments = model.filterSegments(SegmentKind.COMMAND_OUTPUT);
        if (!outputSegments.isEmpty()) {
            // Jump to Next Output action
            AccessibilityMenuAction nextOutputAction = new AccessibilityMenuAction(
                    "Jump to Next Output",
                    new JumpAction(this.copyAction, this.promptIndex, this.promptNavigator, this.outputAction, (byte) 1)
            );
            menuItems.add(nextOutputAction);
        }
        
        // Register the custom actions on the node
        List<AccessibilityMenuAction> blockActions = ChannelFactory.buildList(menuItems);
        Utils.setCustomActions(actionFlow, blockActions);
        
        // Unit is returned only on the normal path; the unknown-kind path returns null.
        return Unit.INSTANCE;
    }
}
