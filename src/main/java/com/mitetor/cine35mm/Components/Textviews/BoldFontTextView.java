package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView in the bundled bold font.
 */
public class BoldFontTextView extends FontTextView {

	public BoldFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs, "fonts/AzoSans-Bold.otf");
	}

	public BoldFontTextView(Context context) {
		this(context, null);
	}
}
