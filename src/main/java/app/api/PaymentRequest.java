package app.api;

public class PaymentRequest { } // SKELETON
