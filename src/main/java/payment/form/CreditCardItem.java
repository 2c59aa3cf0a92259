/*
 * Immutable list-row state for a saved credit card, copied field by field from CreditCardData. Two
 * rows count as the same item when their tokens are equal, and as having the same content when all
 * eight other fields match.
 */
package payment.form;

import app.cards.CreditCardData;

import app.list.ListItemState;

import app.api.CardBrand;

import java.util.Objects;

public final class CreditCardItem implements ListItemState
{
    public final String token;

    /**
     * Typed as CardBrand despite its name; isSameContent compares it by reference.
     */
    public final CardBrand expiryDate;

    public final String holderName;

    public final String maskedNumber;

    public final boolean isDefault;

    public final boolean isExpired;

    public final boolean isVerified;

    public final boolean isBlocked;

    public final boolean isLinked;

    public CreditCardItem(CreditCardData params)
    {
        this.token = params.token;
        this.expiryDate = params.expiryDate;
        this.holderName = params.holderName;
        this.maskedNumber = params.maskedNumber;
        this.isDefault = params.isDefault;
        this.isExpired = params.isExpired;
        this.isVerified = params.isVerified;
        this.isBlocked = params.isBlocked;
        this.isLinked = params.isLinked;
    }

    @Override
    public final boolean isSameItem(ListItemState itemState)
    {
        // A null or non-card row is never the same item.
        if (itemState instanceof CreditCardItem)
        {
            CreditCardItem otherCreditCardItem = (CreditCardItem) itemState;

            // Objects.equals treats two null tokens as equal, so two cards without tokens match.
            if (Objects.equals(this.token, otherCreditCardItem.token))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Object getType()
    {
        // Every card row reports the same type, so rows are told apart only by token.
        return PaymentMethodType.CREDIT_CARD;
    }

    @Override
    public final boolean isSameContent(ListItemState itemState)
    {
        if (itemState instanceof CreditCardItem)
        {
            CreditCardItem otherCreditCardItem = (CreditCardItem) itemState;
            // The token is not compared here; expiryDate is compared with ==, while the two
            // strings use Objects.equals.
            return this.isDefault == otherCreditCardItem.isDefault && this.isLinked == otherCreditCardItem.isLinked && this.isBlocked == otherCreditCardItem.isBlocked && Objects.equals(this.maskedNumber, otherCreditCardItem.maskedNumber) && Objects.equals(this.holderName, otherCreditCardItem.holderName) && this.expiryDate == otherCreditCardItem.expiryDate && this.isVerified == otherCreditCardItem.isVerified && this.isExpired == otherCreditCardItem.isExpired;
        }

        return false;
    }
}
