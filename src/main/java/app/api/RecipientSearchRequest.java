package app.api;

public class RecipientSearchRequest { } // SKELETON
