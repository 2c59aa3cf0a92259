package recaptcha;

import gmsbase.BaseClient;

/** A client of the Play services reCAPTCHA API; its service is a RecaptchaService. */
public interface RecaptchaClient extends BaseClient {
}
