package lib.page.core;

/** Data-binding variable ids of the layouts. */
public class BR {
    /**
     * Id 0 is the data-binding id that stands for every variable of a layout.
     */
    public static final int _all = 0;

    public static final int item = 13;

    public static final int profileUrl = 22;
}
