package app.api;

public class PromoRequest { } // SKELETON
