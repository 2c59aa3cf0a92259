/*
 * Type key that CreditCardItem.getType returns for every card row.
 */
package payment.form;

public enum PaymentMethodType
{
    CREDIT_CARD;
}
