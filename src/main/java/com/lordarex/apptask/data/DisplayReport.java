/*
 * One display report of an SM ad, holding its report URL.
 */
package com.lordarex.apptask.data;

public class DisplayReport {
	public String reporturl;
}
