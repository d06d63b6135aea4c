/*
 * Handles three text-node actions selected by the action byte. Action 0 lays out the node's
 * current text into a caller-supplied list, and 1 installs or updates a text substitution. Any
 * other value switches whether that substitution is shown. Each branch returns a Boolean telling
 * the caller whether the action was handled, and the branches that change state invalidate the
 * node's measurement, drawing and semantics so the change is picked up.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class EditorStateAction implements Function1 {
    public final byte action;
    public final TextNode node;

    public EditorStateAction(TextNode textNode, byte b) {
        this.action = b;
        this.node = textNode;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        // This stays null unless branch 0 produces a layout, and in that case handled becomes
        // false.
        LayoutResult layoutResult = null;
        boolean handled = true;
        TextNode node = this.node;
        switch (this.action) {
            case 0: {
                List list = (List) obj;
                ParagraphLayoutCache cache = node.layoutCache();
                // This is a copy of the node's style with its color set to
                // ColorValues.unspecified.
                TextStyleSpec style = TextStyleSpec.copyWith(node.style, ColorValues.unspecified, 0L, null, null, 0L, 0, 0L, 16777214);
                LayoutDirectionKind layoutDirection = cache.layoutDirection;
                LayoutResult result = null;
                // A result is built only when the cache already holds a layout direction, a
                // density, a paragraph and paragraph intrinsics. If any of them is missing,
                // nothing is added to the list and false is returned.
                if (layoutDirection != null) {
                    DensityInfo density = cache.density;
                    if (density != null) {
                        AnnotatedText text = new AnnotatedText(cache.text);
                        if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
                            // Keep only the width bounds of the previous constraints
                            long constraints = cache.prevConstraints & ~0x1fffffffcL;
                            // The input and the layout use the same constraints, style and font
                            // resolver, so the result describes the cached text as laid out again
                            // within the previous width bounds.
                            LayoutInputSpec input = new LayoutInputSpec(text, style, EmptyItems.INSTANCE, cache.maxLines, cache.softWrap, cache.overflow, density, layoutDirection, cache.fontResolver, constraints);
                            TextIntrinsics intrinsics = new TextIntrinsics(text, style, EmptyItems.INSTANCE, density, cache.fontResolver, cache.softWrap);
                            MultiParagraphLayout layout = new MultiParagraphLayout(intrinsics, constraints, cache.maxLines, cache.overflow);
                            result = new LayoutResult(input, layout, cache.layoutSize);
                        }
                    }
                }
                if (result != null) {
                    // The caller's list receives the result as a side effect; the returned Boolean
                    // only reports success.
                    list.add(result);
                    layoutResult = result;
                }
                if (layoutResult == null) {
                    handled = false;
                }
                break;
            }
            case 1: {
                String text = ((AnnotatedText) obj).text;
                TextSubstitution substitution = node.substitution;
                if (substitution != null) {
                    // If the new text equals the current substitution, the cache is left alone,
                    // but the invalidation below still runs.
                    if (!LangUtils.areEqual(text, substitution.substitution)) {
                        substitution.substitution = text;
                        ParagraphLayoutCache cache = substitution.layoutCache;
                        if (cache != null) {
                            // Reset the cache for the new text
                            cache.text = text;
                            cache.style = node.style;
                            cache.fontResolver = node.fontResolver;
                            cache.overflow = node.overflow;
                            cache.softWrap = node.softWrap;
                            cache.maxLines = node.maxLines;
                            cache.minLines = node.minLines;
                            // The old state is shifted left by two bits with 2 placed in the low
                            // bits.
                            cache.densityState = cache.densityState << 2 | 2L;
                            // Clearing paragraph, intrinsics and layout direction makes branch 0
                            // find nothing cached until this cache is laid out again from the new
                            // text.
                            cache.paragraph = null;
                            cache.paragraphIntrinsics = null;
                            cache.layoutDirection = null;
                            cache.cachedWidth = -1;
                            cache.cachedHeight = -1;
                            cache.prevConstraints = ConstraintsUtils.pack(0, 0, 0, 0);
                            cache.layoutSize = 0L;
                            cache.didOverflow = false;
                        }
                    }
                } else {
                    // On the first substitution, the node's original text is kept next to the new
                    // one and the substitution gets its own cache, using the density of the node's
                    // main layout cache.
                    TextSubstitution created = new TextSubstitution(node.originalText, text);
                    ParagraphLayoutCache cache = new ParagraphLayoutCache(text, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines);
                    cache.setDensity(node.layoutCache().density);
                    created.layoutCache = cache;
                    node.substitution = created;
                }
                NodeInvalidation.invalidateMeasurement(node);
                NodeInvalidation.invalidateDraw(node);
                SemanticsUtils.invalidateSemantics(node);
                // Branch 1 always reports success, whether or not the text actually changed.
                return Boolean.TRUE;
            }
            default: {
                boolean showSubstitution = (Boolean) obj;
                TextSubstitution substitution = node.substitution;
                if (substitution != null) {
                    substitution.showingSubstitution = showSubstitution;
                    NodeInvalidation.invalidateMeasurement(node);
                    NodeInvalidation.invalidateDraw(node);
                    SemanticsUtils.invalidateSemantics(node);
                    break;
                }
                // With no substitution installed there is nothing to show or hide, so the action
                // is reported as unhandled.
                handled = false;
                break;
            }
        }
        return handled;
    }
}
