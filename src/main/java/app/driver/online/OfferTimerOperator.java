package app.driver.online;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ze_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.model.TimerSettings;
import app.payment4.DependencyHolder;
import app.rx.SharedInstance;
import app.settings.SettingsStore;
import app.adapter.TypeSystemAdapter;
import app.util.Scaling;

// Timer steps for AvailabilityTimer, selected by mode.
public final class OfferTimerOperator implements p60.h_2 {
    public final int mode;
    public final AvailabilityTimer owner;

    public OfferTimerOperator(AvailabilityTimer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply_2(Object obj) {
        boolean z = false;
        AvailabilityTimer owner = this.owner;
        switch (this.mode) {
            case 0:
                // Recomputes the thresholds from the current settings and emits the new value.
                SharedInstance instance = (SharedInstance) obj;
                TimerSettings settings = owner.config.source.getState().timerSettings;
                // Factors 0.5, 0.1 and 1.0 go through Scaling, and the int cast drops any
                // fraction.
                owner.initialDelay = (int) Scaling.scale(0.5d, settings);
                // The constant is 0.1 as a float widened to double, so it is slightly above 0.1.
                owner.minRate = (int) Scaling.scale(0.10000000149011612d, settings);
                owner.maxRate = (int) Scaling.scale(1.0d, settings);
                DependencyHolder session = owner.session;
                // Deadline stays null until this mode runs. Mode 1 unboxes it and throws if mode 0
                // never ran.
                owner.deadline = ((SettingsStore) session.adapter.secondary).defaults().searchRadius;
                TypeSystemAdapter adapter = session.adapter;
                long currentValue = ze_2.a(((SettingsStore) adapter.secondary).currentRadius(), ((SettingsStore) adapter.secondary).defaults().searchRadius);
                // Pushed to the owner's subject as well as returned, so observeRemaining sees it
                // on both merged sources.
                owner.subject.onNext(Long.valueOf(currentValue));
                return Long.valueOf(currentValue);
            case 1:
                // True only while the value is strictly below the deadline.
                if (((Long) obj).longValue() < owner.deadline.longValue()) {
                    z = true;
                }
                return z;
            case 2:
                m60.f_2 flowable = (m60.f_2) obj;
                // Each inner value becomes a mode 4 operator, a single 250 ms delay.
                OfferTimerOperator offerTimerOperator = new OfferTimerOperator(owner, 4);
                flowable.getClass();
                int i = m60.f_2.b;
                // Both limits use the same m60.f_2.b value.
                r60.f_2.a(i, "maxConcurrency");
                r60.f_2.a(i, "bufferSize");
                if (flowable instanceof i70.d_2) {
                    Object value = ((i70.d_2) flowable).get();
                    // A null value takes the empty-source path instead of building a mapping.
                    return value == null ? app.payment3.q_2.c(w60.b_2.c) : app.payment3.q_2.c(new w60.q_2(value, offerTimerOperator));
                }
                return app.payment3.q_2.c(new w60.e_2(flowable, offerTimerOperator, i, i));
            case 3:
                // Strictly greater, so a value equal to minRate gives false.
                if (((Long) obj).longValue() > owner.minRate) {
                    z = true;
                }
                return z;
            default:
                // Emits once after a 250 ms delay on the owner's scheduler.
                TimeUnit unit = TimeUnit.MILLISECONDS;
                m60.s_2 scheduler = owner.timer;
                int bufferSize = m60.f_2.b;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Math.max keeps the delay non-negative; it is always 250 ms on the owner's
                // scheduler.
                return app.payment3.q_2.c(new w60.t_2(Math.max(0L, 250L), scheduler));
        }
    }
}
