package app.api;

public enum SuspensionReason { TOO_MANY_CANCELLATIONS; } // SKELETON
