/*
 * Abstract OptionsBase subclass with one static enabled flag, shared by every subclass and
 * instance.
 */
package app.orderoptions;

import tracking.OptionsBase;

public abstract class AbstractOrderOptions extends OptionsBase
{
    public static boolean enabled;
}
