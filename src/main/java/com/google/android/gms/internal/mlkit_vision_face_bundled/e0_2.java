package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.LinkedHashSet;
import java.util.Set;

/** Set helpers. */
public final class e0_2 {
    private e0_2() {
    }

    /**
     * What turns current into updated: the elements to add (in updated but not in current, in
     * updated's order) and those to remove (in current but not in updated, in current's order).
     */
    public static wk.g_2 a(Set current, Set updated) {
        LinkedHashSet added = new LinkedHashSet(updated);
        added.removeAll(current);
        LinkedHashSet removed = new LinkedHashSet(current);
        removed.removeAll(updated);
        return new wk.g_2(added, removed);
    }
}
