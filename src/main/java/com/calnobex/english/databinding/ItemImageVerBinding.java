/*
 * Abstract binding for the item_image_ver layout, exposing imageView and the bindable ItemData.
 * Every static inflate and bind overload targets R.layout.item_image_ver. The overloads without a
 * component forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). The
 * concrete subclass that the mapper builds for this layout, ItemImageVerBindingImpl, implements
 * setItemData.
 */
package com.calnobex.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnobex.english.entity.ItemData;

public abstract class ItemImageVerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Written only through the subclass's setItemData and null until then.
   */
  @Bindable
  protected ItemData mItemData;

  protected ItemImageVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemImageVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageVerBinding>inflateInternal(inflater, com.calnobex.english.R.layout.item_image_ver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the returned root is not attached.
    return ViewDataBinding.<ItemImageVerBinding>inflateInternal(inflater, com.calnobex.english.R.layout.item_image_ver, null, false, component);
  }

  @NonNull
  public static ItemImageVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper accepts only a root tagged layout/item_image_ver_0 here; another tag throws
    // IllegalArgumentException and a missing tag throws RuntimeException.
    return (ItemImageVerBinding)bind(component, view, com.calnobex.english.R.layout.item_image_ver);
  }
}
