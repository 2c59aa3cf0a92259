package app.api;

public class PaymentType { } // SKELETON
