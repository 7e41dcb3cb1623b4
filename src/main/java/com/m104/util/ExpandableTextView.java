package com.m104.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shows only the first trimLength characters of its text (with "…") until it is
 * expanded; doClick switches between the trimmed and the full text.
 */
public class ExpandableTextView extends TextView {

	private static final String ELLIPSIS = "\u2026";

	private CharSequence originalText;
	private int trimLength = 20;
	private boolean trim = true;

	public ExpandableTextView(Context context) {
		super(context);
		super.setText(displayedText(), BufferType.NORMAL);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setText(displayedText(), BufferType.NORMAL);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		originalText = text == null ? "" : text;
		super.setText(displayedText(), type);
	}

	private CharSequence displayedText() {
		if (trim && originalText != null && originalText.length() > trimLength) {
			return originalText.subSequence(0, trimLength) + ELLIPSIS;
		}
		return originalText;
	}

	public CharSequence getOriginalText() {
		return originalText;
	}

	public int getTrimLength() {
		return trimLength;
	}

	public void setTrimLength(int trimLength) {
		this.trimLength = trimLength;
		super.setText(displayedText(), BufferType.NORMAL);
	}

	public boolean isTrim() {
		return trim;
	}

	/** Shows the trimmed text again. */
	public void doTrim() {
		trim = true;
		super.setText(displayedText(), BufferType.NORMAL);
	}

	/** Switches between the trimmed and the full text. */
	public void doClick() {
		trim = !trim;
		super.setText(displayedText(), BufferType.NORMAL);
	}
}
