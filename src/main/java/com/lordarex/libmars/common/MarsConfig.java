package com.lordarex.libmars.common;

/**
 * testMode points requests at the servers' test paths.
 */
public class MarsConfig {

    public static boolean testMode = false;
}
