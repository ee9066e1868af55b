package com.lordarex.rpaccount.account.ui;

/**
 * Moves a TipsTextSwitcher to its next tip every interval until the switcher leaves its window
 * or a newer looper is started on it.
 */
public class TextSwitcherLooper implements Runnable {

	private final TipsTextSwitcher switcher;
	private final int intervalMillis;

	public TextSwitcherLooper(TipsTextSwitcher switcher, int intervalMillis) {
		this.switcher = switcher;
		this.intervalMillis = intervalMillis;
	}

	public void start() {
		switcher.looper = this;
		switcher.postDelayed(this, intervalMillis);
	}

	@Override
	public void run() {
		if (switcher.looper != this || switcher.getWindowToken() == null) {
			return;
		}
		switcher.showNextTip();
		switcher.postDelayed(this, intervalMillis);
	}
}
