package app.api;

public class AuxiliaryRequest { } // SKELETON
