package app.api;

public class PaymentStatusUpdate { } // SKELETON
