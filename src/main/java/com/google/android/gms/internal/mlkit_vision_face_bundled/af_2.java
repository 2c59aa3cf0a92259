package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Makes one label from up to three parts (an item's type or title and its two further parts), as
 * lists and detail rows show it: the parts that are not blank, in order, joined by a space; an
 * empty text when all are blank.
 */
public final class af_2 {

    private af_2() {
    }

    /** texts: guess: each caller passes its own text source, and none shows a text taken from it. */
    public static String a(String first, String second, String third, Object texts) {
        StringBuilder label = new StringBuilder();
        for (String part : new String[] {first, second, third}) {
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            if (label.length() > 0) {
                label.append(' ');
            }
            label.append(part.trim());
        }
        return label.toString();
    }
}
