package com.pritalia.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.GenericCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Spinner of the offers filter that opens a multi-choice dialog of categories instead of a
 * dropdown. The selection maps a category name to true; item 0 means "all" and excludes every
 * other item. Same rules as MultiSpinner, keyed by name.
 */
public class OfferMultiSpinner extends Spinner {
    private List<GenericCategory> mItems;
    /**
     * Keyed by display name (the name, else the generic name). Two categories with the same name
     * share one entry.
     */
    private Map<String, Boolean> selected = new LinkedHashMap<>();
    private OfferMultiSpinnerListener listener;
    private MultiSpinner.StatusListener statusListener;

    public interface OfferMultiSpinnerListener {
        void onItemsSelected(Map<String, Boolean> selected);
    }

    public OfferMultiSpinner(Context context) {
        super(context);
    }

    public OfferMultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferMultiSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Opens the dialog in place of the dropdown. Returns true only when the dialog is shown.
     */
    @Override
    public boolean performClick() {
        // Opening does nothing until updateItems has supplied items.
        if (mItems == null || mItems.isEmpty()) {
            return false;
        }

        if (statusListener != null) {
            statusListener.onSpinnerOpened();
        }

        // The dialog works on a copy, so cancelling keeps the current selection.
        final boolean[] checked = new boolean[mItems.size()];
        CharSequence[] names = new CharSequence[mItems.size()];
        for (int i = 0; i < mItems.size(); i++) {
            names[i] = getName(mItems.get(i));
            // The initial checked state comes from the current selection, matched by name.
            checked[i] = isSelected(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.label_filter));
        // Unchecking other rows in the ListView does not touch checked, so the array and the list
        // are updated together.
        builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
            if (isChecked) {
                // "all" unchecks every other item, and any other item unchecks "all".
                if (which == 0) {
                    for (int i = 1; i < checked.length; i++) {
                        checked[i] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(i, false);
                    }
                } else {
                    checked[0] = false;
                    ((AlertDialog) dialog).getListView().setItemChecked(0, false);
                }
            }
            // Unchecking "all" is allowed. If nothing else is checked, validation falls back to
            // "all".
            checked[which] = isChecked;
        });

        builder.setPositiveButton(getContext().getString(R.string.label_validate), (dialog, which) -> {
            // A new map replaces selected, so a map that getSelected returned earlier keeps its
            // old content.
            Map<String, Boolean> selection = new LinkedHashMap<>();
            List<String> genericNames = new ArrayList<>();
            for (int i = 0; i < checked.length; i++) {
                if (checked[i]) {
                    selection.put(getName(mItems.get(i)), true);
                    // "all" is reported as null
                    genericNames.add(i == 0 ? null : mItems.get(i).getGenericName());
                }
            }
            // Nothing checked falls back to "all".
            if (selection.isEmpty()) {
                selection.put(getName(mItems.get(0)), true);
                genericNames.add(null);
            }
            selected = selection;
            // The label is updated before the listeners are called.
            refreshDisplayedValue();

            if (statusListener != null) {
                // The status listener gets the generic names, with null for "all". The main
                // listener gets the map of names.
                statusListener.onSpinnerClosed(genericNames);
            }
            if (listener != null) {
                listener.onItemsSelected(selected);
            }
        });

        builder.show();
        return true;
    }

    private boolean isSelected(int index) {
        Boolean value = selected.get(getName(mItems.get(index)));
        // A missing key and false both count as not selected.
        return value != null && value;
    }

    private static String getName(GenericCategory category) {
        // A null name falls back to the generic name. If both are null the key is null, which
        // LinkedHashMap accepts.
        return category.getName() != null ? category.getName() : category.getGenericName();
    }

    /**
     * "all" checked shows item 0; two or more show the "several" label; one shows that item's
     * name; none shows item 0.
     */
    private String getDisplayedValue() {
        // For example, with the items all, A, B and C, checking B and C gives the "several" label,
        // and checking only B gives "B".
        if (isSelected(0)) {
            return getName(mItems.get(0));
        }
        int selectedCount = 0;
        String name = getName(mItems.get(0));
        for (int i = 1; i < mItems.size(); i++) {
            if (isSelected(i)) {
                selectedCount++;
                name = getName(mItems.get(i));
            }
        }
        return selectedCount > 1 ? getContext().getString(R.string.label_filter_several) : name;
    }

    private void refreshDisplayedValue() {
        // The spinner holds a one-item adapter with just this label. The choices themselves live
        // in the dialog.
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinnertext, new String[]{getDisplayedValue()}));
    }

    /**
     * Sets the categories (item 0 being "all") and the selection (a copy is kept; null keeps the
     * current one).
     */
    public void updateItems(List<GenericCategory> items, Map<String, Boolean> selection) {
        // A null list leaves both the items and the selection unchanged.
        if (items == null) {
            return;
        }
        mItems = new ArrayList<>(items);
        if (selection != null) {
            selected = new LinkedHashMap<>(selection);
        }
        // With no items, the current label stays and performClick refuses to open.
        if (!mItems.isEmpty()) {
            refreshDisplayedValue();
        }
    }

    public void setListener(OfferMultiSpinnerListener listener) {
        this.listener = listener;
    }

    public void setStatusListener(MultiSpinner.StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * The current selection: category name to true; empty until a selection is set.
     */
    public Map<String, Boolean> getSelected() {
        // Returns the live map, not a copy. Each validation replaces the map rather than changing
        // it.
        return selected;
    }
}
