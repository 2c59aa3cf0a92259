package app.api;

public class ChargeResult { } // SKELETON
