package app.api;

public enum OfferState { ACCEPTED; } // SKELETON
