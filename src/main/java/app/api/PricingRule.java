package app.api;

public class PricingRule { } // SKELETON
