package unnamed;

/**
 * Base of the app's choice items, such as LabeledValue: a value shown in a list by its own text.
 */
public abstract class BaseItem {
}
