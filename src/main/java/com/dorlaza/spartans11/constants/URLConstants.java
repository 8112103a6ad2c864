package com.dorlaza.spartans11.constants;

/**
 * Class is used to store URL and list constants.
 */
public class URLConstants {


    public static final String PLAYER_DATA = "player";
    /**
     * Not final, so it can be reassigned at runtime and is read at each use rather than inlined.
     */
    public static String BASE_URL = "";

    /**
     * Constants that identifies the image URLs requested.
     */

    public static String IMAGE_EXTENSION = ".jpg";
    public static String BASE_URL_IMAGE = "http://images.example/images/cricket-info/";

    /**
     * Constants that identifies the player categories in the full team list.
     */

    public static final String LIST_AR = "AR";
    public static final String LIST_WK = "WK";
    /**
     * The codes mix upper and lower case, so case-sensitive comparisons must match them exactly.
     */
    public static final String LIST_BM = "Bm";
    public static final String LIST_BW = "Bw";

}
