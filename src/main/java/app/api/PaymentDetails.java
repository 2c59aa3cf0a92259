package app.api;

public class PaymentDetails { } // SKELETON
