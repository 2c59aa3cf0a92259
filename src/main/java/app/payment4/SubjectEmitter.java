/*
 * Consumer that forwards each value to the given subject. Mode 0 casts it to Optional and every
 * other mode to ApiEvent, so a value of the wrong type throws ClassCastException.
 */
package app.payment4;

import app.api.ApiEvent;

import java.util.Optional;

public final class SubjectEmitter implements p60.f_2 {
    public final m70.b_2 subject;
    public final int mode;

    public SubjectEmitter(m70.b_2 subject, int mode) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.subject.onNext((Optional) obj);
                return;
            default:
                this.subject.onNext((ApiEvent) obj);
                return;
        }
    }
}
