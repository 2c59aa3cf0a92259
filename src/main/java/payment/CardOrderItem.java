/*
 * Wraps a ValueTriple of a Destination (first), a card (second) and a card number (third) as an
 * item whose identity is the Destination alone. The three public Object fields all hold the
 * triple's second value under different names. The methods read the triple back through the
 * inherited target. getCardTypeCode builds a label from the card's type and number, and
 * getPaymentKey joins the card's text with that label.
 */
package payment;

import api.CardInfo;
import api.CardType;

import app.dispatch2.WrapperBase;

import k.StringUtils;

import tuples.ValueTriple;

import app.money.StringTrimmer;

import app.model.Destination;

public final class CardOrderItem extends WrapperBase {

    /**
     * Stored as given; the getters below never read these fields and recompute their values from
     * the triple.
     */
    public final String paymentKey;
    public final String cardTypeCode;
    /** The order's card (a CardInfo), or null for an order without one. */
    public final Object data;
    /** For an offer item, the offer's state (a sync.OfferState): the triple's second value. */
    public final Object state;
    /** For a card list item, the card as a card operation returns it (an app.card.CardInfo). */
    public final Object payload;

    public CardOrderItem(ValueTriple destinationPair, String paymentKey, String cardTypeCode) {
        super(destinationPair);
        this.paymentKey = paymentKey;
        this.cardTypeCode = cardTypeCode;
        this.data = destinationPair.second;
        this.state = destinationPair.second;
        this.payload = destinationPair.second;
    }

    public final String getPaymentKey() {
        CardInfo card = (CardInfo) ((ValueTriple) target).second;
        // Underscores in the card's text become spaces before it is joined with "_" and the label;
        // a null card contributes an empty string.
        return StringUtils.concat(card != null ? card.toString().replace('_', ' ') : "", "_", getCardTypeCode());
    }

    public final String getCardTypeCode() {
        ValueTriple destinationPair = (ValueTriple) target;
        CardInfo card = (CardInfo) destinationPair.second;
        // A null card or a null CardType.of result leaves no type name, and the label is then only
        // the number behind "* ".
        CardType cardType = card != null ? CardType.of(card.typeCode) : null;
        String cardNumber = (String) destinationPair.third;
        String cardTypeName = null;
        if (cardType != null) {
            // The switch runs on enum position, so reordering CardType changes labels; ordinal 11
            // and any above 12 fall to the default, the constant's toString.
            switch (cardType.ordinal()) {
                case 0:
                    cardTypeName = "VISA";
                    break;
                case 1:
                    cardTypeName = "MC";
                    break;
                case 2:
                    cardTypeName = "AMEX";
                    break;
                case 3:
                    cardTypeName = "DISC";
                    break;
                case 4:
                    cardTypeName = "JCB";
                    break;
                case 5:
                    cardTypeName = "CARTE";
                    break;
                case 6:
                    cardTypeName = "DINR";
                    break;
                case 7:
                    cardTypeName = "LASER";
                    break;
                case 8:
                    cardTypeName = "MSTR";
                    break;
                case 9:
                    cardTypeName = "SOLO";
                    break;
                case 10:
                    cardTypeName = "SWTCH";
                    break;
                case 12:
                    cardTypeName = "BELKART";
                    break;
                default:
                    cardTypeName = cardType.toString();
            }
        }
        // For example, ordinal 1 with number "4242" joins "MC", " " and "* " with the number; with
        // no type, only the "* " part is returned.
        return cardTypeName == null ? StringTrimmer.concat("* ", cardNumber) : StringUtils.concat(cardTypeName, " ", StringTrimmer.concat("* ", cardNumber));
    }

    @Override
    public final int hashCode() {
        // Hash and equality read only the Destination, so items for one destination with different
        // cards are equal; a null first value makes hashCode throw.
        return ((Destination) ((ValueTriple) target).first).hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CardOrderItem) {
            Destination thisSrc = ((Destination) ((ValueTriple) target).first);
            Destination otherSrc = (Destination) ((ValueTriple) ((CardOrderItem) obj).target).first;
            return otherSrc.equals(thisSrc);
        }
        // Any object that is not a CardOrderItem falls back to WrapperBase's equality.
        return super.equals(obj);
    }
}
