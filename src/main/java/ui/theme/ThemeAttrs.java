/*
 * Exposes one fixed int constant, themeAttr, under a readable name.
 */
package ui.theme;

public final class ThemeAttrs {

    public static final int themeAttr = 0x7f030334;
}
