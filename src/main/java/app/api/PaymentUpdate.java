package app.api;

public class PaymentUpdate { } // SKELETON
