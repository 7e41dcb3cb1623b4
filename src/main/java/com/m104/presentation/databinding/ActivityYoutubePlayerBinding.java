/*
 * Abstract data-binding base for the YouTube player activity layout. It holds the back, more and
 * replay buttons, the custom complete panel, the full-screen container and the YouTubePlayerView
 * as final fields. Its static inflate and bind overloads all route through ViewDataBinding with
 * R.layout.activity_youtube_player, which builds the binding instance.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityYoutubePlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout customCompletePannel;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final Button replayBtn;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Called by the concrete subclass once the views are mapped; _localFieldCount is the number of
   * observable fields that the subclass tracks.
   */
  protected ActivityYoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, LinearLayout customCompletePannel, FrameLayout fullScreenViewContainer,
      Button moreBtn, Button replayBtn, YouTubePlayerView youtubeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.customCompletePannel = customCompletePannel;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.moreBtn = moreBtn;
    this.replayBtn = replayBtn;
    this.youtubeView = youtubeView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout into parent and attaches it only when attachToParent is true.
    return ViewDataBinding.<ActivityYoutubePlayerBinding>inflateInternal(inflater, R.layout.activity_youtube_player, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root gets no layout params from a container.
    return ViewDataBinding.<ActivityYoutubePlayerBinding>inflateInternal(inflater, R.layout.activity_youtube_player, null, false, component);
  }

  public static ActivityYoutubePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYoutubePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; view must be the root of an inflated
    // activity_youtube_player layout.
    return (ActivityYoutubePlayerBinding)bind(component, view, R.layout.activity_youtube_player);
  }
}
