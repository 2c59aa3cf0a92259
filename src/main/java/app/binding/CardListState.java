package app.binding;

import android.app.Activity;
import android.view.View;

import app.binders.TextViewBinder;

/** Binds one text field of an account form (name, surname, e-mail). */
public class CardListState extends TextViewBinder {

    public CardListState(View view) {
        super(view);
    }

    public CardListState(View root, int viewId) {
        super(root, viewId);
    }

    public CardListState(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
