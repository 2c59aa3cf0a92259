package app.api;

public class PayoutError { } // SKELETON
