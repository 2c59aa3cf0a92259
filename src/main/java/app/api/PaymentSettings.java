package app.api;

public class PaymentSettings { } // SKELETON
