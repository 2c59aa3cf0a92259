package app.api;

public class TransactionFilter { } // SKELETON
