package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView in the bundled medium font.
 */
public class MediumFontTextView extends FontTextView {

	public MediumFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs, "fonts/AzoSans-Medium.otf");
	}

	public MediumFontTextView(Context context) {
		this(context, null);
	}
}
