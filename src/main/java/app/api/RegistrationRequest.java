package app.api;

public class RegistrationRequest { } // SKELETON
