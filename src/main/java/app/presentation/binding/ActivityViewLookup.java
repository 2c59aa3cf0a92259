package app.presentation.binding;

import com.lanviren.taxi.android.presentation.view.SelectAddressActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity;

import java.util.function.Function;

import lazy.LazyValue;

/**
 * Unwraps one LazyValue view field of an activity chosen by kind; the argument's runtime class
 * must match that kind's activity.
 */
public final class ActivityViewLookup implements Function {
    public final int kind;

    public ActivityViewLookup(int i) {
        this.kind = i;
    }

    /**
     * Kinds 0-2 read SelectAddressActivity, 3-5 DriverEnterAmountActivity, 6-10
     * DriverWorkingRadiusActivity. Any kind outside 0-9, negative included, returns
     * secondStepButton.
     */
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((LazyValue) ((SelectAddressActivity) ((Presenter) obj)).button).getValue();
            case 1:
                return ((LazyValue) ((SelectAddressActivity) ((Presenter) obj)).iconView).getValue();
            case 2:
                return ((LazyValue) ((SelectAddressActivity) ((Presenter) obj)).listView).getValue();
            case 3:
                return ((LazyValue) ((DriverEnterAmountActivity) ((amount.AmountEntryView) obj)).labelView).getValue();
            case 4:
                return ((LazyValue) ((DriverEnterAmountActivity) ((amount.AmountEntryView) obj)).amountField).getValue();
            case 5:
                return ((LazyValue) ((DriverEnterAmountActivity) ((amount.AmountEntryView) obj)).button).getValue();
            case 6:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((radius.WorkingRadiusView) obj)).firstButton).getValue();
            case 7:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((radius.WorkingRadiusView) obj)).secondButton).getValue();
            case 8:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((radius.WorkingRadiusView) obj)).labelView).getValue();
            case 9:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((radius.WorkingRadiusView) obj)).firstStepButton).getValue();
            default:
                return ((LazyValue) ((DriverWorkingRadiusActivity) ((radius.WorkingRadiusView) obj)).secondStepButton).getValue();
        }
    }
}
