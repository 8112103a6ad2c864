/*
 * Converts date and time strings between fixed text patterns and turns timestamps into short
 * relative labels such as "3 hours ago". Each call builds fresh SimpleDateFormat objects, so
 * nothing is shared between calls; unless a zone is set, parsing and formatting use the device's
 * default time zone and locale. Parse failures are caught and answered with a fallback such as an
 * empty string, the unchanged input, "now" or "...". getPostTimeAgoV2 hands posts older than six
 * days to convertDate.
 */
package com.dorlaza.spartans11.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Reads yyyy-MM-dd HH:mm:ss in the device zone and keeps only day, short month name and year,
     * dropping the time; unparsable or null input gives an empty string.
     */
    public static String convertDate(String dateString) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        try {
            date1 = fromUser.parse(dateString);
        } catch (Exception ex) {
            Logger.e("DateUtils ex 12", ex.getMessage() + "");
            return "";
        }
        return new SimpleDateFormat("dd MMM yyyy").format(date1);
    }

    /**
     * Parses a timestamp carrying a numeric offset and writes MM/dd/yyyy in the device zone, so
     * the calendar day can shift when the offset and the device zone are far apart. On failure the
     * input string is returned unchanged.
     */
    public static String convertUTC(String dateString) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat requiredFormat = new SimpleDateFormat("MM/dd/yyyy");
        String reformattedStr = null;

        try {
            reformattedStr = requiredFormat.format(fromUser.parse(dateString));
        } catch (Exception ex) {
            Logger.e("dateConvert ex ", ex.getMessage());
            return dateString;
        }
        return reformattedStr;
    }

    /**
     * Like convertUTC but writes dd MMM yyyy and logs the result. Only ParseException is caught,
     * so the NullPointerException from a null input reaches the caller, while a parse failure
     * returns the input.
     */
    public static String convertDate1(String dateString) {
        // 'Z' reads a signed RFC 822 offset such as "-0500" or "+0530".
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat requiredFormat = new SimpleDateFormat("dd MMM yyyy");
        String reformattedStr;

        try {
            reformattedStr = requiredFormat.format(fromUser.parse(dateString));
            Logger.e("date", reformattedStr);
        } catch (ParseException ex) {
            Logger.e("dateConvert ex ", ex.getMessage());
            return dateString;
        }
        return reformattedStr;
    }

    /**
     * Reads MM/dd/yyyy and rewrites it as dd MMM yyyy; an empty string on failure.
     */
    public static String convertDateWithoutTime(String dateString) {
        SimpleDateFormat fromUser = new SimpleDateFormat("MM/dd/yyyy");
        Date date1;
        try {
            date1 = fromUser.parse(dateString);
        } catch (Exception ex) {
            Logger.e("DateUtils ex 12", ex.getMessage() + "");
            return "";
        }
        return new SimpleDateFormat("dd MMM yyyy").format(date1);
    }

    /**
     * Reads a 24-hour HH:mm time and writes it in 12-hour form with an AM/PM marker, so 14:05
     * becomes 02:05 PM; any failure gives an empty string.
     */
    public static String convertTime(String time) {

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a");
            return inputFormat.format(outputFormat.parse(time));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The literal text "null" is checked here, not a null reference; a null reference throws
     * inside the try and reaches the catch, giving "..." either way.
     */
    public static String convertTimeZone(String targetDate, String currentTimeZoneId) {
        try {
            if (targetDate.equals("null"))
                return "...";
            SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // time zone is formated before
            SimpleDateFormat dateFormatNewTimeZone = new SimpleDateFormat("MM-dd-yyyy HH:mm"); // time zone will be formated after changing the time zone

            // Change the formate with default time zone to UTC
            dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The input is read as UTC and then written in currentTimeZoneId, so for a +05:30 zone
            // 18:00 becomes 23:30. An unknown zone id makes TimeZone fall back to GMT, leaving the
            // time unshifted.
            Date date = dateFormatUTC.parse(targetDate);

            // Now format date with another time zone
            dateFormatNewTimeZone.setTimeZone(TimeZone.getTimeZone(currentTimeZoneId));
            return dateFormatNewTimeZone.format(date);
        } catch (Exception ex) {
            Logger.e("converttimezone ex", ex.getMessage() + " ");
            return "...";
        }
    }

    /**
     * Input is MM/dd/yyyy HH:mm:ss in UTC. Each unit is derived by integer division, so values
     * truncate: a gap of 5400 seconds gives 90 minutes, 1 hour and 0 days, which reads "1 hour
     * ago".
     */
    public static String getPostTimeAgo(String postTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date d2 = sdf.parse(postTime);

            Date curDate = new Date();
            curDate.setTime(System.currentTimeMillis());

            long timeDiff = curDate.getTime() - d2.getTime();
            long seconds = timeDiff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            // Future or equal times skip this block and end at the final "now". Each else binds to
            // the nearest unmatched if, so after the hours == 1 test the next else belongs to
            // hours > 0 and covers the minutes case.
            if (d2.before(curDate)) {

                if (days > 0) {
                    if (days == 1)
                        return days + " day ago";
                    return days + " days ago";
                } else if (hours > 0)
                    if (hours == 1)
                        return hours + " hour ago";
                    else
                        return hours + " hours ago";
                    else if (minutes > 0)
                        return minutes + " mins ago";
                else if (seconds > 0)
                    return seconds + "sec ago";
                return "now";
            }
        } catch (ParseException ex) {
            // Unparsable text reads as "now"; a null input throws NullPointerException and yields
            // an empty string instead.
            Logger.e("date diff pares ex", ex.getMessage() + "");
            return "now";
        } catch (NullPointerException ex) {
            Logger.e("date diff ex 11", ex.getMessage() + "");
            return "";
        }
        return "now";
    }

    /**
     * Same arithmetic for yyyy-MM-dd HH:mm:ss UTC input, but with plural labels only and, beyond
     * six days, the calendar date from convertDate: 3 days gives "3 days ago", 7 days gives a dd
     * MMM yyyy date. Only ParseException is caught here.
     */
    public static String getPostTimeAgoV2(String postTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date d2 = sdf.parse(postTime);

            Date curDate = new Date();
            curDate.setTime(System.currentTimeMillis());

            long timeDiff = curDate.getTime() - d2.getTime();
            long seconds = timeDiff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;

            if (d2.before(curDate)) {

                if (days > 0) {
                    if (days > 6)//show date if days exceed 6
                        return convertDate(postTime); else
                        return days + " days ago";
                } else if (hours > 0)
                        return hours + " hours ago";
                 else if (minutes > 0)
                        return minutes + " mins ago";
                else if (seconds > 0)
                    return seconds + " sec ago";
                return "now";
            }
        } catch (ParseException ex) {
            Logger.e("date diff pares ex", ex.getMessage() + "");
            return "now";
        }
        return "now";
    }



    /**
     * Reads 12-hour MM/dd/yyyy hh:mm:ss a in UTC, matching the AM/PM marker against the default
     * locale. A zero or future gap returns an empty string, while parse failures and null input
     * return "now".
     */
    public static String getPostTimeAgoV3(String postTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date d2 = sdf.parse(postTime);

            Date curDate = new Date();
            curDate.setTime(System.currentTimeMillis());

            long timeDiff = curDate.getTime() - d2.getTime();
            long seconds = timeDiff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            if (d2.before(curDate)) {

                if (days > 0) {
                    if (days == 1)
                        return days + " day ago";
                    return days + " days ago";
                } else if (hours > 0)
                    if (hours == 1)
                        return hours + " hour ago";
                    else
                        return hours + " hours ago";
                else if (minutes > 0)
                    return minutes + " mins ago";
                else if (seconds > 0)
                    return seconds + " sec ago";
                return "";
            }
        } catch (ParseException ex) {
            Logger.e("date diff pares ex", ex.getMessage() + "");
            return "now";
        } catch (NullPointerException ex) {
            Logger.e("date diff ex 11", ex.getMessage() + "");
            return "now";
        }
        return "";
    }

    /**
     * month is zero-based as Calendar.MONTH expects, so January is 0. The time of day is kept from
     * when cal is created, and calCurrent is created afterwards, so today's date returns false and
     * only a later calendar day returns true.
     */
    public static boolean dateIsAfter(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);

        Calendar calCurrent = Calendar.getInstance();
        calCurrent.setTime(new Date());


        return cal.after(calCurrent);
    }
}
