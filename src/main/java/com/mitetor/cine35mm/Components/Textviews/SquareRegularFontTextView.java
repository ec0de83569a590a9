package com.mitetor.cine35mm.Components.Textviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView in the bundled square regular font.
 */
public class SquareRegularFontTextView extends FontTextView {

	public SquareRegularFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs, "fonts/Square-Regular.otf");
	}

	public SquareRegularFontTextView(Context context) {
		this(context, null);
	}
}
