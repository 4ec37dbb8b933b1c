/*
 * Turns a Spinner into a multi-select filter over Category items: a click opens a checkbox dialog,
 * and the spinner itself shows one summary string. Items and their check states live in two
 * parallel fields set by setItems, which must run before a click can open anything. Index 0 is the
 * entry for everything: checking it clears the rest, and checking any other entry clears it. The
 * dialog edits the live selection array; validating rebuilds the summary and notifies both
 * listeners, while cancelling puts back a snapshot taken on open.
 */
package com.pritalia.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pritalia.R;
import com.pritalia.datas.bean.Category;
import com.pritalia.datas.bean.NewsType;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinner extends Spinner {
    /**
     * selected[i] is the check state of mItems.get(i); setItems replaces both together so their
     * lengths match.
     */
    private List<Category> mItems;
    private boolean[] selected;
    private MultiSpinnerListener listener;
    private StatusListener statusListener;

    ArrayAdapter<String> adapter;

    /**
     * Receives the spinner's own selection array, not a copy, so writes to it change this
     * spinner's state.
     */
    public interface MultiSpinnerListener{
       void onItemsSelected(boolean[] selected);
    }

    public interface StatusListener{
        void onSpinnerOpened();
        void onSpinnerClosed(List<String> selected);
    }

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false and shows nothing while no items are set; otherwise shows the dialog in place
     * of the usual dropdown and returns true.
     */
    @Override
    public boolean performClick() {
        if(mItems == null)
            return false;

        if(statusListener!=null)
            statusListener.onSpinnerOpened();

        // snapshot restored when the dialog is cancelled
        final boolean[] selected = this.selected.clone();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.label_filter));

        List<String> items = new ArrayList<>();
        for (Category category : mItems) {
            items.add(category.getName());
        }

        // The dialog is given this.selected itself, so every check writes into the live array; the
        // clone above is the only copy of the earlier state.
        builder.setMultiChoiceItems(
                items.toArray(new CharSequence[items.size()]), this.selected,
                (dialog, which, isChecked) -> {
                    if(isChecked){
                        if(which == 0){ // "all" unchecks every other item
                            for(int i=1;i<this.selected.length;i++) {
                                this.selected[i] = false;
                                ((AlertDialog) dialog).getListView().setItemChecked(i,false);
                            }
                        }
                        else{
                            String tmp = "";
                            int newsTypeCode = mItems.get(which).getCode();
                            if(newsTypeCode >= 0) {
                                tmp = mItems.get(which).getGenericName();
                            }
                            else {
                                tmp = NewsType.getByCode(newsTypeCode).toStringGA();
                            }

                            String eventValue = tmp+"/on";
                            // Checking any entry other than 0 unchecks entry 0 both in the array
                            // and in the visible list, keeping the two consistent.
                            this.selected[0] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(0,false);
                        }
                        this.selected[which] = true;
                    }
                    else {
                        String tmp = "";
                        if(which != 0) {
                            int newsTypeCode = mItems.get(which).getCode();
                            if(newsTypeCode >= 0) {
                                tmp = mItems.get(which).getGenericName();
                            }
                            else {
                                switch (newsTypeCode) {
                                    case -1:
                                        tmp = "Unknown";
                                        break;
                                    case -2:
                                        tmp = "Food teaser";
                                        break;
                                    case -3:
                                        tmp = "Movies";
                                        break;
                                    case -4:
                                        tmp = "Parking";
                                        break;
                                    case -5:
                                        tmp = "SmartPark";
                                        break;
                                    case -6:
                                        tmp = "MMF Notification";
                                        break;
                                    case -7:
                                        tmp = "Birthday";
                                        break;
                                    default:
                                        tmp = "";
                                        break;
                                }
                            }

                            String eventValue = tmp + "/off";
                        }
                        // Any entry can be unchecked, entry 0 included, so the array can end with
                        // nothing checked; on validate, getDisplayedValue turns entry 0 back on.
                        this.selected[which] = false;
                    }
                });

        builder.setPositiveButton(
                getContext().getString(R.string.label_validate), (dialog, which) -> {
                    // The summary is rebuilt before the listeners run, so getDisplayedValue may
                    // already have set entry 0 by the time they see the array.
                    setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinnertext, new String[]{getDisplayedValue()}));

                    if (statusListener != null) {
                        List<String> tmp = new ArrayList<>();
                        for (int i=0;i<this.selected.length;i++) {
                            if(this.selected[i]) {
                                try {
                                    String value = mItems.get(i).getGenericName();
                                    tmp.add(value);
                                }
                                catch (Exception e){
                                }
                            }
                        }

                        statusListener.onSpinnerClosed(tmp);
                    }

                    if (listener != null)
                        listener.onItemsSelected(this.selected);
                });

        // Cancelling points the field at the snapshot array instead of copying values into the old
        // one, so an array obtained earlier from getSelected keeps the dialog's edits.
        builder.setOnCancelListener(dialog -> MultiSpinner.this.selected = selected);

        builder.show();
        return true;
    }

    /**
     * If entry 0 is checked, the result is item 0's name even when others are checked. Two or more
     * checks, e.g. {false, true, true}, give the several label. Exactly one check, e.g. {false,
     * false, true}, gives that item's name, here item 2. With nothing checked it sets entry 0 and
     * returns item 0's name, so the call can change state.
     */
    private String getDisplayedValue() {
        boolean isAllSelected = selected[0];
        int selectedCount = 0;
        for (boolean bool : selected) {
            if (bool) selectedCount++;
        }

        if(isAllSelected) return mItems.get(0).getName();

        else if (selectedCount > 1) return getContext().getString(R.string.label_filter_several);
        else if (selectedCount == 1) {
            for (int i=1;i<selected.length;i++) {
                if (selected[i]) return mItems.get(i).getName();
            }
            return "";
        }

        // by default select all
        selected[0] = true;
        return mItems.get(0).getName();
    }

    /**
     * A null listener keeps the one already set. The rest takes effect only on first use, when the
     * array length changes, or when the joined item names differ; otherwise a new selectedArray
     * for the same items is ignored.
     */
    public void setItems(List<Category> items, boolean[] selectedArray, MultiSpinnerListener listener) {
        if(listener != null)this.listener = listener;

        if (selectedArray == null && items != null && items.size() > 0) {
            // With no array given, the default checks only entry 0; with a null or empty list and
            // no array, nothing below runs.
            selectedArray = new boolean[items.size()];
            selectedArray[0] = true;
        }

        if(items != null && selectedArray != null && (selected == null || selectedArray.length != selected.length || !listToString(items).equals(listToString(mItems)))) {
            // The list and array are copied, so later changes to the caller's list or array do not
            // reach the spinner.
            this.mItems = new ArrayList<>(items);
            this.selected = new boolean[selectedArray.length];
            System.arraycopy(selectedArray, 0, selected, 0, selectedArray.length);

            String displayedValue = getDisplayedValue();
            adapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, new String[]{displayedValue});
            setAdapter(adapter);
        }
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    private String listToString(List<Category> list) {
        String str = "";
        if (list == null) return str;
        for (Category item : list) str += item.getName();
        return str;
    }

    public void updateItems(List<Category> items){
        if(items == null)
            return;

        // The current selection is carried over only when its length equals the new list size;
        // otherwise null makes setItems build the default with only entry 0 checked.
        setItems(items, this.selected != null && this.selected.length == items.size() ? this.selected : null, null);
    }

    public void updateItems(List<Category> items, boolean[] selected){
        // Both arguments must be non-null; otherwise the call does nothing.
        if(items != null && selected != null)
            setItems(items,selected,null);
    }

    /**
     * Returns the live array, not a copy.
     */
    public boolean[] getSelected() {
        return selected;
    }
}
