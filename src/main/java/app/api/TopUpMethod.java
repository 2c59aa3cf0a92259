package app.api;

public enum TopUpMethod { BY_NATIVE_APPLE_PAY, BY_STRIPE_APPLE_PAY; } // SKELETON
