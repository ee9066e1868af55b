/*
 * Formats and parses dates with a new SimpleDateFormat on each call, so the default locale and
 * time zone apply and no formatter is shared between threads. The timestamp helpers use the
 * pattern yyyy/MM/dd HH:mm:ss unless given another one.
 */
package com.lordarex.apptask.promo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

  private static final String DATE_PATTERN = "yyyy/MM/dd HH:mm:ss";

  public static String formatDate(Date date, String format) {
    return new SimpleDateFormat(format).format(date);
  }

  public static String formatDateDefault(Date date) {
    return formatDate(date, DATE_PATTERN);
  }

  public static String formatTimestamp(long timestamp) throws ParseException {
    Date date = normalizeTimestampDefault(timestamp);
    return formatDateDefault(date);
  }

  public static String formatTimestampWith(long timestamp, String format) throws ParseException {
    Date date = normalizeTimestamp(timestamp, format);
    return formatDate(date, format);
  }

  public static Date parseDate(String dateString, String pattern) throws ParseException {
    return new SimpleDateFormat(pattern).parse(dateString);
  }

  /**
   * Formats and then parses back, which drops any precision the pattern lacks. With the default
   * pattern, a timestamp of 1500 ms returns a Date of 1000 ms.
   */
  public static Date normalizeTimestamp(long timestamp, String pattern) throws ParseException {
    String dateFormat = formatDate(new Date(timestamp), pattern);
    return parseDate(dateFormat, pattern);
  }

  public static Date normalizeTimestampDefault(long timestamp) throws ParseException {
    return normalizeTimestamp(timestamp, DATE_PATTERN);
  }

  /**
   * A null parse result gives 0.
   */
  public static long parseTimestamp(String timeString, String pattern) throws ParseException {
    Date date = parseDate(timeString, pattern);
    return date == null ? 0 : toMillis(date);
  }

  public static long toMillis(Date date) {
    return date.getTime();
  }


}
