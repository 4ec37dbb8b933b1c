/*
 * A text view that reads a boolean "selected" attribute from its XML styleable and applies it as
 * the view's selected state when the view is built. Only the constructors that take an
 * AttributeSet read it, so the context-only constructor leaves the view unselected.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlevex.visiomoveessential.R;

public class VMETextView extends AppCompatTextView {

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Member variables
	/////////////////////////////////////////////////////////////////////////////////////////////////

	private boolean selected;

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////////////////////////////

	public VMETextView(Context context) {
		super(context);
	}

	public VMETextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Passing 0 as the style resource means the value comes only from the layout attributes or
		// the theme.
		init(context, attrs, 0, 0);
	}

	public VMETextView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);

		init(context, attrs, defaultStyle, 0);
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Init
	/////////////////////////////////////////////////////////////////////////////////////////////////

	private void init(@NonNull Context context,
					  @Nullable AttributeSet attrs,
					  int defAttrStyle,
					  int defAttrStyleRes) {
		getStyleable(context, attrs, defAttrStyle, defAttrStyleRes);
	}

	private void getStyleable(@NonNull Context context,
							  @Nullable AttributeSet attrs,
							  int defAttrStyle,
							  int defAttrStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VMETextView, defAttrStyle, defAttrStyleRes);
		// The value defaults to false when the attribute is absent.
		selected = a.getBoolean(R.styleable.VMETextView_selected, false);
		setSelected(selected);
		// The TypedArray is released only after its value has been read and applied, because it
		// must not be read after recycle.
		a.recycle();
	}
}
