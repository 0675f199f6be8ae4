/*
 * Abstract binding for the item_article layout that holds its four views with ids, the bindable
 * ItemData, and static factories that inflate or bind that layout. Each factory either inflates
 * R.layout.item_article through ViewDataBinding.inflateInternal or binds an existing view to it.
 * The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). ItemArticleBindingImpl supplies setItemData and writes
 * the data into the views.
 */
package com.calnobex.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnobex.english.entity.ItemData;

public abstract class ItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view;

  /**
   * Written only by the subclass's setItemData; getItemData returns it unchanged, which is null
   * until the first set.
   */
  @Bindable
  protected ItemData mItemData;

  /**
   * _localFieldCount is the number of observed fields; ItemArticleBindingImpl passes 0.
   */
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imageView, @NonNull TextView subTitleTv, @NonNull TextView titleTv,
      @NonNull View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.view = view;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, com.calnobex.english.R.layout.item_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the returned root view is not
    // attached to anything.
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, com.calnobex.english.R.layout.item_article, null, false, component);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tag belonging to item_article; the mapper's getDataBinder
    // throws for a mismatched tag before any cast is reached.
    return (ItemArticleBinding)bind(component, view, com.calnobex.english.R.layout.item_article);
  }
}
