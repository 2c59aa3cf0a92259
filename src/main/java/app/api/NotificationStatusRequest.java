package app.api;

public class NotificationStatusRequest { } // SKELETON
