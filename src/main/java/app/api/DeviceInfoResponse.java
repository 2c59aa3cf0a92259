package app.api;

public class DeviceInfoResponse { } // SKELETON
