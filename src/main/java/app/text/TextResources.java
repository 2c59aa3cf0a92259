package app.text;

/**
 * Adding a member here breaks every implementing class, since none of these members has a default
 * body.
 */
public interface TextResources extends texts.TextProvider {
	java.lang.String A();
	java.lang.String A0();
	java.lang.String A1();
	java.lang.String A2();
	java.lang.String A3();
	java.lang.String A4();
	java.lang.String B();
	/**
	 * B0 takes four String arguments. The compiler cannot catch them being passed in the wrong
	 * order, because all share one type.
	 */
	java.lang.String B0(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3);
	java.lang.String B1();
	/**
	 * Other members with two String arguments share that ordering risk: this one, H0, i2, l0, l3,
	 * o, q4, v0 and z2.
	 */
	java.lang.String B2(java.lang.String arg0, java.lang.String arg1);
	java.lang.String B3();
	java.lang.String B4();
	java.lang.String C();
	java.lang.String C0();
	java.lang.String C1();
	java.lang.String C2();
	java.lang.String C3();
	java.lang.String C4();
	java.lang.String D();
	java.lang.String D0();
	java.lang.String D1();
	java.lang.String D2();
	java.lang.String D3();
	java.lang.String D4();
	java.lang.String E();
	java.lang.String E0();
	java.lang.String E1();
	java.lang.String E2();
	java.lang.String E3(java.lang.String arg0);
	java.lang.String E4();
	java.lang.String F();
	java.lang.String F0();
	java.lang.String F1();
	java.lang.String F2();
	java.lang.String F3();
	java.lang.String F4();
	java.lang.String G();
	java.lang.String G0();
	java.lang.String G1();
	java.lang.String G2();
	java.lang.String G3();
	java.lang.String G4();
	java.lang.String H();
	java.lang.String H0(java.lang.String arg0, java.lang.String arg1);
	java.lang.String H1();
	java.lang.String H2();
	java.lang.String H3();
	java.lang.String H4(java.lang.String arg0);
	java.lang.String I();
	java.lang.String I0();
	java.lang.String I1();
	java.lang.String I2();
	java.lang.String I3();
	java.lang.String I4();
	java.lang.String J();
	java.lang.String J0();
	java.lang.String J1();
	java.lang.String J2();
	java.lang.String J3();
	java.lang.String J4(java.lang.String arg0);
	java.lang.String K();
	java.lang.String K0();
	java.lang.String K1();
	java.lang.String K2();
	java.lang.String K3();
	java.lang.String K4();
	java.lang.String L();
	java.lang.String L0();
	java.lang.String L1();
	java.lang.String L2();
	java.lang.String L3();
	java.lang.String L4();
	java.lang.String M();
	java.lang.String M0();
	java.lang.String M1();
	java.lang.String M2();
	java.lang.String M3();
	java.lang.String M4();
	java.lang.String N(java.lang.String arg0);
	java.lang.String N0();
	java.lang.String N1(java.lang.String arg0);
	java.lang.String N2();
	java.lang.String N3();
	java.lang.String N4();
	java.lang.String O();
	java.lang.String O0();
	java.lang.String O1();
	java.lang.String O2();
	java.lang.String O3();
	java.lang.String O4();
	java.lang.String P();
	java.lang.String P0();
	java.lang.String P1();
	java.lang.String P2();
	java.lang.String P3();
	java.lang.String P4();
	java.lang.String Q();
	java.lang.String Q0();
	java.lang.String Q1();
	java.lang.String Q2();
	java.lang.String Q3();
	java.lang.String Q4();
	java.lang.String R();
	java.lang.String R0(java.lang.String arg0);
	java.lang.String R1();
	java.lang.String R2();
	java.lang.String R3();
	java.lang.String R4();
	java.lang.String S();
	java.lang.String S0();
	java.lang.String S1();
	java.lang.String S2();
	java.lang.String S3();
	java.lang.String S4();
	java.lang.String T();
	java.lang.String T0();
	java.lang.String T1(java.lang.String arg0);
	java.lang.String T2();
	java.lang.String T3();
	java.lang.String T4();
	java.lang.String U();
	java.lang.String U0();
	java.lang.String U1();
	java.lang.String U2();
	java.lang.String U3();
	java.lang.String U4();
	java.lang.String V();
	java.lang.String V0();
	java.lang.String V1(java.lang.String arg0);
	java.lang.String V2();
	java.lang.String V3(java.lang.String arg0);
	java.lang.String V4();
	java.lang.String W();
	java.lang.String W0();
	java.lang.String W1();
	java.lang.String W2();
	java.lang.String W3();
	java.lang.String W4();
	java.lang.String X();
	java.lang.String X0();
	java.lang.String X1();
	java.lang.String X2();
	java.lang.String X3();
	java.lang.String X4();
	java.lang.String Y();
	java.lang.String Y0();
	java.lang.String Y1();
	java.lang.String Y2(java.lang.String arg0);
	java.lang.String Y3();
	java.lang.String Y4();
	java.lang.String Z(java.lang.String arg0);
	java.lang.String Z0();
	java.lang.String Z1();
	java.lang.String Z2();
	java.lang.String Z3();
	java.lang.String Z4();
	java.lang.String a0();
	java.lang.String a1();
	java.lang.String a2();
	java.lang.String a3(java.lang.String arg0);
	java.lang.String a4();
	java.lang.String a5();
	java.lang.String b();
	java.lang.String b0(java.lang.String arg0);
	java.lang.String b1();
	java.lang.String b2();
	java.lang.String b3();
	java.lang.String b4();
	java.lang.String b5();
	java.lang.String c();
	java.lang.String c0();
	java.lang.String c1(java.lang.String arg0);
	java.lang.String c2();
	java.lang.String c3(java.lang.String arg0);
	java.lang.String c4();
	java.lang.String c5();
	java.lang.String d();
	java.lang.String d0();
	java.lang.String d1();
	java.lang.String d2();
	java.lang.String d3();
	java.lang.String d4();
	java.lang.String d5();
	java.lang.String e();
	java.lang.String e0();
	java.lang.String e1();
	java.lang.String e2();
	java.lang.String e3(java.lang.String arg0);
	java.lang.String e4();
	java.lang.String e5();
	java.lang.String f();
	java.lang.String f0(java.lang.String arg0);
	java.lang.String f1();
	java.lang.String f2();
	java.lang.String f3();
	java.lang.String f4();
	java.lang.String f5();
	java.lang.String g();
	java.lang.String g0();
	java.lang.String g1();
	java.lang.String g2();
	java.lang.String g3();
	java.lang.String g4();
	java.lang.String g5();
	java.lang.String h();
	java.lang.String h0();
	java.lang.String h1();
	java.lang.String h2();
	java.lang.String h3();
	java.lang.String h4();
	java.lang.String h5();
	java.lang.String i();
	java.lang.String i0();
	java.lang.String i1();
	java.lang.String i2(java.lang.String arg0, java.lang.String arg1);
	java.lang.String i3();
	java.lang.String i4();
	java.lang.String i5();
	java.lang.String j();
	java.lang.String j0();
	java.lang.String j1();
	java.lang.String j2();
	java.lang.String j3();
	java.lang.String j4();
	java.lang.String j5();
	java.lang.String k();
	java.lang.String k0();
	java.lang.String k1();
	java.lang.String k2();
	java.lang.String k3();
	java.lang.String k4();
	java.lang.String k5();
	java.lang.String l();
	java.lang.String l0(java.lang.String arg0, java.lang.String arg1);
	java.lang.String l1();
	java.lang.String l2();
	java.lang.String l3(java.lang.String arg0, java.lang.String arg1);
	java.lang.String l4();
	java.lang.String l5();
	java.lang.String m(java.lang.String arg0);
	java.lang.String m0();
	java.lang.String m1();
	java.lang.String m2();
	java.lang.String m3();
	java.lang.String m4();
	java.lang.String m5();
	java.lang.String n();
	java.lang.String n0();
	java.lang.String n1();
	java.lang.String n2();
	java.lang.String n3();
	java.lang.String n4(java.lang.String arg0);
	java.lang.String n5();
	java.lang.String o(java.lang.String arg0, java.lang.String arg1);
	java.lang.String o0();
	java.lang.String o1();
	java.lang.String o2();
	java.lang.String o3(java.lang.String arg0);
	java.lang.String o4();
	java.lang.String o5();
	java.lang.String p(java.lang.String arg0);
	java.lang.String p0();
	java.lang.String p1();
	java.lang.String p2();
	java.lang.String p3();
	java.lang.String p4();
	java.lang.String p5();
	java.lang.String q();
	java.lang.String q0(java.lang.String arg0);
	java.lang.String q1();
	java.lang.String q2();
	java.lang.String q3();
	java.lang.String q4(java.lang.String arg0, java.lang.String arg1);
	java.lang.String q5();
	java.lang.String r();
	java.lang.String r0(java.lang.String arg0);
	java.lang.String r1();
	java.lang.String r2();
	java.lang.String r3();
	java.lang.String r4();
	java.lang.String s(java.lang.String arg0);
	java.lang.String s0();
	java.lang.String s1();
	java.lang.String s2();
	java.lang.String s3();
	java.lang.String s4();
	java.lang.String t();
	java.lang.String t0();
	java.lang.String t1();
	java.lang.String t2();
	java.lang.String t3();
	java.lang.String t4();
	java.lang.String u();
	java.lang.String u0();
	java.lang.String u1();
	java.lang.String u2();
	java.lang.String u3();
	java.lang.String u4();
	java.lang.String v();
	java.lang.String v0(java.lang.String arg0, java.lang.String arg1);
	java.lang.String v1();
	java.lang.String v2();
	java.lang.String v3();
	java.lang.String v4();
	java.lang.String w();
	java.lang.String w0();
	java.lang.String w1();
	java.lang.String w2();
	java.lang.String w3();
	java.lang.String w4();
	java.lang.String x();
	java.lang.String x0();
	java.lang.String x1();
	java.lang.String x2();
	java.lang.String x3();
	java.lang.String x4();
	java.lang.String y();
	java.lang.String y0();
	java.lang.String y1();
	java.lang.String y2();
	java.lang.String y3();
	java.lang.String y4();
	java.lang.String z();
	java.lang.String z0(java.lang.String arg0);
	java.lang.String z1();
	java.lang.String z2(java.lang.String arg0, java.lang.String arg1);
	java.lang.String z3();
	java.lang.String z4();
	/** The label of a cancelled order in the history list. */
	java.lang.String cancelledText();
	/** The label of a finished order that is still unpaid. */
	java.lang.String unpaidText();
	/** Side menu rows: the driver's level from its formatted number, and the bonus of the next level. */
	java.lang.String formatLevel(java.lang.String level);
	java.lang.String formatLevelBonus(java.lang.String amount);
	/** Side menu rows: the wallet and the driver's orders. */
	java.lang.String walletLabel();
	java.lang.String myOrdersLabel();
	/** The offers list's rows: the titles of the orders and of the offers waiting. */
	java.lang.String ordersTitle();
	java.lang.String offersTitle();
	/** The title and text of the dialog shown when a request failed. */
	java.lang.String errorTitle();
	java.lang.String errorMessage();
	/** The booking offer screen's title and the texts of its dialogs (TripPresenter). */
	java.lang.String screenTitle();
	java.lang.String noticeMessage();
	java.lang.String pendingTitle();
	java.lang.String pendingMessage();
	java.lang.String waitTitle();
	java.lang.String waitMessage();
	java.lang.String confirmTitle();
	java.lang.String confirmMessage();
	java.lang.String confirmButton();
	/** The line of a booking offer's fare and distance, both already formatted. */
	java.lang.String formatTimeInfo(java.lang.String price, java.lang.String distance);
	/** The order offer screen's texts (OfferPresenter, OfferPresenterBase). */
	java.lang.String getAcceptButtonText();
	java.lang.String getHoldButtonText();
	java.lang.String getErrorTitle();
	java.lang.String getOrderErrorTitle();
	java.lang.String getOfferErrorText();
	java.lang.String getOfferTakenText();
	java.lang.String getUnavailableText();
	java.lang.String getRatingLabel();
	java.lang.String getSurgeText();
	java.lang.String getFlatFareText();
	/** The arrival line of an offer: its time and distance, both already formatted. */
	java.lang.String formatArrival(java.lang.String time, java.lang.String distance);
	/** The document screen's help dialog: title, message and its confirm button. */
	java.lang.String helpTitle();
	java.lang.String helpMessage();
	java.lang.String helpConfirmLabel();
	/** The document screen's info dialog: title and message. */
	java.lang.String infoTitle();
	java.lang.String infoMessage();
	/** The document status banner's messages: before any check and after a successful one. */
	java.lang.String initialMessage();
	java.lang.String successMessage();
	/** The offers list's texts (OffersPresenter, OfferListBinder): the preorder dialog, the
	 * warning alert, the today header, a row's duration and distance line and its buttons. */
	java.lang.String dialogTitle();
	java.lang.String dialogMessage();
	java.lang.String confirmLabel();
	java.lang.String warningMessage();
	java.lang.String todayLabel();
	java.lang.String durationAndDistance(java.lang.String duration, java.lang.String distance);
	java.lang.String acceptLabel();
	java.lang.String rejectLabel();
	/** The navigation settings screen's title, and its subtitle when opened as a modal (modalSubtitle)
	 * or from the menu (subtitle). */
	java.lang.String title();
	java.lang.String modalSubtitle();
	java.lang.String subtitle();
	/** The names of the navigation apps in that screen's list. */
	java.lang.String googleMapsLabel();
	java.lang.String wazeLabel();
	java.lang.String yandexNavigatorLabel();
	/** The title of the levels (about) page. */
	java.lang.String modeTitle();
	/** The title, message and button caption of the Stripe onboarding page. */
	java.lang.String contactsTitle();
	java.lang.String contactsMessage();
	java.lang.String contactsButton();
	/** The offer page's cancellation dialogs (app.booking.Validator): the notice before a cancellation,
	 * the warning asking whether to cancel and its cancel button, the reasons list, the reason in the
	 * driver's own words and its send button, and the fee to confirm (its amount already formatted). */
	java.lang.String cancelNoticeTitle();
	java.lang.String cancelNoticeMessage();
	java.lang.String cancelWarningTitle();
	java.lang.String cancelWarningMessage();
	java.lang.String cancelOrderButton();
	java.lang.String cancelReasonsTitle();
	java.lang.String customReasonTitle();
	java.lang.String customReasonSendButton();
	java.lang.String cancelFeeTitle();
	java.lang.String formatCancelFee(java.lang.String amount);
	/** The hint of the address search field on the pick-address list. */
	java.lang.String getHint();
	/** The message the wallet page shows while a payment is being processed. */
	java.lang.String paymentProcessing();
	/** The note the vehicle info page shows when its data will be refreshed later. */
	java.lang.String vehicleInfoRefreshLater();
	/** The drive-me-home page (app/order3/PriceSummaryHandler): its title and message, the hint of its
	 * switch, the daily limit's label and the rides used of it (used, else none left), and the home
	 * address's label. */
	java.lang.String getTitle();
	java.lang.String getSubtitle();
	java.lang.String getDescription();
	java.lang.String getCountLabel();
	java.lang.String formatCountChange(java.lang.String limit, java.lang.String used);
	java.lang.String getDefaultCount();
	java.lang.String getAddressLabel();
	/** The order details page: its title, the customer's and the cost's headings. */
	java.lang.String detailsTitle();
	java.lang.String contactTitle();
	java.lang.String priceTitle();
	/** The cost's status: an unpaid cost, the driver's fee, the customer's fee (by their styles: normal, error, success). */
	java.lang.String searchingStatus();
	java.lang.String failedStatus();
	java.lang.String foundStatus();
	/** The details page's rows: the item, a flagged item, the finish, the waiting, the drop-off distance. */
	java.lang.String itemLabel();
	java.lang.String flaggedLabel();
	java.lang.String finishFareLabel();
	java.lang.String waitFareLabel();
	java.lang.String dropDistanceLabel();
	/** The details page's button that cancels the order. */
	java.lang.String cancelOrderText();
	/** The details page's dialogs: the order's kind (two kinds have a message) and its status. */
	java.lang.String orderTypeTitle();
	java.lang.String primaryTypeMessage();
	java.lang.String secondaryTypeMessage();
	java.lang.String statusTitle();
}
