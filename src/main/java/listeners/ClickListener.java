package listeners;

import android.view.View;

/** What a bottom bar's action runs when its button is clicked (ClickHandler kind 6). */
public interface ClickListener {
    void onClick(View view);
}
