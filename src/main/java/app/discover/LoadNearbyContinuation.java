package app.discover;

import coroutines.ContinuationBase;

import functions.Function0;

public final class LoadNearbyContinuation extends ContinuationBase {
    public final LocationViewModel owner;
    public Function0 callback;
    public Object result;
    public int label;

    public LoadNearbyContinuation(LocationViewModel me, ContinuationBase completion) {
        super(completion);
        this.owner = me;
    }

    // Stores the resumed value, flags the resume in the sign bit and re-enters updateLocation.
    @Override
    public final Object invokeSuspend(Object outcome) {
        // result must be stored before re-entry, because the only other arguments passed back are
        // zeros and nulls.
        this.result = outcome;
        this.label |= 0x80000000;
        LocationViewModel me = this.owner;
        return me.updateLocation(0.0, 0.0, null, null, this);
    }
}
