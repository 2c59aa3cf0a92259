/*
 * Runnable that clears the error on one field of the vehicle form, found by casting the
 * presenter's screen to VehicleFormState. VehicleFormPresenter.createScreen builds one per
 * validated text field with indexes 0 to 4 and registers each beside that field's change
 * subscription.
 */
package app.vehicleform;

// clears the error shown on the field picked by index
public final class FieldResetTask implements Runnable
{
    public final int index;
    public final VehicleFormPresenter state;

    public FieldResetTask(VehicleFormPresenter state, int index)
    {
        this.index = index;
        this.state = state;
    }

    @Override
    public final void run()
    {
        // Index 0 is model, 1 make, 2 year and 3 plate number; 4 and any other value fall through
        // to the passenger count field.
        switch (index)
        {
            case 0:
                ((VehicleFormState) this.state.screen).modelField
                    .setError(null);

                break;
            case 1:
                ((VehicleFormState) this.state.screen).makeField
                    .setError(null);

                break;
            case 2:
                ((VehicleFormState) this.state.screen).yearField
                    .setError(null);

                break;
            case 3:
                ((VehicleFormState) this.state.screen).plateNumberField
                    .setError(null);

                break;
            default:
                ((VehicleFormState) this.state.screen).passengerCountField
                    .setError(null);

                break;
        }
    }
}
