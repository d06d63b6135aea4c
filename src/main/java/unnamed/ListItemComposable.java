/*
 * Draws one row of a lazily composed list. Given an item scope, an index, a composer and change
 * flags, it takes the terminal line at that index from the items state and lays out a full-width
 * box of fixed height. The row gets a background only when single selection is on and the index is
 * the selected one. Its semantics lambda, a CommandBlockMenu, is kept in the composer's remembered
 * slot and rebuilt only when an input changes.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class ListItemComposable implements Function4
{
    public final float sizeDp;
    public final Paint textStyle;
    public final StateValue items;
    public final Destroyable color;
    public final boolean singleSelect;
    public final FilterMenu onClick;
    public final SelectionState density;
    public final DensityScope interaction;
    public final ItemMenuState menuState;
    
    public ListItemComposable(final float sizeDp, final Destroyable color, final Paint textStyle, final DensityScope interaction, final SelectionState density, final FilterMenu onClick, final ItemMenuState menuState, final StateValue items, final boolean singleSelect) {
        this.singleSelect = singleSelect;
        this.density = density;
        this.interaction = interaction;
        this.color = color;
        this.textStyle = textStyle;
        this.items = items;
        this.sizeDp = sizeDp;
        this.onClick = onClick;
        this.menuState = menuState;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final ItemScope itemScope = (ItemScope)o;
        final int intValue = (int)o2;
        final Composer composer = (Composer)o3;
        final int intValue2 = (int)o4;
        itemScope.getClass();
        int flags = intValue2;
        // When the caller set neither 0x10 nor 0x20, the composer decides: 0x20 marks the index as
        // changed and 0x10 as unchanged.
        if ((intValue2 & 0x30) == 0x0) {
            flags = intValue2;
            if (composer.changed(intValue)) {
                flags = (intValue2 | 0x20);
            }
            else {
                flags = (intValue2 | 0x10);
            }
        }
        // The second argument is false only when the bits under 0x91 equal 0x90, meaning bit 0x1
        // is clear and both 0x80 and the unchanged-index bit 0x10 are set; in every other case it
        // is true.
        if (composer.shouldExecute(flags & 0x1, (flags & 0x91) != 144)) {
            final StateValue items = this.items;
            final TerminalLine terminalLine = (TerminalLine)((List)items.getValue()).get(intValue);
            boolean selected = false;
            if (this.singleSelect) {
                selected = (this.density.selectedIndex() == intValue);
            }
            final float sizeDp = this.sizeDp;
            final DensityScope interaction = this.interaction;
            final Modifier sized = ModifierDefaults.height(ModifierDefaults.fillMaxWidth, interaction.toDp(sizeDp));
            final Modifier base = NoOpMagnifier.instance;
            final Modifier modifier = sized.then(selected ? Strings.background(base, EdPointUtils.color(441233232), DefaultColors.shape) : base);
            final boolean lineChanged = composer.changed(terminalLine);
            final Destroyable color = this.color;
            final boolean colorChanged = composer.changedInstance(color);
            final Paint textStyle = this.textStyle;
            final boolean changed = lineChanged | colorChanged | composer.changedInstance(textStyle) | composer.changed(items);
            // Bits 0x70 equal to 0x20 mean the index was reported as changed, either by the caller
            // or by the check above.
            final boolean indexChanged = (flags & 0x70) == 0x20;
            final SelectionState density = this.density;
            final boolean invalid = changed | indexChanged | composer.changed(density);
            final Object remembered = composer.rememberedValue();
            Object properties;
            // ComposeStatics.empty marks a slot with nothing remembered yet, so the first pass
            // always builds the properties. Later passes reuse them unless the line, color, style,
            // items, index or selection state changed.
            if (invalid || remembered == ComposeStatics.empty) {
                properties = new CommandBlockMenu(terminalLine, color, textStyle, this.onClick, this.menuState, items, intValue, density);
                composer.updateRememberedValue(properties);
            }
            else {
                properties = remembered;
            }
            BoxLayout.box(SemanticsModifiers.semantics(modifier, false, (Function1)properties), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
