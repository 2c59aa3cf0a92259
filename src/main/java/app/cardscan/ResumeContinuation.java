/*
 * Continuation that stores the value it is resumed with and sets the sign bit of label. It then
 * calls ScanFlow.run again with a null first argument and itself.
 */
package app.cardscan;

import app.actions.ScanFlow;

public final class ResumeContinuation extends x70.c_2 {
    public Object result;
    public int label;
    public final ScanFlow scanFlow;

    public ResumeContinuation(ScanFlow scanFlow, v70.c_2 continuation) {
        super(continuation);
        this.scanFlow = scanFlow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.scanFlow.run(null, this);
    }
}
