/*
 * A TextView that draws its text in the rubber-stamp font from the app's assets. Each constructor
 * loads the font itself, so the view gets it whether it is built in code or inflated from a
 * layout.
 */
package com.norralor.favouritefifa2014_wc;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Fonts extends TextView {
	private Context c;

	public Fonts(Context context) {
		super(context);
		c = context;

		Typeface tfs = Typeface.createFromAsset(c.getAssets(),
				"fonts/MailartRubberstamp-Regular.otf");
		this.setTypeface(tfs);
	}

	public Fonts(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		c = context;

		Typeface tfs = Typeface.createFromAsset(c.getAssets(),
				"fonts/MailartRubberstamp-Regular.otf");
		this.setTypeface(tfs);
	}

	/**
	 * Layout inflation uses this two-argument form, passing the XML attributes.
	 */
	public Fonts(Context context, AttributeSet attrs) {
		super(context, attrs);
		c = context;

		Typeface tfs = Typeface.createFromAsset(c.getAssets(),
				"fonts/MailartRubberstamp-Regular.otf");
		this.setTypeface(tfs);
	}
}
