/*
 * Holds one TypeSystemAdapter in a final field set at construction.
 */
package app.payment4;

import app.adapter.TypeSystemAdapter;

public final class DependencyHolder {
    public final TypeSystemAdapter adapter;

    public DependencyHolder(TypeSystemAdapter typeSystemAdapter) {
        this.adapter = typeSystemAdapter;
    }
}
