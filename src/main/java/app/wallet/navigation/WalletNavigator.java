/*
 * Builds a navigation action for paying into a wallet. Each call makes a fresh order key and
 * builds a query-style link carrying the destination, payment type, formatted amount and that key.
 * It stores the link under short_link_tag and the key under PAYMENT_ORDER_KEY. The returned action
 * points at the saved-page link instead. analytics and sessionStore are not set by the
 * constructor, so both must be assigned before createNavigationAction runs.
 */
package app.wallet.navigation;

import app.misc.MultiHandler;

import api.ApiPaymentType;

import actions.NavigationAction;

import app.settings.SettingsStore;

import app.session2.RideStateHolder;

import data.KeyValueStore;

import app.money.StringTrimmer;

import app.model.Destination;
import app.model.Money;

import java.util.UUID;

public final class WalletNavigator {
  public SettingsStore analytics;
  public MultiHandler sessionStore;
  public final String baseUrl;
  public final RideStateHolder paymentConfig;

  public WalletNavigator(RideStateHolder paymentConfig, String str) {
    this.baseUrl = str;
    this.paymentConfig = paymentConfig;
  }

  public final NavigationAction createNavigationAction(Destination destination, ApiPaymentType paymentType, Money amount) {
    // A new random UUID per call, so every action gets its own order key, which is also saved
    // below.
    String rideData = UUID.randomUUID().toString();
    // String.valueOf yields the text "null" for a null destination instead of throwing.
    String walletId = String.valueOf(destination);
    String paymentTypeName = paymentType.name();
    String formattedAmount = paymentConfig.getRideData().format(amount);
    String baseUrl = this.baseUrl;

    // Parameters are appended straight after baseUrl, so baseUrl must already end with its own
    // query separator. The pairs come out in this order: info type, wallet id, payment type,
    // amount and order key.
    String shortLink = app.text.StringBuilderUtils.appendAll(new StringBuilder().append(baseUrl)
                                                                  .append("NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE&NAVIGATE_TO_WALLET_ID_KEY=").append(walletId)
                                                                  .append("&NAVIGATE_TO_WALLET_API_PAYMENT_TYPE=").append(paymentTypeName), "&NAVIGATE_TO_WALLET_MONEY_AMOUNT=", formattedAmount,
                                              "&NAVIGATE_TO_WALLET_PAYMENT_ORDER_KEY=",
                                              rideData
    );

    // Overwrites any earlier link under the same key, so only the latest action's link stays
    // stored.
    this.analytics.store.put("short_link_tag", shortLink);
    ((KeyValueStore) sessionStore.target).putString("PAYMENT_ORDER_KEY", rideData);

    String savedPageLink = StringTrimmer.concat(
        baseUrl, "NAVIGATION_INFO_TYPE=NAVIGATE_TO_SAVED_PAGE_TYPE");
    // The action carries only the saved-page link; the wallet link reaches other code only through
    // the store written above.
    NavigationAction result = new NavigationAction(savedPageLink);
    return result;
  }
}
