package inflation;

import android.view.View;

/** Told when a text field's layout has been inflated, to put that view in place. */
public interface TextFieldAttacher {
    void attachTextField(View view);
}
