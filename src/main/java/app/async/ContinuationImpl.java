/*
 * Keeps a suspended call's working values between resumptions. invokeSuspend stores the resumed
 * result, sets the label's sign bit and hands itself back to the owner's process, returning
 * whatever that call returns.
 */
package app.async;

import java.util.Iterator;
import java.util.Map;

public final class ContinuationImpl extends x70.c_2 {
    public AsyncItem entry;
    public Map item;
    public final ContinuationOwner this$0;
    public int label;
    public Object result;
    public Object state;
    public nb0.c_2 collector;
    public Map cache;
    public Iterator iterator;

    public ContinuationImpl(ContinuationOwner continuationOwner, x70.c_2 completion) {
        super(completion);
        this.this$0 = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }

}
