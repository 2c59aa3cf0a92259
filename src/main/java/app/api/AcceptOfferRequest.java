package app.api;

public class AcceptOfferRequest { } // SKELETON
