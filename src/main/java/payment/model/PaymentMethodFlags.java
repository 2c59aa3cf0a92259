/*
 * Scans a list of payment methods once, indexing each method by key and raising flags.
 * hasPayUMethod is set if any method is PayU or a PayGate method that uses PayU. Each
 * required-field flag is set if any PayGate method requires that field. Flags only go from false
 * to true, and the leading negated check skips the cast and read once a flag is set.
 */
package payment.model;

import app.payments.PayGateMethod;
import app.payments.PaymentMethod;
import app.payments.PaymentProvider;

import java.util.HashMap;
import java.util.List;

public final class PaymentMethodFlags
{
    /**
     * If two methods share a key, the later one in the list replaces the earlier.
     */
    public final HashMap methodsByKey = new HashMap<>();

    public boolean hasPayUMethod;

    public boolean postalCodeRequired;

    public boolean nameRequired;

    public boolean emailRequired;

    public boolean dniRequired;

    public boolean cityRequired;

    public boolean streetAddressRequired;

    public boolean payerNameRequired;

    public boolean phoneNumberRequired;

    public boolean numberRequired;

    public boolean expireDateRequired;

    public boolean cvvRequired;

    /**
     * An empty list leaves the map empty and every flag false; non-PayGate methods never set a
     * required-field flag.
     */
    public PaymentMethodFlags(List methods)
    {
        var iterator = methods.iterator();
        while(iterator.hasNext())
        {
            var method = (PaymentMethod) iterator.next();

            this.methodsByKey.put(method.key, method);

            if (!this.hasPayUMethod)
            {
                // A PAY_GATE method that is not a PayGateMethod instance throws ClassCastException
                // in this cast or in the checks below.
                if (method.provider == PaymentProvider.PAYU)
                {
                    this.hasPayUMethod = true;
                }
                else if (method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).usesPayU)
                {
                    this.hasPayUMethod = true;
                }
            }

            // Example: a PayU card plus a PayGate method requiring only CVV gives hasPayUMethod
            // and cvvRequired true, with every other flag false.
            if (!this.postalCodeRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresPostalCode)
            {
                this.postalCodeRequired = true;
            }

            if (!this.nameRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresName)
            {
                this.nameRequired = true;
            }

            if (!this.emailRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresEmail)
            {
                this.emailRequired = true;
            }

            if (!this.dniRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresDni)
            {
                this.dniRequired = true;
            }

            if (!this.cityRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresCity)
            {
                this.cityRequired = true;
            }

            if (!this.streetAddressRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresStreetAddress)
            {
                this.streetAddressRequired = true;
            }

            if (!this.payerNameRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresPayerName)
            {
                this.payerNameRequired = true;
            }

            if (!this.phoneNumberRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresPhoneNumber)
            {
                this.phoneNumberRequired = true;
            }

            if (!this.numberRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresNumber)
            {
                this.numberRequired = true;
            }

            if (!this.expireDateRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresExpireDate)
            {
                this.expireDateRequired = true;
            }

            if (!this.cvvRequired && method.provider == PaymentProvider.PAY_GATE && ((PayGateMethod) method).requiresCvv)
            {
                this.cvvRequired = true;
            }
        }
    }
}
