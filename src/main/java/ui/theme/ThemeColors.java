/*
 * Names three fixed int values as constants colorOne through colorThree.
 */
package ui.theme;

public final class ThemeColors {

    public static final int colorOne = 0x7f06009c;

    public static final int colorTwo = 0x7f06009d;

    public static final int colorThree = 0x7f06009e;
}
