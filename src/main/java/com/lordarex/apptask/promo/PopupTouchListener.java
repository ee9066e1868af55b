package com.lordarex.apptask.promo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes a share menu when it is tapped above its buttons.
 */
final class PopupTouchListener implements View.OnTouchListener {
	final View menuView;
	final PopupWindow popupWindow;

	PopupTouchListener(View menuView, PopupWindow popupWindow) {
		this.menuView = menuView;
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a finger lift closes the popup, and only one whose y in the touched view is less
		// than menuView's top padding; with a padding of 200, a lift at 150 closes it and a lift
		// at 250 does not.
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < menuView.getPaddingTop()) {
			popupWindow.dismiss();
		}
		// Returns true for every event, so the view's own touch handling never runs.
		return true;
	}
}
