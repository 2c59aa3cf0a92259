package app.api;

public class FareAmount { } // SKELETON
