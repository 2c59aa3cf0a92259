/*
 * Empty abstract holder class with no members.
 */
package theme.config;

public abstract class ThemeEnumSwitchMap {
}
