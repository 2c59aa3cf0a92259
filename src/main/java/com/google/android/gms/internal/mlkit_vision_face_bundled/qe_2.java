package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Mobile operator names of the device's SIM cards.
 */
public final class qe_2 {
    private qe_2() {
    }

    /**
     * The distinct non-blank names joined with ", ", in list order; null when there are none.
     */
    public static String b(List<?> operators) {
        if (operators == null) {
            return null;
        }
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Object operator : operators) {
            if (operator != null && !operator.toString().trim().isEmpty()) {
                names.add(operator.toString().trim());
            }
        }
        return names.isEmpty() ? null : String.join(", ", names);
    }
}
