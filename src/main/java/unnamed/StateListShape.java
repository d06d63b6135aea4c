/*
 * Supplies a shape that depends on view state, built from an XML list of item elements. inflate
 * reads each item, builds a ShapeModel from its shapeAppearance and overlay styles, and turns the
 * other boolean attributes into a state spec. It appends the spec and shape at the same index of
 * the builder's parallel arrays and raises the count. The constructor then adopts the builder's
 * arrays and count. getShape returns the shape of the first matching spec, and isStateful is true
 * only with more than one entry.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.ContextThemeWrapper;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import website.sung.mangossh.R;

public final class StateListShape implements ShapeProvider {
    /**
     * The number of filled slots; the arrays may be longer, since inflate grows them 10 at a time.
     */
    public final int stateCount;
    /**
     * The shape of the most recent item that was either first or had no states.
     */
    public final ShapeModel defaultShape;
    /**
     * Parallel to shapes: the spec at index i selects shapes[i].
     */
    public final int[][] stateSpecs;
    public final ShapeModel[] shapes;

    /**
     * Adopts the builder's arrays as they are, so slots past stateCount may be null.
     */
    public StateListShape(tb builder) {
        this.stateCount = builder.a;
        this.defaultShape = (ShapeModel) builder.b;
        this.stateSpecs = (int[][]) builder.c;
        this.shapes = (ShapeModel[]) builder.d;
    }

    public static void inflate(tb builder, Context context, XmlResourceParser parser, AttributeSet attributes, Resources.Theme theme) throws IOException, XmlPullParserException {
        ShapeModel shape;
        int attributeResourceId;
        // Items are taken only from one level below the starting element.
        int depth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            // 1 is END_DOCUMENT, which always stops reading.
            if (type == 1) {
                break;
            }
            int depth2 = parser.getDepth();
            // 3 is END_TAG; a closing tag above the item level ends the list.
            if (depth2 < depth && type == 3) {
                break;
            }
            // 2 is START_TAG; tags deeper than the item level and tags not named item are passed
            // over.
            if (type == 2 && depth2 <= depth && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] ids = StyleableIds.stateItemAttrs;
                TypedArray a;
                // Without a theme, attributes come from resources alone, so theme attribute
                // references are not resolved.
                if (theme == null) {
                    a = resources.obtainAttributes(attributes, ids);
                } else {
                    a = theme.obtainStyledAttributes(attributes, ids, 0, 0);
                }
                // Indexes 0 and 1 are read as the appearance and overlay style ids, which are 0
                // when absent.
                int shapeAppearanceResId = a.getResourceId(0, 0);
                int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
                r defaultSize = new r(0.0f);
                // The appearance style becomes a themed context, and the overlay is applied over
                // it with force true so its values win.
                Context newContext = new ContextThemeWrapper(context, shapeAppearanceResId);
                if (shapeAppearanceOverlayResId != 0) {
                    newContext.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
                }
                TypedArray pa = newContext.obtainStyledAttributes(StyleableIds.shapeAppearanceAttrs);
                shape = ShapeModel.fromAttributes(pa, defaultSize).build();
                a.recycle();
                int attrCount = attributes.getAttributeCount();
                int[] stateSet = new int[attrCount];
                int specIndex = 0;
                // Every other attribute is a state; false values become negated state ids.
                for (int i = 0; i < attrCount; i = i + 1) {
                    attributeResourceId = attributes.getAttributeNameResource(i);
                    // The two shape attributes are skipped, so they never enter the state set.
                    if (attributeResourceId == R.attr.shapeAppearance) {
                        continue;
                    }
                    if (attributeResourceId == R.attr.shapeAppearanceOverlay) {
                        continue;
                    }
                    int index = specIndex + 1;
                    // e.g. state_checked="false" is stored as the negated id, which StateSet
                    // matching reads as requiring that state to be absent.
                    if (!attributes.getAttributeBooleanValue(i, false)) {
                        attributeResourceId = -attributeResourceId;
                    }
                    stateSet[specIndex] = attributeResourceId;
                    specIndex = index;
                }
                // Cuts the array down to the specIndex entries actually written.
                stateSet = StateSet.trimStateSet(stateSet, specIndex);
                int oldStateCount = builder.a;
                // The first item, and any item with no states, set the default shape, and a later
                // one replaces an earlier one.
                if (oldStateCount == 0 || stateSet.length == 0) {
                    builder.b = shape;
                }
                // Full arrays grow by 10 slots; e.g. a count of 10 on length-10 arrays grows both
                // to 20 and copies the first 10 entries.
                if (oldStateCount >= ((int[][]) builder.c).length) {
                    int newLength = oldStateCount + 10;
                    int[][] newStateSpecs = new int[newLength][];
                    System.arraycopy((int[][]) builder.c, 0, newStateSpecs, 0, oldStateCount);
                    builder.c = newStateSpecs;
                    ShapeModel[] newShapes = new ShapeModel[newLength];
                    System.arraycopy((ShapeModel[]) builder.d, 0, newShapes, 0, oldStateCount);
                    builder.d = newShapes;
                }
                ((int[][]) builder.c)[oldStateCount] = stateSet;
                ((ShapeModel[]) builder.d)[oldStateCount] = shape;
                // The count rises only after both arrays hold the new entry.
                ++builder.a;
            }
        }
    }

    @Override
    public final ShapeModel withCornerSize(float size) {
        // Only defaultShape is resized; the shapes of the other states are left out.
        return this.defaultShape.withCornerSize(size);
    }

    /**
     * Specs are tried in order against states. If none match, they are tried against WILD_CARD,
     * which stateless specs match. If still none match, defaultShape is returned.
     */
    @Override
    public final ShapeModel getShape(int[] states) {
        int extraStateIndex = -1;
        int stateIndex = 0;
        while (stateIndex < this.stateCount) {
            int[][] specs = this.stateSpecs;
            int[] spec = specs[stateIndex];
            // The first match wins, so item order in the XML sets the priority.
            if (StateSet.stateSetMatches(spec, states)) {
                extraStateIndex = stateIndex;
                break;
            }
            stateIndex++;
        }
        if (extraStateIndex < 0) {
            int[] spec = StateSet.WILD_CARD;
            int specIndex = 0;
            while (specIndex < this.stateCount) {
                int[][] specs = this.stateSpecs;
                int[] items = specs[specIndex];
                if (StateSet.stateSetMatches(items, spec)) {
                    extraStateIndex = specIndex;
                    break;
                }
                specIndex++;
            }
        }
        if (extraStateIndex < 0) {
            // Also reached whenever stateCount is 0, since neither loop runs.
            return this.defaultShape;
        }
        return this.shapes[extraStateIndex];
    }

    @Override
    public final ShapeModel getDefaultShape() {
        return this.defaultShape;
    }

    @Override
    public final boolean isStateful() {
        // A single entry is not stateful, even when it lists states.
        return this.stateCount > 1;
    }
}
