/*
 * Turns an integer amount, counted in tenths of an M, into display strings.
 */
package com.lordarex.rpaccount.account.grab;

public class AmountFormat {
    // 190 -> "19.0 M"
    public static String formatTenths(Integer amount) {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f M", amount / 10.0);
    }

    // 190 -> "19M"
    public static String formatWhole(Integer amount) {
        // Integer division truncates: 195 gives "19M".
        return String.format("%dM", amount / 10);
    }

    // 150 -> "1.50": yuan, at 10 M = 1 yuan.
    public static String formatMoney(Integer amount) {
        return String.format("%.2f", amount / 100.0);
    }
}
