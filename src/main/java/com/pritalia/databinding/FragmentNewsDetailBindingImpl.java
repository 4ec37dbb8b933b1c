/*
 * Connects the views of fragment_news_detail to the abstract binding and applies constant style
 * keys to the type and the title. mapBindings fills nine slots: the root plus the type and title
 * by binding tag, and the six remaining views by id. The constructor marks one dirty bit, and
 * executeBindings takes and clears it under the lock before styling the two texts. With no
 * variables, only invalidateAll sets the bit again.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Concrete binding for fragment_news_detail with no variables; the type and title carry constant
 * style keys, applied once after invalidateAll.
 */
public class FragmentNewsDetailBindingImpl extends FragmentNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the type and the title, are found by tag, because they carry style
        // expressions. Ids take slots 3 to 8.
        sViewsWithIds.put(R.id.news_detail_visual, 3);
        sViewsWithIds.put(R.id.news_detail_bookmark, 4);
        sViewsWithIds.put(R.id.news_detail_date, 5);
        sViewsWithIds.put(R.id.news_detail_description, 6);
        sViewsWithIds.put(R.id.news_detail_offers_title, 7);
        sViewsWithIds.put(R.id.news_detail_offers_recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are filled: the root, the two tagged text views and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order: bookmark 4, date 5,
        // description 6, recycler 8, offers title 7, title 2, type 1, visual 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the two tagged views and the root have their tags cleared; the id-mapped views were
        // never tagged.
        this.newsDetailTitle.setTag(null);
        this.newsDetailType.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every field is set before the first pass, replacing the all-ones initial
        // flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set and the value is ignored, since the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. Setting the type or title text from code does not set a
        // dirty bit, so it does not trigger a restyle.
        if ((dirtyFlags & 0x1L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.newsDetailType, "detail_news_type");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.newsDetailTitle, "detail_news_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
