/*
 * Wires the movie card's poster image, language, title, description, actors, schedule container,
 * schedule text and next-session text to fields of MovieItemView in one pass of ButterKnife
 * lookups. The one-argument constructor searches the view's own hierarchy. unbind nulls the same
 * eight fields and may run only once.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MovieItemView_ViewBinding implements Unbinder {
  private MovieItemView target;

  @UiThread
  public MovieItemView_ViewBinding(MovieItemView target) {
    this(target, target);
  }

  @UiThread
  public MovieItemView_ViewBinding(MovieItemView target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing one of these eight ids, or holding a view of
    // another class, fails here on construction.
    target.movieImg = Utils.findRequiredViewAsType(source, R.id.movie_img, "field 'movieImg'", ImageView.class);
    target.movieLanguage = Utils.findRequiredViewAsType(source, R.id.movie_language, "field 'movieLanguage'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.descriTextView, "field 'description'", TextView.class);
    target.actors = Utils.findRequiredViewAsType(source, R.id.actorsTextView, "field 'actors'", TextView.class);
    // scheduleContainer is a LinearLayout, separate from the schedule TextView bound on the next
    // line.
    target.scheduleContainer = Utils.findRequiredViewAsType(source, R.id.scheduleHolder, "field 'scheduleContainer'", LinearLayout.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.scheduleTextView, "field 'schedule'", TextView.class);
    target.nextSession = Utils.findRequiredViewAsType(source, R.id.nextTextView, "field 'nextSession'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the null check above makes a second call throw.
    this.target = null;

    target.movieImg = null;
    target.movieLanguage = null;
    target.title = null;
    target.description = null;
    target.actors = null;
    target.scheduleContainer = null;
    target.schedule = null;
    target.nextSession = null;
  }
}
