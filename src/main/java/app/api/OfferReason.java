package app.api;

public class OfferReason { } // SKELETON
