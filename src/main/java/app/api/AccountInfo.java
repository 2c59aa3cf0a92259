package app.api;

public class AccountInfo { } // SKELETON
