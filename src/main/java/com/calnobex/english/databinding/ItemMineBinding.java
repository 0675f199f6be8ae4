package com.calnobex.english.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calnobex.english.entity.ItemData;

/**
 * Typed access to the item_mine image view plus the bound ItemData. The title TextView is
 * only reachable in the subclass.
 */
public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * getItemData returns this field. The subclass's setItemData sets it and schedules a rebind.
   */
  @Bindable
  protected ItemData mItemData;

  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }
}
