/*
 * Mirrors two values of a ValueSource into two subjects. On each change, OptionalMapper mode 0
 * reads firstValue into firstValues, and mode 1 reads secondValue into secondValues, both through
 * SubjectEmitter. Reset signals go to SwitchedCallback mode 5, built with this coordinator.
 */
package app.payment4;

import app.dispatch11.SwitchedCallback;
import app.session.ResetSignal;
import app.values.ValueSource;

public final class PaymentCoordinator {
    public final m70.b_2 firstValues = m70.b_2.E();
    public final m70.b_2 secondValues = m70.b_2.E();
    public final ValueSource source;

    public PaymentCoordinator(ResetSignal resetSignal, ValueSource valueSource) {
        this.source = valueSource;
        n60.b_2 disposables = new n60.b_2(0);
        m70.b_2 changes = valueSource.changes();
        OptionalMapper firstMapper = new OptionalMapper(valueSource, 0);
        changes.getClass();
        m60.m firstStream = app.payment3.q_2.e(new z60.d0_2(changes, firstMapper, 3));
        SubjectEmitter firstEmitter = new SubjectEmitter(this.firstValues, 0);
        // The same error handler serves all three observers.
        p60.f_2 onError = r60.f_2.f;
        firstStream.getClass();
        u60.i_2 firstObserver = new u60.i_2(firstEmitter, onError);
        firstStream.d(firstObserver);
        m70.b_2 laterChanges = valueSource.changes();
        OptionalMapper secondMapper = new OptionalMapper(valueSource, 1);
        laterChanges.getClass();
        m60.m secondStream = app.payment3.q_2.e(new z60.d0_2(laterChanges, secondMapper, 3));
        // SubjectEmitter mode 0 suits both chains because both mappers produce Optionals.
        SubjectEmitter secondEmitter = new SubjectEmitter(this.secondValues, 0);
        secondStream.getClass();
        u60.i_2 secondObserver = new u60.i_2(secondEmitter, onError);
        secondStream.d(secondObserver);
        m60.m resets = resetSignal.observe();
        SwitchedCallback resetCallback = new SwitchedCallback(this, 5);
        resets.getClass();
        u60.i_2 resetObserver = new u60.i_2(resetCallback, onError);
        resets.d(resetObserver);
        disposables.d(firstObserver, secondObserver, resetObserver);
    }
}
