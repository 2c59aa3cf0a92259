package strings;

/**
 * Every member returns a String, and every argument is also passed as a String, so amounts,
 * percents, card numbers and order ids must already be formatted before the call.
 */
public interface DataSource {

    /** The title of the wallet's top-up. */
    String topUpTitle();

    /** The notice that a future (scheduled) order was created, naming the app whose calendar gets it. */
    String futureOrderCreated(String appName);

    String A();

    String A0();

    String A1();

    String A2();

    String A3();

    String A4();

    String A5();

    String A6();

    String A7();

    String B();

    String B0();

    String B1();

    String B2();

    String B3();

    String B4();

    String B5();

    String B6();

    String B7();

    String C();

    String C0();

    String C1();

    String C2();

    String C3();

    String C4();

    String C5();

    String C6();

    String C7();

    String D();

    String D0();

    String D1();

    String D2();

    String D3();

    String D4();

    String D5();

    String D6();

    String D7();

    String E();

    String E0();

    String E1();

    String E2();

    String E3();

    String E4();

    String E5();

    String E6();

    String E7();

    String F();

    String F0();

    String F1();

    String F2();

    String F3();

    String F4();

    String F5();

    String F6();

    String F7();

    String G();

    String G0();

    String G1();

    String G2();

    String G3();

    String G4();

    String G5();

    String G6();

    String G7();

    String H();

    String H0();

    String H1();

    String H2();

    String H3();

    String H4();

    String H5();

    String H6();

    String H7();

    String I();

    String I0();

    String I1();

    String I2();

    String I3();

    String I4();

    String I5();

    String I6();

    String I7();

    String J();

    String J0(String first, String second);

    String J1();

    String J2();

    String J3();

    String J4();

    String J5();

    String J6();

    /**
     * FieldBinder shows this as the caption next to mandatory image fields and as the helper text
     * of mandatory text fields.
     */
    String requiredFieldText();

    /** The screen controllers' texts (app.consumers.ScreenController): common dialog actions. */
    String ok();

    String close();

    String cancel();

    String retry();

    String later();

    /** The caption of the action that allows what a dialog asks for. */
    String allowAction();

    /** Error dialogs: the title of an error, the texts of a lost connection and of an unknown error. */
    String errorTitle();

    String connectionErrorMessage();

    String unknownErrorTitle();

    String unknownErrorMessage();

    /**
     * The no-connection bar (app.connection2.DelayedTask): its title and its retry button's word
     * while offline, and its text while reconnecting.
     */
    String getNoConnectionTitle();

    String getNoConnectionMessage();

    String getReconnectingMessage();

    /** The offers list's stops line, from the formatted count of extra stops and the word for them. */
    String stopsSummary(String count, String stopsWord);

    /** The profile photo: the button's caption with and without a photo, and the photo options. */
    String changePhoto();

    String addPhoto();

    String takePhoto();

    String chooseFromGallery();

    String removePhoto();

    /** The dialog asking for the camera or the storage permission. */
    String permissionTitle();

    String cameraPermissionMessage();

    String storagePermissionMessage();

    /** The dialog asking for the location permission. */
    String locationPermissionTitle();

    String locationPermissionMessage();

    /** Progress against a target, both formatted ("12 of 20"). */
    String outOf(String done, String target);

    /** The units a duration is shown in, after the number. */
    String hoursUnit();

    String minutesUnit();

    /** A suspended driver: why (too many cancellations, or suspended by the service) and until when. */
    String tooManyCancellationsMessage();

    String suspendedMessage();

    String suspendedUntil(String dateTime);

    /** The background restrictions dialog: the action opening the battery settings and its note. */
    String openBatterySettings();

    String backgroundRestrictionNote();

    /** The title of the dialog telling that an order was cancelled. */
    String orderCancelledTitle();

    /** The report-unpaid page's title: the reason the driver chose (CommentError), no funds or another. */
    String noFundsMessage();

    String commentFailedMessage();

    /** Title of the progress shown while a request runs ("Please wait"). */
    String waitTitle();

    /** Text of the progress shown while a request runs. */
    String waitMessage();

    /** The title of a controller's route (BaseController), the screen's own title. */
    String screenTitle();

    /** Title and subtitle of the sign-in form while no phone number is entered. */
    String defaultTitle();

    String defaultSubtitle();

    /** Labels of the sign-in form's buttons, one per sign-in action (FormPresenter). */
    String loginByEmailLabel();

    String changePhoneLabel();

    String loginByQrCodeLabel();

    String loginByCodeLabel();

    String becomeDriverLabel();

    String loginWithPhoneLabel();

    String loginByCompanyLabel();

    String demoModeLabel();

    String migrateUserLabel();

    /** Errors of the personal data form's national number and e-mail fields. */
    String nationalNumberError();

    String emailError();

    /** The button that confirms a message dialog. */
    String confirmLabel();

