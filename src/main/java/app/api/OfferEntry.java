package app.api;

public class OfferEntry { } // SKELETON
