package googleapi;

import com.google.android.gms.common.Feature;

/**
 * Features of the identity service that calls may require.
 */
public final class ClientFeatures {

    /** The phone number hint picker. */
    public static final Feature hintFeature = new Feature("auth_api_credentials_get_phone_number_hint", 1L);

    private ClientFeatures() {
    }
}
