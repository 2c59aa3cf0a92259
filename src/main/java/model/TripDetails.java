package model;

import java.util.List;

/**
 * The trip's details the payment screen reads: the extra details JSON (a delivery's final total),
 * the customer's payment options and the methods the trip accepts, and the bonus rate.
 */
public final class TripDetails {
    public String extraDetailsJson;
    public List<PaymentOption> paymentOptions;
    public List<PaymentType> paymentMethods;
    public Double bonusRate;
}
