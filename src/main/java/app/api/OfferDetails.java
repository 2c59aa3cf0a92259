package app.api;

public class OfferDetails { } // SKELETON
