/*
 * Adapts two renderings of one VehicleDetails screen to a two-argument function. The constructor
 * used fixes kind: the three-argument one sets 0 and the four-argument one sets 1. invoke takes a
 * t_2 argument and an Integer of flags. Kind 0 reads the current ThemeVariant from the t_2 and
 * builds a DriveMeHomeContent for k0_2.a. Any other kind passes the same owner and callbacks to
 * DetailsScreen.render. Both branches return Unit.INSTANCE.
 */
package compose2;

import b2.k0_2;

import common.DetailsScreen;

import e2.b_2;
import e2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m2.j_2;

import app.theme2.ThemeColors;
import app.theme2.ThemeVariant;

import app.vehicleinfo.VehicleDetails;

public final class ContentLambda implements Function2 {

    /**
     * 0 selects the themed DriveMeHomeContent branch of invoke; any other value selects the
     * DetailsScreen branch.
     */
    public final int kind;
    public final VehicleDetails owner;
    public final Function0 onAction;
    public final Function1 onChange;

    public ContentLambda(VehicleDetails owner, Function0 onAction, Function1 onChange) {
        this.kind = 0;
        this.owner = owner;
        this.onAction = onAction;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Integer num;
        ThemeVariant themeVariant;
        int selector = this.kind;

        t_2 composer;
        switch (selector) {
            case 0:
                num = (Integer) object2;
                composer = (t_2) object;
                int flags = num.intValue();
                // changed is false only when the low two bits are exactly 2: flags 6 gives 2 and
                // false, while flags 7 gives 3 and true.
                int changedBits = flags & 3;
                boolean changed = changedBits != 2;
                // When N returns false, only Q is called and no content is built.
                if (composer.N(flags & 1, changed)) {
                    themeVariant = (ThemeVariant) composer.j(ThemeColors.local);
                    // The theme's color and the variant itself both go to DriveMeHomeContent,
                    // along with owner and both callbacks.
                    k0_2.a(j_2.d(1430593760, new DriveMeHomeContent(this.owner, themeVariant.color, themeVariant, this.onAction, this.onChange), composer), composer);
                } else {
                    composer.Q();
                }

                break;

            default:
                t_2 composer2 = (t_2) object;
                num = (Integer) object2;
                // getClass() only makes a null flags argument throw NullPointerException; the flag
                // value itself is not read in this branch.
                num.getClass();
                int updatedMask = b_2.t(1);
                DetailsScreen.render(this.owner, this.onChange, this.onAction, composer2, updatedMask);

                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1; here onChange comes before onAction, the opposite order from the other
     * constructor.
     */
    public ContentLambda(VehicleDetails owner, Function1 onChange, Function0 onAction, int booleanMarker) {
        this.kind = 1;
        this.owner = owner;
        this.onChange = onChange;
        this.onAction = onAction;
    }
}
