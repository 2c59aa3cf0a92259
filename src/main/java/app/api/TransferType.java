package app.api;

public enum TransferType { PAYOUT, WASL; } // SKELETON
