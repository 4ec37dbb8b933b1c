/*
 * Concrete binding for the film detail layout. The constructor locates the layout's views once,
 * hands them to the parent and schedules a first pass. That pass applies two fixed style keys to
 * the title and plot text views. A 64-bit dirty mask records pending work and is read and written
 * only while synchronized on this object. invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings takes and clears the mask before applying the keys. setVariable routes the movie
 * variable to setMovie.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentFilmDetailBindingImpl extends FragmentFilmDetailBinding  {

    /**
     * No included layouts are merged into this binding, so the table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 3 to 20 come from
     * here. Slot 0 is the root, and slots 1 and 2 are the title and plot text views carrying
     * layout expressions, which mapBindings finds by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_detail_film, 3);
        sViewsWithIds.put(R.id.movie_img, 4);
        sViewsWithIds.put(R.id.releaseDateTextView, 5);
        sViewsWithIds.put(R.id.authorTextView, 6);
        sViewsWithIds.put(R.id.actorsTextView, 7);
        sViewsWithIds.put(R.id.descriTextView, 8);
        sViewsWithIds.put(R.id.nextTextView, 9);
        sViewsWithIds.put(R.id.movie_language, 10);
        sViewsWithIds.put(R.id.videoWebViewContainer, 11);
        sViewsWithIds.put(R.id.videoWebView, 12);
        sViewsWithIds.put(R.id.videoWebViewOverlay, 13);
        sViewsWithIds.put(R.id.calendarLayout, 14);
        sViewsWithIds.put(R.id.calendarToday, 15);
        sViewsWithIds.put(R.id.schedulesLayout, 16);
        sViewsWithIds.put(R.id.horizscrollview, 17);
        sViewsWithIds.put(R.id.schedulesContainer, 18);
        sViewsWithIds.put(R.id.summaryTextView, 19);
        sViewsWithIds.put(R.id.optionfooter, 20);
    }
    /**
     * The root ConstraintLayout in slot 0. It is kept so its tag can be cleared, and no public
     * field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 21 covers indices 0 to 20; it must stay above the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentFilmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot and passes it in the parent's parameter order. For example,
        // actorsTextView is the first parameter and receives slot 7, which sViewsWithIds ties to
        // R.id.actorsTextView. titleTextView gets slot 1 and moviePlot slot 2. The 0 means no
        // local observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.pritalia.ui.component.OptionFooterView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the two expression-bound views, so getTag returns null
        // on them afterwards.
        this.mboundView0.setTag(null);
        this.moviePlot.setTag(null);
        this.titleTextView.setTag(null);
        // Records this binding on the root view, which is how the library later finds the existing
        // binding for that view.
        setRootTag(root);
        // Schedules the first pass, so the style keys are applied even if no movie is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so invalidateAll always leads to both
                // style calls.
                mDirtyFlags = 0x2L;
        }
        // Defers the work to a later executeBindings call instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated id of the "movie" variable
        if (4 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setMovie((com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setMovie(@Nullable com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation Movie) {
            // Stores the reference only; no dirty bit is set and no rebind is requested here.
            this.mMovie = Movie;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. An invalidateAll that lands after this block
        // sets the bit again for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the mask is 0x2, so 0x2 & 0x2 is nonzero and both calls run. With 0,
        // nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
             // The plot view receives movie_section_title and the title view movie_detail_name;
             // neither key depends on the movie variable.
             com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.moviePlot, "movie_section_title");
            
             com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.titleTextView, "movie_detail_name");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
