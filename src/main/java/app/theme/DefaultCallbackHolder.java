/*
 * Exposes ThemeCallback.DEFAULT to implementers as an implicitly public static final constant.
 */
package app.theme;

public interface DefaultCallbackHolder {
    ThemeCallback defaultCallback = ThemeCallback.DEFAULT;
}
