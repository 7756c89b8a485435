/*
 * Names four fixed int identifiers as constants for use elsewhere.
 */
package ui.ids;

public final class ViewIds {

    public static final int idFirst = 0x7f0901c7;

    public static final int idSecond = 0x7f0901c8;

    public static final int idThird = 0x7f09023b;

    public static final int idFourth = 0x7f09023c;
}
