package recaptcha;

/** The class loader the reCAPTCHA service's answers are read with: marker. */
public final class RecaptchaParcels {
    public static final ClassLoader marker = RecaptchaParcels.class.getClassLoader();

    private RecaptchaParcels() {
    }
}
