package app.text;

/**
 * The driver app's own texts, in the current language. Methods with arguments put the
 * already-formatted values into the text.
 */
public interface DriverStrings extends app.strings.TransferStrings, screentexts.ScreenTexts {
    /** The header and the input hint of the screen that edits a title. */
    String titleScreenHeader();
    String titleInputHint();
    /** The header and the footer of the background restrictions screen. */
    String restrictionsHeader();
    String restrictionsFooter();
    /** The title and the hint of the wrong-time-zone screen. */
    String timeZoneTitle();
    String timeZoneHint();
    /** The captions of the common action buttons (save, allow). */
    ActionTexts actions();
    /** The texts of the checkout page. */
    labels.CheckoutStrings checkoutTexts();
    /** The hints of the phone search; the screen joins the second and third into its search type caption. */
    java.util.List<String> phoneHints();
    /** The message of the read-only status page. */
    String statusMessage();
    /** The message of the promo (try it) page. */
    String promoMessage();
    /** The caption of the select-on-map confirm button and the hint of its address header. */
    String routeTitle();
    String pickupHint();
    String acceptanceRequirement();
    String activateAction();
    String activeStatusMessage();
    String appTitle();
    String amountInCurrency(String value);
    String amountLimitHint();
    String autoStartMessage();
    String autoStartTitle();
    String backgroundRestrictionMessage();
    String backgroundRestrictionTitle();
    String baseLevelMessage();
    String baseLevelTitle();
    String batteryOptimizationMessage();
    String blockedByAdminMessage();
    String blockedByDebtMessage();
    String blockedTitle();
    String bonusForTrips(String count, String unit);
    String bonusPromoMessage();
    String bonusPromoTitle();
    String byNameLabel();
    String byPhoneLabel();
    String cancellationRequirement();
    String completedBadge();
    String completedLevelMessage(String value);
    String completedLevelTitle();
    String countLabel(String value);
    String currentBadge();
    String currentLevelMessage();
    String currentLevelTitle();
    String dailyRewardLabel();
    String deviceTimeLabel(String value);
    String gpsDisabledMessage();
    String gpsDisabledTitle();
    String inactiveStatusMessage();
    String insufficientBalanceMessage(String value);
    String laterAction();
    String levelCompleted();
    String levelCurrentUntil(String value);
    String levelRulesLink();
    String levelUpcoming();
    String licenseRequiredError();
    String likeTitle();
    String lockedBadge();
    String mockLocationMessage();
    String mockLocationTitle();
    String nameHint();
    String nextLevelMessage(String value);
    String nextLevelTitle();
    String nextPlanStarts(String value);
    String onlineForLabel(String value);
    String onlineRequirement();
    String orderCancelledMessage(String value);
    String overlayPermissionAction();
    String overlayPermissionMessage();
    String overlayPermissionTitle();
    String paymentFailedTitle();
    String paymentFailureAuthentication();
    String paymentFailureDeclined();
    String paymentFailureExpiredCard();
    String paymentFailureInsufficientFunds();
    String payoutBalanceGeneric();
    String payoutBalanceMessage(String value);
    String payoutFailedGeneric();
    String payoutFailedTitle();
    String payoutMinimumGeneric();
    String payoutMinimumMessage(String value);
    String phoneHint();
    String radiusBonusLabel(String count, String unit);
    String radiusLabel(String value);
    String ratingRequirement();
    String referralPromoMessage();
    String referralPromoTitle();
    String requiredTripsLabel();
    String searchTypeTitle();
    String serverTimeLabel(String value);
    String serviceUnavailableMessage();
    String stripeConnectLabel();
    String stripeConnectedMessage();
    String stripeContinueLabel();
    String stripeErrorMessage();
    String stripeErrorTitle();
    String stripeNotConnectedMessage();
    String timeSourceAutomatic();
    String timeSourceManual();
    String timeZoneLabel(String value);
    String tipsLabel(String value);
    String topLevelMessage();
    String topLevelTitle();
    String topUpTitle();
    String tripsRequirement();
    String tripsSummary(String count, String unit);
    String updateAction();
    String updateTitle();
    String weeklyRewardLabel();
    String withdrawTitle();

    /** The labels of the rows of a subscription plan's limits, and a number of days. */
    String limitDurationLabel();
    String limitPeriodLabel();
    String limitTripsLabel();
    String limitCommissionLabel();
    String limitExtraTripsLabel();
    String limitValidUntilLabel();
    String daysCount(String count);
    /** The instant booking view's title, subtitle and the text of its countdown spinner. */
    String primaryLabel();
    String secondaryLabel();
    String tertiaryLabel();
    /** The driver's payment screen: its title, the message over the total, the captions of the
     *  confirm, paid-in-cash (secondary) and paid-by-terminal (additional) buttons, and the total's label. */
    String paymentTitle();
    String paymentMessage();
    String confirmText();
    String secondaryText();
    String additionalText();
    String totalText();
    /** The payment screen's questions: why the order was not paid (no funds, a wrong total), and
     *  whether the driver gives change for the cash (with change, without). */
    String reportIssueTitle();
    String noFundsText();
    String wrongTotalText();
    String giveChangeTitle();
    String withChangeText();
    String withoutChangeText();
    /** The texts of the trip payment (rate-trip) page. */
    app.payment.strings.PaymentStrings rateTripTexts();
    /** The caption of a done button. */
    String doneText();
    /** The title of the work profile page and its texts (subtitle, the fields' hints). */
    String accountTitle();
    AccountStrings accountStrings();

    /** The work profile page's subtitle and the hints of its name and licence fields. */
    interface AccountStrings {
        String subtitle();
        String fullNameHint();
        String licenseHint();
    }
    /** The texts every screen shares: these same texts. */
    default DriverStrings common() {
        return this;
    }
}
