package app.api;

public class SignInRequest { } // SKELETON
