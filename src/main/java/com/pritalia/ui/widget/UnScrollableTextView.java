package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for text with links. A LinkMovementMethod makes a TextView scroll its own content when
 * it is dragged or when a link is focused; this one keeps its content in place, so a text cut to a
 * few lines (maxLines and an ellipsis) stays on its first lines and the page around it scrolls
 * instead.
 */
public class UnScrollableTextView extends AppCompatTextView {

    public UnScrollableTextView(Context context) {
        super(context);
    }

    public UnScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * scrollBy also lands here, so every scroll request, including those from a link movement
     * method, is dropped. The scroll offsets stay at 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        // The content never scrolls inside the view.
    }
}
