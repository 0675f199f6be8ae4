/*
 * Shows a list of items with one row layout through data binding. Each row is inflated by
 * DataBindingUtil, and on bind its item is handed to the row's binding as variableId and bound at
 * once. Clicks and long clicks on a row's root look up the item by its current position and go to
 * the listeners set through onItemClick and onItemLongClick. Nothing here calls notify, so whoever
 * changes dataList must tell the adapter.
 */
package com.calnobex.english.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each item of dataList to a row inflated from layoutId, as the variable variableId.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.BindingHolder> {

  public interface OnItemListener<T> {
    void onItem(View view, T item, int position);
  }

  private final int layoutId;

  private final int variableId;

  private List<T> dataList = new ArrayList<>();

  /**
   * Only held for callers such as deployAdapter; the adapter never applies it itself.
   */
  private RecyclerView.LayoutManager layoutManger;

  private OnItemListener<T> itemClick;

  private OnItemListener<T> itemLongClick;

  public RecyclerAdapter(int layoutId, int variableId) {
    this.layoutId = layoutId;
    this.variableId = variableId;
  }

  public List<T> getDataList() {
    return dataList;
  }

  /**
   * The list is stored as given, not copied, so later edits by the caller appear on the next bind.
   */
  public void setDataList(List<T> dataList) {
    this.dataList = dataList;
  }

  public RecyclerView.LayoutManager getLayoutManger() {
    return layoutManger;
  }

  public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
    this.layoutManger = layoutManger;
  }

  public void onItemClick(OnItemListener<T> listener) {
    itemClick = listener;
  }

  public void onItemLongClick(OnItemListener<T> listener) {
    itemLongClick = listener;
  }

  @NonNull
  @Override
  public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    BindingHolder holder = new BindingHolder(binding);
    // The position is read at the time of the click, so rows moved by a removal stay right.
    binding.getRoot().setOnClickListener(v -> {
      int position = holder.getBindingAdapterPosition();
      if (itemClick != null && position != RecyclerView.NO_POSITION) {
        itemClick.onItem(v, dataList.get(position), position);
      }
    });
    binding.getRoot().setOnLongClickListener(v -> {
      int position = holder.getBindingAdapterPosition();
      // Returning false leaves the long press unconsumed, so the view's normal handling continues.
      if (itemLongClick == null || position == RecyclerView.NO_POSITION) {
        return false;
      }
      itemLongClick.onItem(v, dataList.get(position), position);
      return true;
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
    // A row binding that does not know variableId returns false from setVariable, and the row
    // stays unbound.
    holder.binding.setVariable(variableId, dataList.get(position));
    // Binding now rather than on the next frame keeps a recycled row from briefly showing its
    // previous item.
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  public static class BindingHolder extends RecyclerView.ViewHolder {
    final ViewDataBinding binding;

    BindingHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
