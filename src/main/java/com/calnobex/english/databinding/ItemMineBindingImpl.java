/*
 * Binds an ItemData onto item_mine's image view and title TextView through a two-bit dirty mask.
 * setItemData marks bit 0x1, invalidateAll marks bit 0x2, and each asks for a rebind.
 * executeBindings later snapshots and clears the mask under the lock, reads imageRes and title
 * once, and writes both views in the same pass. Nothing inside ItemData is observed, so a field
 * changed in place shows only after setItemData or invalidateAll.
 */
package com.calnobex.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes ItemData's image and title into item_mine.
 */
public class ItemMineBindingImpl extends ItemMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the ImageView kept in the base class, and
        // 2 the title TextView kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Sets the mask to 0x2 and schedules the first bind, so the views are filled even if
        // setItemData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.calnobex.english.BR.itemData == variableId) {
            setItemData((com.calnobex.english.entity.ItemData) variable);
        }
        else {
            // Any id other than itemData is refused with false and leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.calnobex.english.entity.ItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.english.BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together means each change is handled by exactly one
            // pass.
            mDirtyFlags = 0;
        }
        int itemDataImageRes = 0;
        java.lang.String itemDataTitle = null;
        com.calnobex.english.entity.ItemData itemData = mItemData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null ItemData leaves imageRes 0 and title null, and both defaults are still
                // written, which resets the views.
                if (itemData != null) {
                    // read itemData.imageRes
                    itemDataImageRes = itemData.getImageRes();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calnobex.english.binding.BindingKt.setImageSrc(this.imageView, itemDataImageRes);
            // Example: the mask is 0x2 after invalidateAll, and 0x2 & 0x3 = 2, so both the image
            // and the text are set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
