package com.dorlaza.spartans11.constants;

/**
 * Utility class to hold common utility methods.
 */
public class UtilityCommon {

    /**
     * To check the provided string is not null and empty.
     *
     * @param str - string need to be checked
     * @return - true if not null and not empty
     */
    public static boolean isNotNullAndNotEmpty(String str) {
        // A string of only spaces counts as not empty, since no trimming is done.
        return str != null && !str.isEmpty();
    }
}
