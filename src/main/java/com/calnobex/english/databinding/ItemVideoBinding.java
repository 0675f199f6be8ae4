package com.calnobex.english.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calnobex.english.ui.video.VideoItem;

/**
 * The bound VideoItem of item_video. The number and title TextViews are only reachable in the
 * subclass.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @Bindable
  protected VideoItem mVideoItem;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideoItem(@Nullable VideoItem videoItem);

  @Nullable
  public VideoItem getVideoItem() {
    return mVideoItem;
  }
}
