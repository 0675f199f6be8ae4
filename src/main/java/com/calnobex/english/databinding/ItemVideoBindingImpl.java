/*
 * Keeps item_video's two TextViews in step with a VideoItem through a dirty-flag scheme. Setting
 * the item or invalidating sets a bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes the bits, clears them, and, when any bit is set and an item is
 * present, copies number, title and colour into the views. setVariable is the generic entry, as
 * used by RecyclerAdapter, and it routes only the videoItem id to setVideoItem.
 */
package com.calnobex.english.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes VideoItem's number and title into item_video, the title in the item's textColor.
 */
public class ItemVideoBindingImpl extends ItemVideoBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, number TextView 1, title TextView 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The views come from the tag lookup in mapBindings; each one is held and then its tag is
        // wiped, and setRootTag then marks the root for this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, which writes nothing until a VideoItem has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value, so only the two mapped bits remain;
                // together with the item bit 0x1 it forms the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type under this id throws ClassCastException at the cast below.
        if (com.calnobex.english.BR.videoItem == variableId) {
            setVideoItem((com.calnobex.english.ui.video.VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoItem(@Nullable com.calnobex.english.ui.video.VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            // OR-ing keeps an invalidate-all bit that is already set, so a pending full rebind is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.english.BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing observable is watched, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoItemNumber = null;
        java.lang.String videoItemTitle = null;
        java.lang.String videoItemTextColor = null;
        com.calnobex.english.ui.video.VideoItem videoItem = mVideoItem;

        // With null videoItem nothing is written.
        if ((dirtyFlags & 0x3L) != 0 && videoItem != null) {
                // Reached with dirty 0x1 after setVideoItem or 0x2 after invalidateAll, since both
                // leave 0x3 masked non-zero; all three values are read before any view is written.
                videoItemNumber = videoItem.getNumber();
                videoItemTitle = videoItem.getTitle();
                videoItemTextColor = videoItem.getTextColor();

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoItemNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoItemTitle);
            // Color.parseColor accepts forms such as "#FF0000" for red and throws
            // IllegalArgumentException on a string it cannot parse, so textColor must hold a valid
            // colour.
            this.mboundView2.setTextColor(Color.parseColor(videoItemTextColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): null
    flag mapping end*/
}