    /** The title of the dialog that asks for the verification code. */
    String verificationCodeMessage();

    /** The sign-in form's automatic entry switch label, while it is on and while it is off. */
    String enabledLabel();

    String disabledLabel();

    /** Side menu rows: the profile row's title, the level badge, the settings and feedback rows. */
    String profileTitle();

    String levelBadgeText();

    String settingsLabel();

    String feedbackLabel();

    /**
     * The personal data form (FormPresenter, read through getStateHolder): the error of its document
     * number field, and the message of its confirmation dialog (getNavigator).
     */
    String getDocumentError();

    String getNavigator();

    /** Description of the country search's close button, and the hint of its search field. */
    String closeDescription();

    String searchHint();

    /** The text the payment screen shows a while after it was told to (PaymentPresenter, SwitchSupplier 11). */
    String paymentText();

    /** The text of a form field (SwitchSupplier 2). */
    String formFieldText();

    /** The message of the app-update screen (SwitchSupplier 6). */
    String updateScreenTexts();

    /** The texts of a label screen: its label, its primary and its secondary label (SwitchSupplier 13, 18, 19). */
    String labelText();

    String primaryLabel();

    String secondaryLabel();

    /** The label read out for the countdown screen's back button (factories.AppComponent.createScreenBuilder). */
    String getLabel();

    /** The option label of a saved card in the card list: an expired card, the default card. */
    String expiredCardText();

    String defaultCardText();

    String K();

    String K0();

    String K1();

    String K2();

    String K3();

    String K4();

    String K5();

    String K6();

    String K7();

    String L();

    String L0();

    String L1();

    String L2();

    String L3();

    String L4();

    String L5();

    String L6(String networkName);

    String L7();

    String M();

    String M0();

    String M1();

    String M2();

    String M3();

    String M4();

    String M5();

    String M6();

    String M7(String first, String second);

    String N();

    String N0();

    String N1();

    String N2();

    String N3();

    String N4();

    String N5();

    String N6();

    String N7(String cardNumber);

    String O();

    String O0();

    String O1();

    String O2();

    String O3();

    String O4();

    String O5();

    String O6();

    String O7();

    String P();

    String P0();

    String P1();

    String P2();

    String P3();

    String P4();

    String P5();

    String P6();

    String P7();

    String Q();

    String Q0();

    String Q1();

    String Q2();

    String Q3();

    String Q4(String first, String second);

    String Q5();

    String Q6();

    String R();

    String R0();

    String R1();

    String R2();

    String R3();

    String R4();

    String R5();

    String R6();

    String S(String amount);

    String S0();

    String S1();

    String S2();

    String S3();

    String S4();

    String S5();

    String S6();

    String T();

    String T0();

    String T1();

    String T2();

    String T3();

    String T4();

    String T5();

    String T6();

    String U();

    String U0();

    String U1();

    String U2();

    String U3();

    String U4();

    String U5();

    String U6();

    String V();

    String V0(String bonusAmount, String bonusUnitForm);

    String V1();

    String V2();

    String V3();

    String V4();

    String V5();

    String V6();

    String W();

    String W0();

    String W1(String eta, String imageLoader);

    String W2();

    String W3();

    String W4();

    String W5();

    String W6();

    String X();

    String X0();

    String X1();

    String X2();

    String X3();

    String X4();

    String X5();

    String X6();

    String Y();

    String Y0();

    String Y1();

    String Y2();

    String Y3();

    String Y4();

    String Y5();

    String Y6();

    String Z();

    String Z0();

    String Z1();

    String Z2();

    String Z3();

    String Z4();

    String Z5();

    String Z6(String serviceEta);

    String a();

    String a0();

    String a1();

    String a2();

    String a3();

    String a4();

    String a5();

    String a6();

    String a7();

    String b();

    String b0();

    String b1();

    String b2();

    String b3();

    String b4();

    String b5(String amount);

    String b6();

    String b7();

    String c();

    String c0();

    String c1();

    String c2();

    String c3(String accountNumber);

    String c4();

    String c5();

    String c6();

    String c7();

    String d();

    String d0();

    String d1();

    String d2();

    String d3();

    String d4();

    String d5();

    String d6();

    String d7();

    String e();

    String e0();

    String e1();

    String e2();

    String e3();

    String e4();

    String e5();

    String e6();

    String e7();

    String f();

    String f0();

    String f1();

    String f2();

    String f3();

    String f4();

    String f5(String orderId);

    String f6();

    String f7();

    String g(String taxi);

    String g0();

    String g1();

    String g2();

    String g3();

    String g4();

    String g5();

    String g6();

    String g7();

    String h();

    String h0();

    String h1();

    String h2();

    String h3();

    String h4();

    String h5();

    String h6();

    String h7();

    String i();

    String i0();

    String i1();

    String i2();

    String i3();

    String i4();

    String i5();

    String i6();

