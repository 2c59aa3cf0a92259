package app.api;

public class PriceInfo { } // SKELETON
