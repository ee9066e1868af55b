package com.lordarex.rpaccount.account.ui;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Shows one tip of a list at a time (showNextTip moves on, skipping empty slots); a tap reports
 * the index of the tip shown.
 */
public class TipsTextSwitcher extends TextSwitcher {

	public interface OnTipClickListener {

		void onTipClick(int index);
	}

	private Spanned[] texts = new Spanned[0];
	private int index = -1;
	private OnTipClickListener tipClickListener;
	/** The looper that currently rotates the tips; an older one stops at its next tick. */
	TextSwitcherLooper looper;

	public TipsTextSwitcher(Context context) {
		this(context, null);
	}

	public TipsTextSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				TextView view = new TextView(getContext());
				view.setGravity(Gravity.CENTER_VERTICAL);
				view.setSingleLine(true);
				view.setEllipsize(TextUtils.TruncateAt.END);
				view.setPadding(16, 0, 16, 0);
				return view;
			}
		});
		setInAnimation(context, android.R.anim.fade_in);
		setOutAnimation(context, android.R.anim.fade_out);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tipClickListener != null && index >= 0) {
					tipClickListener.onTipClick(index);
				}
			}
		});
	}

	public void setOnTipClickListener(OnTipClickListener listener) {
		this.tipClickListener = listener;
	}

	/** Replaces the tips and shows the first non-null one. */
	public void setTexts(Spanned[] texts) {
		this.texts = texts;
		this.index = -1;
		showNextTip();
	}

	public void showNextTip() {
		for (int i = 0; i < texts.length; i++) {
			index = (index + 1) % texts.length;
			if (texts[index] != null) {
				setText(texts[index]);
				return;
			}
		}
		index = -1;
	}
}