    String i7();

    String j();

    String j0();

    String j1();

    String j2();

    String j3();

    String j4();

    String j5();

    String j6();

    String j7();

    String k();

    String k0();

    String k1();

    String k2();

    String k3();

    String k4();

    String k5();

    String k6();

    String k7();

    String l();

    String l0();

    String l1();

    String l2();

    String l3();

    String l4();

    String l5();

    String l6();

    String l7();

    String m();

    String m0();

    String m1();

    String m2();

    String m3();

    String m4();

    String m5();

    String m6();

    String m7();

    String n();

    String n0();

    String n1();

    String n2();

    String n3();

    String n4();

    String n5();

    String n6();

    String n7();

    String o();

    String o0();

    String o1();

    String o2();

    String o3();

    String o4();

    String o5();

    String o6();

    String o7();

    String p();

    String p0();

    String p1();

    String p2();

    String p3();

    String p4();

    String p5();

    String p6();

    String p7();

    String q();

    String q0();

    String q1();

    String q2();

    String q3();

    String q4();

    String q5();

    String q6();

    String q7();

    String r();

    String r0();

    String r1();

    String r2();

    /**
     * FieldBinder uses this as the helper text of a text field that is optional but not mandatory;
     * mandatory takes precedence.
     */
    String optionalFieldText();

    String r4(String money);

    String r5();

    String r6();

    String r7();

    String s();

    String s0();

    String s1();

    String s2();

    String s3();

    String s4();

    String s5();

    String s6();

    String s7();

    String t();

    String t0();

    String t1();

    String t2();

    String t3();

    String t4();

    String t5(String amount);

    String t6();

    String t7();

    String u();

    String u0();

    String u1();

    String u2();

    String u3();

    String u4();

    String u5();

    String u6(String hostName);

    String u7();

    String v();

    String v0();

    String v1();

    String v2();

    String v3();

    String v4();

    String v5();

    String v6();

    String v7();

    String w();

    String w0();

    String w1();

    String w2();

    String w3();

    String w4();

    String w5();

    String w6();

    String w7();

    String x(String title);

    String x0();

    String x1();

    String x2();

    String x3();

    String x4();

    String x5();

    String x6(String percent);

    String x7();

    String y();

    String y0();

    String y1();

    String y2();

    String y3();

    String y4();

    String y5();

    String y6();

    String y7();

    String z();

    String z0();

    String z1();

    String z2();

    String z3();

    String z4();

    String z5();

    String z6();

    String z7();

    /** The chat screen: its title, the send button's label and the hint under the input. */
    String getChatTitle();

    String getSendLabel();

    String getFooterText();

    /** The chat title when the other party is the second participant. */
    String getAlternateChatTitle();

    /** The hint under the chat input while a message is ready to send. */
    String getSendMessageHint();

    /** The error under the chat input when the message is longer than 300 characters. */
    String getMessageTooLongError();

    /** The local push shown for a new offer while the app is in the background: its title and text. */
    String offerPushTitle();

    String offerPushText();

    /** The document screen's back button description and its field captions (MainScreenPresenter). */
    String backDescription();

    String actionLabel();

    /** The same caption while the document's action is active. */
    String activeActionLabel();

    String expiryLabel();

    String saveLabel();

    String helpLabel();

    /** The profile screen (UserInfoPresenter): back button, title, field hints and labels, log-out button. */
    String backLabel();

    String title();

    String phoneHint();

    String nameHint();

    String emailHint();

    String emailLabel();

    String logoutLabel();

    String licenseHint();

    /** The document's title line while it can be edited and while it is read-only. */
    String editableTitle();

    String readOnlyTitle();

    /** A document field's expiry: the chips for a missing, a soon-due and a past date, and the slider's text without a date. */
    String dateRequiredText();

    String expiresSoonText();

    String expirationErrorText();

    String placeholderText();

    /** The negative button that closes a document dialog, and the info dialog's other option. */
    String dismissLabel();

    String alternativeLabel();

    /** The document photo's options: keep it, choose a file, remove it, view it. */
    String keepLabel();

    String chooseFileLabel();

    String removeLabel();

    String viewLabel();

    /** The dialog asking to send a request for the document: title, message and its two buttons. */
    String requestTitle();

    String requestMessage();

    String requestConfirmLabel();

    String requestCancelLabel();

    /** The drop-off line of a confirmed order in the offer screen. */
    String getConfirmedText();

    /** The title of a transaction's page. */
    String getTitle();

    /** The text under the title of a list of options to pick from (the feedback topics). */
    String getSubtitle();

    /*
     * The order details page's rows: the item's amount, the trip's duration and distance, the
     * bonus, the distance part of the fare and the surcharge.
     */
    String orderAmountLabel();

    String totalLabel();

    String distanceLabel();

    String bonusLabel();

    String distanceFareLabel();

    String surchargeLabel();
}
