package acsdata;

/** The configuration of a 3-D Secure challenge's ACS, as the challenge request takes it (SwitchSupplier 14). */
public final class AcsConfig {
}
