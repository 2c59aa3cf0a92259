/*
 * Derives payment-method settings from a PaymentConfig once, in the constructor, into final
 * fields. Primary and secondary item lists are built only when the endpoint is a ListMeta with a
 * non-empty primary list. Optional items are built only when the optional CardFlags is enabled and
 * has items. The constructor also wraps the card metadata in a ClassDescriptorCollector and builds
 * a DetailsBuilder for verification, passing the same DeviceCategory to each.
 */
package app.payment6;

import com.google.android.gms.internal.mlkit_vision_face_bundled.w9_2;

import java.util.ArrayList;

import app.camera.DeviceCategory;

import app.config.PaymentConfig;

import app.environment.Environment;

import app.flags.CardFlags;

import app.gateway.Gateway;

import app.items.ItemList;

import app.mappers.DetailsBuilder;

import app.meta.ListMeta;
import app.meta.Meta;

import app.money.StringTrimmer;

import app.reflect.descriptors.ClassDescriptorCollector;

import app.verify.Verification;

public final class PaymentMethodConfig extends w9_2 {
    public final ItemList primaryItems;
    public final ItemList secondaryItems;
    public final boolean optionalEnabled;
    public final ItemList optionalItems;
    public final ClassDescriptorCollector cardMeta;
    public final DetailsBuilder verification;

    public PaymentMethodConfig(final PaymentConfig configuration, final Environment environment,
                               final Gateway gatewayConfig, final DeviceCategory deviceCategory) {
        Meta cardsRepository = configuration.endpoint;
        if (cardsRepository instanceof ListMeta) {
            ListMeta cardsList = (ListMeta) cardsRepository;
            final ArrayList primaryBanks = cardsList.primary;
            // Secondary is converted whenever primary is non-empty, without any emptiness check of
            // its own.
            if (StringTrimmer.isNotEmpty(primaryBanks)) {
                this.primaryItems = deviceCategory.toItems(primaryBanks);
                this.secondaryItems = deviceCategory.toItems(cardsList.secondary);
            } else {
                this.primaryItems = null;
                this.secondaryItems = null;
            }
        } else {
            this.primaryItems = null;
            this.secondaryItems = null;
        }

        CardFlags addressConfig = configuration.optional;
        // A null optional config counts as disabled, while an enabled config with empty items
        // gives optionalEnabled true and optionalItems null.
        if (addressConfig != null && addressConfig.enabled) {
            this.optionalEnabled = true;
            if (StringTrimmer.isNotEmpty(configuration.optional.items)) {
                this.optionalItems = deviceCategory.toItems(configuration.optional.items);
            } else {
                this.optionalItems = null;
            }
        } else {
            this.optionalEnabled = false;
            this.optionalItems = null;
        }

        cardMeta = new ClassDescriptorCollector(configuration.cardMeta,
                deviceCategory);
        Verification urlSource = configuration.verification;
        // With no Verification object the flag passed is true; a Verification with enabled false
        // passes false, and one with enabled true passes true.
        verification = new DetailsBuilder(gatewayConfig, environment, configuration.details, urlSource == null || urlSource.enabled,
                deviceCategory);
    }

}
