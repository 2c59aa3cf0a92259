package recaptcha;

import android.os.IBinder;

import binder.RemoteProxy;

/** The reCAPTCHA service reached through its binder; answers come back through a callback binder. */
public final class RecaptchaService extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService";

    public RecaptchaService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
