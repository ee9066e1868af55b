/*
 * The ads of one SM answer; SMAdsRequestTask treats a null or empty list as no ads.
 */
package com.lordarex.apptask.data;

import java.util.List;

public class SMNativeAdsResult {
	private List<SMNativeAds> ads;

	public List<SMNativeAds> getAds() {
		return ads;
	}
}
