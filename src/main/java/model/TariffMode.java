package model;

/** Whether the order's cost comes from a tariff: with DISABLED the driver's own cost is used. */
public enum TariffMode {
    ENABLED,
    DISABLED
}
