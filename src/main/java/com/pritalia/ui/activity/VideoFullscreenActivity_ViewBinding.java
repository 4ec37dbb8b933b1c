/*
 * Attaches VideoFullscreenActivity's web view, video surface, video container and loader fields to
 * views found by id, and detaches them again in unbind. The one-argument constructor uses the
 * window's decor view as the lookup root. findRequiredViewAsType fails when a view is missing or
 * has a different type.
 */
package com.pritalia.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class VideoFullscreenActivity_ViewBinding implements Unbinder {
  private VideoFullscreenActivity target;

  @UiThread
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", SurfaceView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFullscreenActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.video = null;
    target.videoContainer = null;
    target.loader = null;
  }
}
