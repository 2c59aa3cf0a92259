package contract

import binding.VisibilityToggle

/**
 * A part of a screen that shows a value and can be shown, hidden, enabled or disabled.
 */
interface CellView<T> : VisibilityToggle, ValueView<T>
