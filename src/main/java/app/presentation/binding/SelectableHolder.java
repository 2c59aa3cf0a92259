package app.presentation.binding;

/**
 * A list row that may or may not be swiped away (selected for removal).
 */
public interface SelectableHolder {

    boolean isSelectable();
}
