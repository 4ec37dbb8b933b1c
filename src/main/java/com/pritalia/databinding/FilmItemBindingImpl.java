/*
 * Turns a CenterMovie into the row's texts, version visibility and poster. setMovie and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then takes and clears
 * the bits under the lock, reads every movie field once and writes all the views together. A null
 * movie leaves every string null, so the texts are cleared and the version line is hidden.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Dirty bits: 0x1 movie, 0x2 full rebind; either one rewrites every movie field. The version line
 * is hidden when the movie has no version.
 */
public class FilmItemBindingImpl extends FilmItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the bound views, found by binding tags; the screening views are found by
        // id in slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nextTextView, 6);
        sViewsWithIds.put(R.id.scheduleHolder, 7);
        sViewsWithIds.put(R.id.scheduleTextView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilmItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilmItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: actors is slot 5, description 4, image 1, language 3
        // and title 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the five tagged views after mapBindings has read them; the
        // id-found views in slots 6 to 8 are not touched.
        this.actorsTextView.setTag(null);
        this.descriTextView.setTag(null);
        this.movieImg.setTag(null);
        this.movieLanguage.setTag(null);
        this.titleTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass shows the current movie, or empty texts if
        // none is set yet.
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
        // Returns false for any id other than movie, so callers can tell that the layout has no
        // such variable.
        boolean variableSet = true;
        // 4 is the generated property id of movie.
        if (4 == variableId) {
            setMovie((com.prinedor.proxyclient.model.remote.CenterMovie) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock and schedules a rebind; several
     * calls before the rebind runs cost one pass that uses the last movie.
     */
    @Override
    public void setMovie(@Nullable com.prinedor.proxyclient.model.remote.CenterMovie Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Reading and clearing in one locked step means a bit set by a later setMovie survives
            // and triggers the next pass.
            mDirtyFlags = 0;
        }
        com.prinedor.proxyclient.model.remote.CenterMovie movie = mMovie;
        java.lang.String movieTitle = null;
        java.lang.String movieVersion = null;
        java.lang.String movieCategory = null;
        java.lang.String movieDirectors = null;
        java.lang.String movieVisual = null;
        int movieVersionVisibility = 0;

        // Example: after setMovie the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll, 0x2 & 0x3 is also nonzero; only 0 skips the pass.
        if ((dirtyFlags & 0x3L) != 0) {

                if (movie != null) {
                    // read movie.title
                    movieTitle = movie.getTitle();
                    // read movie.version
                    movieVersion = movie.getVersion();
                    // read movie.category
                    movieCategory = movie.getCategory();
                    // read movie.directors
                    movieDirectors = movie.getDirectors();
                    // read movie.visual
                    movieVisual = movie.getVisual();
                }
                // read TextUtils.isEmpty(movie.version) ? View.GONE : View.VISIBLE
                movieVersionVisibility = android.text.TextUtils.isEmpty(movieVersion) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The holder sets the default poster when there is no visual, so an empty URL is not loaded
            // over it.
            if (!android.text.TextUtils.isEmpty(movieVisual)) {
                com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.movieImg, movieVisual);
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null text clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieLanguage, movieVersion);
            // Example: a version of "" or null gives View.GONE, and any other text gives
            // View.VISIBLE.
            this.movieLanguage.setVisibility(movieVersionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriTextView, movieCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorsTextView, movieDirectors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
