/*
 * Holds the welcome screen's progress bar and web view as public final fields set once in the
 * constructor; the 0 passed up means the binding tracks no observable fields.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final WebView webView;

  public ActivityWelcomeBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
