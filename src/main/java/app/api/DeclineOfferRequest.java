package app.api;

public class DeclineOfferRequest { } // SKELETON
