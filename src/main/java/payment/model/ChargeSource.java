/*
 * Serializable charge source identified only by its SourceKey, which holds either a numeric id
 * (first constructor) or an account (second constructor). Name, amounts, mode and state play no
 * part in equals or hashCode. resolveId returns whichever id the key can supply, with the mode
 * choosing which one to try first.
 */
package payment.model;

import app.payments.PaymentSource;

import app.model.Destination;

import java.util.Objects;

public final class ChargeSource implements java.io.Serializable
{
    /**
     * Always 2 from the id constructor; from the account constructor it is 2 when the record
     * equals the source's amount, else 1.
     */
    public final int sourceMode;

    public final SourceKey key;

    public final String name;

    public final Destination primaryAmount;

    public final Destination secondaryAmount;

    /**
     * The only mutable field; the account constructor sets it to 1.
     */
    public int currentState;

    public ChargeSource(Long accountId, String title, Destination fixedCharge, Destination perKmCharge, int initialState)
    {
        var tempKey = new SourceKey();

        tempKey.id = accountId;
        this.key = tempKey;
        this.name = title;
        this.primaryAmount = fixedCharge;
        this.secondaryAmount = perKmCharge;
        this.currentState = initialState;
        this.sourceMode = 2;
    }

    /**
     * Example: a key with id 5 and no account returns 5 for any mode; with neither an id nor an
     * account id, requireNonNull throws.
     */
    public final Long resolveId(int mode)
    {
        var tempKey = this.key;
        var transferAccount = tempKey.account;

        // Mode 2 prefers the account's id; every other mode prefers the stored id.
        if (mode == 2)
        {
            Long id = null;
            if (transferAccount != null)
            {
                id = transferAccount.id;
            }

            if (id != null)
            {
                return id;
            }
            else
            {
                var tempId = tempKey.id;
                Objects.requireNonNull(tempId);
                return tempId;
            }
        }
        else
        {
            var tempId = tempKey.id;
            if (tempId != null)
            {
                return tempId;
            }
            else
            {
                Long id = null;
                if (transferAccount != null)
                {
                    id = transferAccount.id;
                }
                Objects.requireNonNull(id);
                return id;
            }
        }
    }

    @Override
    public final boolean equals(Object thatObj)
    {
        if (this == thatObj)
        {
            return true;
        }
        else if (thatObj != null)
        {
            var klass = thatObj.getClass();

            if (ChargeSource.class == klass)
            {
                var thatSource = (ChargeSource) thatObj;
                return this.key.equals(thatSource.key);
            }

            return false;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Objects.hash wraps the key in an array, giving 31 + key.hashCode(), which stays
        // consistent with equals.
        return Objects.hash(this.key);
    }

    public ChargeSource(PaymentSource paymentSource, Destination paymentRecord)
    {
        super();
        var account = paymentSource.account;
        var tmpSourceKey = new SourceKey();

        tmpSourceKey.account = account;
        this.key = tmpSourceKey;
        this.name = paymentSource.name;
        this.primaryAmount = paymentSource.primaryAmount;
        this.secondaryAmount = paymentSource.secondaryAmount;
        this.currentState = 1;

        var amount = paymentSource.amount;
        var defaultDestination = Destination.DEFAULT;
        // Example: a record equal to paymentSource.amount gives mode 2; any other record,
        // including null against a non-null amount, gives 1.
        this.sourceMode = Objects.equals(paymentRecord, amount) ? 2 : 1;
    }
}
