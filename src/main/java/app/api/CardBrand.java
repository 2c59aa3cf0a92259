package app.api;

public class CardBrand { } // SKELETON
