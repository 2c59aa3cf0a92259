package app.order3;

import io.reactivex.rxjava3.functions.Function7;

/**
 * The side menu view model's callbacks, chosen by kind: 0 takes the combined menu state, 1 a
 * settings change, 2 a menu event of the view, 3 maps the ladder flag, 4 combines the seven menu
 * sources into a SideMenuState, 5 has the attached view draw a state, 6 sends a tapped row as the
 * menu event that opens its item.
 */
public final class SideMenuCallback implements p60.f_2<Object>, p60.h_2<Object, Object>,
        Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    public final SideMenuViewModel owner;
    public final int kind;

    public SideMenuCallback(SideMenuViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                owner.state.onNext(value);
                return;
            case 1:
                // guess: changed settings re-run the combined menu state through its trigger.
                owner.events.onNext(signals.Trigger.INSTANCE);
                return;
            case 2:
                owner.handleAction((actions.Action) value);
                return;
            case 5:
                ((app.enums.SideMenuView) owner.view).render((SideMenuState) value);
                return;
            case 6:
                ((subjects.EventSubject) owner.host().menuEvents)
                        .onNext(new menuactions.SideMenuAction(menuactions.SideMenuActionType.OPEN_ITEM, ((menu.MenuItem2) value).kind));
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }

    /** Kind 3: the ladder flag; the hint counter moves only while it is on. */
    @Override
    public Object apply(Object value) {
        if (kind == 3) {
            owner.hintEnabled = Boolean.TRUE.equals(value);
            return value;
        }
        throw new IllegalStateException("Unknown mapper kind " + kind);
    }

    /** Kind 4: the menu state from the sources; the seventh (the trigger) carries nothing. */
    @Override
    public Object apply(Object notifications, Object ladderEnabled, Object sharedRides, Object availableLadder,
            Object ladderInfo, Object recentJobs, Object trigger) {
        return new SideMenuState(notifications, ladderEnabled, sharedRides, availableLadder, ladderInfo, recentJobs);
    }
}
