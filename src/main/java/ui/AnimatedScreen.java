package ui;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Optional;
import java.util.function.Function;

/**
 * Plain ValueScreen; BaseBinder.createFlagProperty builds it and sets it to false. When its view
 * can be checked, each turn the driver gives it goes out on stream as an Optional of the new state
 * (the values the model puts in are not sent).
 */
public final class AnimatedScreen extends view.binding.ValueScreen {

    public final m70.h_2<Object> stream = new m70.h_2<>();
    /** Each click on the bound view, as for a button (ListenerScreen sends the same). */
    public final m70.h_2<Object> clicks = new m70.h_2<>();

    public AnimatedScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
    }

    @Override
    public void onBind(Object bound) {
        if (bound instanceof imagecrop.ImageCropScreen) {
            // The documents page's crop screen is no view: its results go out as the clicks.
            ((imagecrop.ImageCropScreen) bound).results = result -> {
                clicks.onNext(result);
                return kotlin.Unit.INSTANCE;
            };
            return;
        }
        View view = bz.PropertyBinder.viewOf(bound);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener((button, on) -> {
                // A value the model puts in is already the current one, so only the driver's
                // turns go out.
                if (valueProperty.setValue(on)) {
                    stream.onNext(Optional.of(on));
                }
            });
        }
        if (view.isClickable()) {
            // Only a view that takes clicks (a button) is listened to; a label stays as it is.
            view.setOnClickListener(clicked -> clicks.onNext(Boolean.TRUE));
        }
        super.onBind(bound);
    }

    @Override
    public void onUnbind(Object bound) {
        if (bound instanceof imagecrop.ImageCropScreen) {
            ((imagecrop.ImageCropScreen) bound).results = null;
            return;
        }
        if (bound != null) {
            View view = bz.PropertyBinder.viewOf(bound);
            if (view instanceof CompoundButton) {
                ((CompoundButton) view).setOnCheckedChangeListener(null);
            }
            if (view.hasOnClickListeners()) {
                view.setOnClickListener(null);
            }
        }
        super.onUnbind(bound);
    }
}
