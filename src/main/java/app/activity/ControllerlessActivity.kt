package app.activity

/**
 * An activity that is started without a screen controller, so it carries no controller_id extra
 * to read back.
 */
interface ControllerlessActivity
