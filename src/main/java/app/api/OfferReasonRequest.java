package app.api;

public class OfferReasonRequest { } // SKELETON
