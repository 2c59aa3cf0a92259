package app.state;

import app.sdk.core.DelegatingAdapter;

import e2.l1_2;

// a() stores the fallback state; b() raises the flag and stores a true value.
public final class ToggleHandler extends c6.i_2 {
    public final l1_2 flag;
    public final DelegatingAdapter state;

    public ToggleHandler(l1_2 flag, DelegatingAdapter state) {
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final void a() {
        // a() never touches flag, so a flag raised by b() stays true after falling back.
        state.delegate = FallbackState.VALUE;
    }

    @Override
    public final void b() {
        // The flag is raised before the delegate is replaced with a fresh true value.
        flag.setValue(Boolean.TRUE);
        BooleanValue value = new BooleanValue(true);
        state.delegate = value;
    }
}
