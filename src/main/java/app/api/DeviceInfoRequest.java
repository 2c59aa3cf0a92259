package app.api;

public class DeviceInfoRequest { } // SKELETON
