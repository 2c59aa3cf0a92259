package app.api;

public class AuxiliaryResponse { } // SKELETON
