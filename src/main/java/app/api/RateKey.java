package app.api;

public class RateKey { } // SKELETON
