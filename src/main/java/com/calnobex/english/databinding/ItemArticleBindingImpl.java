/*
 * Concrete item_article binding that copies an ItemData's image resource, title and subtitle into
 * the row's views. Pending work is kept in the mDirtyFlags bit mask: setItemData sets bit 0x1,
 * invalidateAll sets 0x2, and each then schedules a rebind through requestRebind. executeBindings
 * later takes and clears the mask under the instance lock, and it rewrites all three views when
 * either bit was set. The constructor runs invalidateAll so that the first pass writes the views
 * even before any data arrives.
 */
package com.calnobex.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemArticleBindingImpl extends ItemArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id "view" carries no binding expression, so mapBindings finds it by id and
        // stores it in slot 4; the other bound views are found through their tags.
        sViewsWithIds.put(com.calnobex.english.R.id.view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 imageView, 2 titleTv, 3
        // subTitleTv and 4 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // The tags mapBindings used to locate each bound view are cleared, so they are not left on
        // the views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // When called from the constructor, this also replaces the all-ones start value of
                // mDirtyFlags, because field initializers run before the rest of the constructor
                // body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemData (1) is accepted; for example, BR.videoItem (2) returns false and leaves
        // the binding untouched, and a value that is not an ItemData fails the cast.
        if (com.calnobex.english.BR.itemData == variableId) {
            setItemData((com.calnobex.english.entity.ItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.calnobex.english.entity.ItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.english.BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock the setters use means a flag set during a
            // binding pass stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDataImageRes = 0;
        java.lang.String itemDataTitle = null;
        com.calnobex.english.entity.ItemData itemData = mItemData;
        java.lang.String itemDataSubTitle = null;

        // Example: after only setItemData the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the
        // values are read; with a null itemData the image id stays 0 and both texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.imageRes
                    itemDataImageRes = itemData.getImageRes();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.subTitle
                    itemDataSubTitle = itemData.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image resource id, 0 when itemData is null, is handed to BindingKt.setImageSrc.
            com.calnobex.english.binding.BindingKt.setImageSrc(this.imageView, itemDataImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleTv, itemDataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
