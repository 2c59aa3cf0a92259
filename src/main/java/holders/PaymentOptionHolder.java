package holders;

import android.view.View;
import android.widget.ImageView;

import app.binders.BaseViewBinder;
import app.binders.TextViewBinder;
import binding.ItemHolder;

/** The views of a payment option row: its icon (key), its title (message) and its scan indicator. */
public final class PaymentOptionHolder extends BaseViewHolder implements ItemHolder, app.binding.BoundView {
    public final ImageView key;
    public final TextViewBinder message;
    public final BaseViewBinder scanIn;

    public PaymentOptionHolder(View itemView, ImageView key, TextViewBinder message, BaseViewBinder scanIn) {
        super(itemView);
        this.key = key;
        this.message = message;
        this.scanIn = scanIn;
    }
}
