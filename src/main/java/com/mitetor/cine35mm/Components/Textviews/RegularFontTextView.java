package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView in the bundled regular font.
 */
public class RegularFontTextView extends FontTextView {

	public RegularFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs, "fonts/AzoSans-Regular.otf");
	}

	public RegularFontTextView(Context context) {
		this(context, null);
	}
}
