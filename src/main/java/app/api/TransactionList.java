package app.api;

public class TransactionList { } // SKELETON
