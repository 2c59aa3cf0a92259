package widgets;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import express.libya.driver.R;

import ui.AttachHost;

/**
 * The widgets of the wallet top-up page (views.ScreenView kind 9, on the top_up_by_card page): the
 * toolbar's back arrow, the title and the line under it, the confirm button, the progress, the
 * dialogs the page puts up, and the card's CVV asked of the driver.
 */
public final class TopUpWidgets extends ui.Presenter {
    public final Toolbar toolbar = new Toolbar(this, page -> ((Activity) page).findViewById(R.id.toolbar_icon_left));
    public final view.binding.ValueProperty title = new view.binding.ValueProperty(this, page -> ((Activity) page).findViewById(R.id.toolbar_title));
    public final view.binding.ValueProperty subtitle = new view.binding.ValueProperty(this, page -> ((Activity) page).findViewById(R.id.top_up_by_card_title));
    public final ConfirmButton confirmButton = new ConfirmButton(this, page -> ((Activity) page).findViewById(R.id.top_up_by_card_continue_button));
    /** The amount the driver types (the amount page, ScreenView kind 10). */
    public final ui.TextField2 amount = new ui.TextField2(this, page -> ((Activity) page).findViewById(R.id.top_up_by_card_custom_amount), null);
    /** The page's progress, shown only while the top-up runs. */
    public final ui.PropertyScreen progress = new ui.PropertyScreen(this, page -> ((Activity) page).findViewById(R.id.progress));
    /** The dialogs of the page, shown over it; what is chosen in them comes through its results. */
    public final view.binding.PresenterScreen dialogs = new view.binding.PresenterScreen(this, page -> ((Activity) page).findViewById(android.R.id.content), new ui.TaskQueue(0));
    /** Emits when the card's CVV is to be asked of the driver. */
    public final m70.PublishSubject<Object> cvvRequests = new m70.PublishSubject<>();
    /** The CVV the driver entered, as the page reports it. */
    public final m70.PublishSubject<Object> cvvEntered = new m70.PublishSubject<>();

    public TopUpWidgets(AttachHost controller) {
        super(controller);
        progress.setVisible(false);
    }

    /** The toolbar's navigation icon: the icon it shows, tinted with a colour, and its clicks. */
    public static final class Toolbar extends ui.ImageField {
        public final ui.ValueProperty tint = createProperty((bound, colour) -> {
            View view = bz.PropertyBinder.viewOf(bound);
            if (view instanceof ImageView && colour != null) {
                ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf((Integer) colour));
            }
        });

        public Toolbar(j3.ScreenHost host, java.util.function.Function function) {
            super(host, function);
        }

        /** tint is a colour int. */
        public void setTint(int colour) {
            tint.update(colour);
        }
    }

    /**
     * The confirm button: a tap first runs the action set with setAction (given the button's
     * view), then goes out on clicks.
     */
    public static final class ConfirmButton extends ui.ButtonField {
        public View.OnClickListener action;

        public ConfirmButton(j3.ScreenHost host, java.util.function.Function function) {
            super(host, function);
        }

        public void setAction(View.OnClickListener action) {
            this.action = action;
        }

        @Override
        public void onBind(Object bound) {
            View view = bz.PropertyBinder.viewOf(bound);
            // The top-up presenters set no caption: the button keeps its layout's ("Continue").
            titleProperty.setPlaceholder(((TextView) view).getText());
            super.onBind(bound);
            view.setOnClickListener(clicked -> {
                if (action != null) {
                    action.onClick(clicked);
                }
                clicks.onNext(Boolean.TRUE);
            });
            // Setting the listener makes the view clickable: put back the state the model holds.
            view.setClickable(!Boolean.FALSE.equals(clickable.current));
        }
    }
}
