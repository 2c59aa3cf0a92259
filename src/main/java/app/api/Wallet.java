package app.api;

public class Wallet { } // SKELETON
