// Small working replacement for com.zaaach.citypicker (CityPicker), which no registry serves.
// Written from the app's calls.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Answers of the picker dialog: a city picked, a locate wanted, or the dialog cancelled.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
