package app.api;

public class PaymentFailure { } // SKELETON
