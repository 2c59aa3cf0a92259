package app.api;

public enum NotificationStatus { ARCHIVE, READ; } // SKELETON
