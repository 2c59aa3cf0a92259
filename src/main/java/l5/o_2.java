package l5;

import android.view.View;

/**
 * Told of the window insets a view receives; returns the insets left for its children.
 */
public interface o_2 {
    t1_2 A(View view, t1_2 insets);
}
