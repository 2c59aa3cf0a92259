package app.api;

public class TransferRequest { } // SKELETON
