/*
 * Builds and shows AlertDialogs whose button or item taps are routed through small listener
 * classes to caller-supplied callbacks. Each show method shows the dialog at once and returns, and
 * the callbacks run later on a tap.
 */
package com.lordarex.alihb.ui;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

public class DialogUtils {

	public static interface ConfirmCallback {
		public void onConfirm();
	}
	
	public static interface NeutralCallback {
		public void onNeutral();
	}
	
	public static interface CancelCallback {
		public void onCancel();
	}
	
	public static interface ChoiceCallback {
		public void onChoose(int which);
	}
	
	public static interface ItemPickCallback {
		public void onPick(int which);
	}
	
	public static void showConfirmDialog(FragmentActivity activity, String title, String content,
			String confirmButton, ConfirmCallback confirmCallback) {
		// The negative button has a fixed label and no listener, so it only closes the dialog; the
		// positive one reaches confirmCallback.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
		.setNegativeButton("取消", null)
		.setPositiveButton(confirmButton, new ConfirmClickListener(confirmCallback)).show();		
	}
	
	public static void showThreeButtonDialog(FragmentActivity activity, String title, String content,
			String confirmButton, String cancelButton, ConfirmCallback confirmCallback,
			CancelCallback cancelCallback, NeutralCallback neutralCallback) {
		// The caller's cancelButton label goes on the negative button, and the neutral button gets
		// the fixed label and triggers neutralCallback. All three callbacks must be non-null or
		// the matching tap throws.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
		.setPositiveButton(confirmButton, new PositiveClickListener(confirmCallback))
		.setNegativeButton(cancelButton, new NegativeClickListener(cancelCallback))
		.setNeutralButton("取消", new NeutralClickListener(neutralCallback)).show();		
	}
	
	public static void showPositiveDialog(FragmentActivity activity, String title, String content,
			String confirmButton, ConfirmCallback confirmCallback) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
		.setPositiveButton(confirmButton, new OkClickListener(confirmCallback)).show();		
	}
	
	public static void showSingleChoiceDialog(FragmentActivity activity, String title,
			String[] items, int checkedItem, ChoiceCallback choiceCallback) {
		// checkedItem is preselected and may be -1 for none; a tap reports its index and closes
		// the dialog.
		new AlertDialog.Builder(activity).setTitle(title)
		.setSingleChoiceItems(items, checkedItem, new ChoiceClickListener(choiceCallback)).show();		
	}
	
	public static void showItemsDialog(FragmentActivity activity, String title,
			String[] items, ItemPickCallback choiceCallback) {
		new AlertDialog.Builder(activity).setTitle(title)
		.setItems(items, new ItemClickListener(choiceCallback)).show();		
	}

}
