/*
 * Reports any view holder implementing it as selectable, unconditionally.
 */
package app.adapter.grouped;

public final class AlwaysSelectable implements Selectable {
    @Override // app.adapter.grouped.Selectable
    public final boolean isSelectable() {
        return true;
    }
}
