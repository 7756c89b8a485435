/*
 * Pairs two fixed int arrays with named index constants, letting callers read a slot by name
 * rather than a bare position.
 */
package ui.attrs;

public final class AttrIds {

    // Indices into pairAttrs.
    public static final int flagZero = 0;

    public static final int flagOne = 1;

    // Indices into styleableAttrs.
    public static final int modeZero = 0;

    public static final int modeOne = 1;

    public static final int modeTwo = 2;

    public static final int modeThree = 3;

    public static final int modeFour = 4;

    public static final int modeFive = 5;

    public static final int modeSix = 6;

    public static final int[] pairAttrs = {
            0x7f030221, 0x7f03037e
    };

    /**
     * Seven values for indices modeZero to modeSix; index 6 is the last valid slot.
     */
    public static final int[] styleableAttrs = {
            0x010100b3, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03025f, 0x7f030269,
            0x7f03026a
    };
}
