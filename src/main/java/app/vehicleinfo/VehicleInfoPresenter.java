/*
 * Presenter for the vehicle info screen. createState builds a VehicleInfoState, and createScreen
 * binds its screen state to MinimalExitAction.EXIT. handleAction dispatches on the ScreenEventType
 * ordinal: kind 0 runs or resets stateStream, kind 1 schedules a DelayedTask, and other kinds do
 * nothing.
 */
package app.vehicleinfo;

import app.binding.FieldSupplier;
import app.holder.MultiHolder;
import presenter.Presenter;
import app.ui.actions.MinimalExitAction;
import events.ScreenEventType;

import reactive.BindingResult;

import query.filter.BinaryFactory;

import support.DelayedTask;

import ui.BaseBinder;

import screen.Action;
import xk.ScreenContext;

public final class VehicleInfoPresenter extends Presenter
{
    public VehicleInfoPresenter( ScreenContext screenHost )
    {
        super(screenHost);
    }

    @Override
    public final BindingResult createScreen()
    {
        MultiHolder holder = new MultiHolder(this, new BinaryFactory(25));

        VehicleInfoState state = (VehicleInfoState) this.screen;

        holder.subscribeOnScheduler(state.screenState, MinimalExitAction.EXIT);

        return holder.asFlowable();
    }

    @Override
    public final BaseBinder createState()
    {
        return new VehicleInfoState(this);
    }

    @Override
    public final void handleAction( Action payload )
    {
        Action event = payload;

        // The case numbers follow ScreenEventType's declaration order.
        switch (((ScreenEventType) event.kind).ordinal())
        {
            case 0:
                // The value must be a Boolean. true executes a FieldSupplier built from the
                // holder's settings on stateStream, and false resets it.
                if ((Boolean) event.value)
                {
                   ((VehicleInfoState) this.screen).stateStream
                       .execute(new FieldSupplier(this.holder.getSettings(), 1));
                }
                else
                {
                   ((VehicleInfoState) this.screen).stateStream.reset();
                }

                break;

            case 1:
                // runs the delayed task after three seconds
                ((VehicleInfoState) this.screen).scheduler
                    .schedule(new DelayedTask(this, 7), false, 3000L);

                break;
        }
    }
}
