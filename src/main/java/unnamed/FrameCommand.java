/*
 * Carries out one of three image commands on a GraphicsSession, picked by opcode, with its
 * arguments in the map held in request.value: opcode 0 deletes placements and, depending on the
 * selector, animation frames or whole images; opcode 1 changes how an image's animation plays; any
 * other opcode copies a rectangle from one animation frame onto another. Images are looked up
 * through handler.resolveImage and placements through handler.images. Success returns Unit; a
 * rejected argument calls Preconditions2.fail with an error string and returns null.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FrameCommand implements Function0 {
    /**
     * 0 runs deletion and 1 animation control; every other value runs frame composition.
     */
    public final byte opcode;
    public final GraphicsSession session;
    public final ValueHolder request;

    public FrameCommand(GraphicsSession graphicsSession, ValueHolder valueHolder, byte b) {
        this.opcode = b;
        this.session = graphicsSession;
        this.request = valueHolder;
    }

    @Override
    public final Object invoke() {
        // Every path sets this before leaving the switch: Unit on success, null after
        // Preconditions2.fail.
        Object obj;
        Unit unit = Unit.INSTANCE;
        ValueHolder valueHolder = this.request;
        GraphicsSession handler = this.session;
        switch (this.opcode) {
            case 0:
                Map argumentList = (Map) valueHolder.value;
                ImageStore imageStore = handler.images;
                // A missing d selects "a"; the selector keeps its case because upper case also
                // deletes images afterwards.
                String string = (String) argumentList.get("d");
                if (string == null) {
                    string = "a";
                }
                // Only one-letter selectors from this list are accepted, compared
                // case-insensitively; anything else is rejected in the else branch.
                if (string.length() == 1 && ChannelFactory.listOf(new String[]{"a", "i", "n", "c", "f", "p", "q", "r", "x", "y", "z"}).contains(string.toLowerCase(Locale.ROOT))) {
                    // x and y arrive 1-based and become 0-based cell coordinates, so x=1 means
                    // column 0; z defaults to 0.
                    int column = GraphicsSession.intArg(argumentList, "x", 1) - 1;
                    int row = GraphicsSession.intArg(argumentList, "y", 1) - 1;
                    int zIndex = GraphicsSession.intArg(argumentList, "z", 0);
                    ArrayList<Placement> foundFrames = imageStore.placements;
                    ArrayList<Placement> arrayList = new ArrayList<>();
                    // Only placements on the store's current screen that are not pinned are
                    // candidates; matches go to arrayList and are removed after the loop.
                    for (Placement next : foundFrames) {
                        long imageId = next.image.id;
                        // virtual placements are only matched by the "i", "n" and "r" selectors
                        if (next.alternateScreen == imageStore.alternateScreen && !next.pinned && (!next.virtual || ChannelFactory.listOf(new String[]{"i", "n", "r"}).contains(string.toLowerCase(Locale.ROOT)))) {
                            String lowerCase = string.toLowerCase(Locale.ROOT);
                            boolean matches;
                            switch (lowerCase) {
                                case "c":
                                    // The cursor must fall inside the half-open box [column,
                                    // column + columns) by [row, row + rows): a placement at
                                    // column 3 spanning 4 columns covers columns 3 to 6, so a
                                    // cursor in column 7 misses.
                                    matches = next.column <= handler.cursorColumn && handler.cursorColumn < next.column + next.columns
                                            && next.row <= handler.cursorRow && handler.cursorRow < next.row + next.rows;
                                    break;
                                case "f":
                                    // frame deletion is handled after the placements
                                    matches = false;
                                    break;
                                case "i": {
                                    Long requestedId = GraphicsSession.longArg(argumentList, "i");
                                    // A missing i, or one longArg returns null for, matches
                                    // nothing; with p present the placement id must equal p as
                                    // well.
                                    matches = requestedId != null && imageId == requestedId.longValue();
                                    if (matches && argumentList.get("p") != null) {
                                        long placementId = next.placementId;
                                        Long requestedPlacement = GraphicsSession.longArg(argumentList, "p");
                                        matches = requestedPlacement != null && placementId == requestedPlacement.longValue();
                                    }
                                    break;
                                }
                                case "n":
                                    // Compared by reference to the image resolveImage picks from
                                    // the same arguments.
                                    matches = next.image == handler.resolveImage(argumentList);
                                    break;
                                case "p":
                                case "q":
                                    // The point (column, row) must lie inside the placement's box,
                                    // and for q the z index must also equal z; with x=5 the column
                                    // is 4, inside a placement at column 2 spanning 3 columns (2
                                    // to 4).
                                    matches = !(column >= next.column + next.columns || next.column > column)
                                            && !(row >= next.row + next.rows || next.row > row)
                                            && !(lowerCase.equals("q") && next.zIndex != zIndex);
                                    break;
                                case "r": {
                                    String str = (String) argumentList.get("x");
                                    // Here x and y are read raw, not as the 0-based column and
                                    // row, and bound an inclusive id range, so x=5 and y=9 match
                                    // ids 5 through 9; a bound that is missing or that
                                    // toLongOrNull returns null for counts as 0.
                                    Long parsedFrom = str != null ? NumberParsing.toLongOrNull(str) : null;
                                    long from = parsedFrom != null ? parsedFrom : 0L;
                                    String str2 = (String) argumentList.get("y");
                                    Long parsedTo = str2 != null ? NumberParsing.toLongOrNull(str2) : null;
                                    long to = parsedTo != null ? parsedTo : 0L;
                                    matches = from <= imageId && imageId <= to;
                                    break;
                                }
                                // Only the column is tested; rows are ignored.
                                case "x":
                                    matches = column < next.column + next.columns && next.column <= column;
                                    break;
                                // Only the row is tested; columns are ignored.
                                case "y":
                                    matches = row < next.row + next.rows && next.row <= row;
                                    break;
                                case "z":
                                    matches = next.zIndex == zIndex;
                                    break;
                                default:
                                    // "a": every placement that is at least partly on screen
                                    matches = next.row < imageStore.screenRows && next.row + next.rows > 0;
                                    break;
                            }
                            if (matches) {
                                arrayList.add(next);
                            }
                        }
                    }
                    // Removing after the loop keeps the iteration over foundFrames free of
                    // concurrent modification; every placement equal to a match is removed.
                    foundFrames.removeAll((Collection) CollectionUtils.toHashSet(arrayList));
                    // For f no placement matched above, so only the frame below is removed.
                    if (string.equalsIgnoreCase("f")) {
                        TextParagraph textLayout = handler.resolveImage(argumentList);
                        ArrayList<AnimationFrame> frames = textLayout.frames;
                        // r is the 1-based frame number, default 1; it must name an existing
                        // frame, and an image with a single frame keeps it.
                        int frameIndex = GraphicsSession.intArg(argumentList, "r", 1) - 1;
                        if (frameIndex < 0 || frameIndex >= textLayout.frames.size() || textLayout.frames.size() <= 1) {
                            Preconditions2.fail("EINVAL:invalid frame deletion");
                            obj = null;
                            break;
                        } else {
                            frames.remove(frameIndex);
                            // gaps is kept index-aligned with frames, so both lose the same entry.
                            textLayout.gaps.remove(frameIndex);
                            // Clamps currentFrame to the new last index: with 3 frames and
                            // currentFrame 2, removal leaves 2 frames and currentFrame becomes 1;
                            // a lower currentFrame stays as it was.
                            textLayout.currentFrame = textLayout.currentFrame > frames.size() - 1 ? frames.size() - 1 : textLayout.currentFrame;
                            textLayout.refresh();
                        }
                    } else if (Character.isUpperCase(string.charAt(0))) {
                        // upper-case selectors also delete images that no longer have placements
                        ArrayList<Placement> arrayList2 = arrayList;
                        ArrayList<Long> arrayList3 = new ArrayList<>(ChannelFactory.sizeOrDefault(arrayList2, 10));
                        for (Placement placement : arrayList2) {
                            arrayList3.add(Long.valueOf(placement.image.id));
                        }
                        Set<Long> set = CollectionUtils.toMutableSet(arrayList3);
                        if (string.equals("I")) {
                            Long requestedId = GraphicsSession.longArg(argumentList, "i");
                            if (requestedId != null) {
                                set.add(requestedId.longValue());
                            }
                        }
                        if (string.equals("N")) {
                            set.add(handler.resolveImage(argumentList).id);
                        }
                        ArrayList<Number> arrayList4 = new ArrayList<>();
                        // An image is deleted only when no placement still in foundFrames uses it:
                        // if image 7 lost one placement but keeps another, it survives.
                        for (Number longValue : set) {
                            long longValue2 = longValue.longValue();
                            boolean absent = true;
                            if (!foundFrames.isEmpty()) {
                                Iterator<Placement> it = foundFrames.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else if (it.next().image.id == longValue2) {
                                        absent = false;
                                        break;
                                    }
                                }
                            }
                            if (absent) {
                                arrayList4.add(longValue);
                            }
                        }
                        for (Number longValue3 : arrayList4) {
                            imageStore.deleteImage(longValue3.longValue());
                        }
                    }
                    obj = unit;
                    break;
                } else {
                    // Reached for a d that is not one letter from the accepted list.
                    Preconditions2.fail("EINVAL:unknown deletion selector");
                    obj = null;
                    break;
                }
            case 1:
                Map argumentList2 = (Map) valueHolder.value;
                TextParagraph textLayout2 = handler.resolveImage(argumentList2);
                ArrayList<AnimationFrame> frames2 = textLayout2.frames;
                String str3 = (String) argumentList2.get("s");
                if (str3 != null) {
                    // s must parse as 1, 2 or 3 and becomes the animation state; s=1 also resets
                    // loopsPlayed. A non-numeric value here or in c, v or z makes parseInt throw
                    // NumberFormatException instead of reaching Preconditions2.fail.
                    if (1 > Integer.parseInt(str3) || Integer.parseInt(str3) >= 4) {
                        Preconditions2.fail("Failed requirement.");
                        obj = null;
                        break;
                    } else {
                        textLayout2.animationState = Integer.parseInt(str3);
                        if (Integer.parseInt(str3) == 1) {
                            textLayout2.loopsPlayed = 0;
                        }
                    }
                }
                String str4 = (String) argumentList2.get("c");
                if (str4 != null) {
                    // c is a 1-based frame number: c=1 selects index 0, and it must name an
                    // existing frame.
                    int index = Integer.parseInt(str4) - 1;
                    if (index >= 0 && index < frames2.size()) {
                        textLayout2.currentFrame = Integer.parseInt(str4) - 1;
                    } else {
                        Preconditions2.fail("Failed requirement.");
                        obj = null;
                        break;
                    }
                }
                String str5 = (String) argumentList2.get("v");
                if (str5 != null) {
                    // v=0 leaves looping alone; v=n above 0 stores n - 1 in loopCount and restarts
                    // the count, so v=3 gives loopCount 2; negative v fails.
                    if (Integer.parseInt(str5) >= 0) {
                        if (Integer.parseInt(str5) > 0) {
                            textLayout2.loopCount = Integer.parseInt(str5) - 1;
                            textLayout2.loopsPlayed = 0;
                        }
                    } else {
                        Preconditions2.fail("Failed requirement.");
                        obj = null;
                        break;
                    }
                }
                String str6 = (String) argumentList2.get("z");
                if (str6 != null) {
                    // r picks the frame whose gap is set, 1-based and defaulting to the current
                    // frame; z=0 leaves the gap as it is and negative z is stored as 0.
                    int gapIndex = GraphicsSession.intArg(argumentList2, "r", textLayout2.currentFrame + 1) - 1;
                    if (gapIndex >= 0 && gapIndex < frames2.size()) {
                        if (Integer.parseInt(str6) != 0) {
                            textLayout2.gaps.set(gapIndex, Integer.valueOf(Math.max(0, Integer.parseInt(str6))));
                        }
                    } else {
                        Preconditions2.fail("Failed requirement.");
                        obj = null;
                        break;
                    }
                }
                // Settings checked earlier in this case stay applied when a later check fails,
                // since each is written as soon as it passes; only full success resets frameStart
                // and refreshes.
                textLayout2.frameStart = 0L;
                textLayout2.refresh();
                obj = unit;
                break;
            default:
                Map argumentList3 = (Map) valueHolder.value;
                TextParagraph textLayout3 = handler.resolveImage(argumentList3);
                ArrayList<AnimationFrame> frames3 = textLayout3.frames;
                // r is the 1-based source frame and c the 1-based target; both default to 0, which
                // becomes -1 and fails the check, so both must be given.
                int sourceIndex = GraphicsSession.intArg(argumentList3, "r", 0) - 1;
                int targetIndex = GraphicsSession.intArg(argumentList3, "c", 0) - 1;
                if ((sourceIndex < 0 || sourceIndex >= frames3.size()) || !(targetIndex >= 0 && targetIndex < frames3.size())) {
                    Preconditions2.fail("ENOENT:invalid composition frame");
                    obj = null;
                    break;
                } else {
                    AnimationFrame frame1 = frames3.get(sourceIndex);
                    AnimationFrame frame2 = frames3.get(targetIndex);
                    // x, y, w and h choose the source rectangle, defaulting to the whole source
                    // frame from its top-left corner.
                    int srcX = GraphicsSession.intArg(argumentList3, "x", 0);
                    int srcY = GraphicsSession.intArg(argumentList3, "y", 0);
                    int width = GraphicsSession.intArg(argumentList3, "w", frame1.width);
                    int height = GraphicsSession.intArg(argumentList3, "h", frame1.height);
                    // the bounds are compared as longs so that huge sizes cannot overflow
                    if (srcX < 0 || srcY < 0 || width <= 0 || height <= 0 || (long) srcX + width > frame1.width || (long) srcY + height > frame1.height) {
                        Preconditions2.fail("EINVAL:invalid composition rectangle");
                        obj = null;
                        break;
                    } else {
                        // Upper-case X and Y place the copied rectangle in the target frame,
                        // keeping the source width and height; with w=10 and X=95, a 100-wide
                        // target fails since 95 + 10 > 100.
                        int dstX = GraphicsSession.intArg(argumentList3, "X", 0);
                        int dstY = GraphicsSession.intArg(argumentList3, "Y", 0);
                        if (dstX < 0 || dstY < 0 || (long) dstX + width > frame2.width || (long) dstY + height > frame2.height) {
                            Preconditions2.fail("EINVAL:invalid destination rectangle");
                            obj = null;
                            break;
                        } else {
                            // Copying within one frame needs disjoint rectangles; Rect.intersects
                            // uses strict comparisons, so rectangles that only share an edge pass.
                            if (sourceIndex == targetIndex && Rect.intersects(new Rect(srcX, srcY, srcX + width, srcY + height), new Rect(dstX, dstY, dstX + width, dstY + height))) {
                                Preconditions2.fail("EINVAL:overlapping composition rectangles");
                                obj = null;
                                break;
                            } else {
                                // The new frame refers to frame2 and frame1, takes the target's
                                // size and the source rectangle placed at (dstX, dstY); C counts
                                // as true only when it equals "1".
                                AnimationFrame composed = new AnimationFrame(null, frame2, frame1, dstX, dstY, frame2.width, frame2.height, 0, Objects2.areEqual(argumentList3.get("C"), "1"), new Rect(srcX, srcY, srcX + width, srcY + height), 129);
                                // The target slot is replaced only if the composed frame's depth
                                // is at most 32 and its dependencies at most 4096; otherwise
                                // frames stays as it was.
                                if (composed.depth <= 32 && composed.dependencies <= 4096) {
                                    frames3.set(targetIndex, composed);
                                    textLayout3.refresh();
                                    obj = unit;
                                    break;
                                } else {
                                    Preconditions2.fail("E2BIG:frame dependency limit");
                                    obj = null;
                                    break;
                                }
                            }
                        }
                    }
                }
        }
        return obj;
    }
}
