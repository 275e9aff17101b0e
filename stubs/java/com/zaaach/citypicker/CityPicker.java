// Small working replacement for com.zaaach.citypicker (CityPicker), which no registry serves.
// Written from the app's calls.
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * City picker: show() opens a dialog listing the located city and the hot cities. Until a city is
 * located the first row reads "正在定位..." and the listener's onLocate is called; locateComplete
 * (through any CityPicker.from of the same activity) fills the row in. Tapping a city calls
 * onPick(position, city) and closes the dialog: position 0 is the located city, the hot cities
 * follow from 1. "取消" or the back key calls onCancel.
 */
public class CityPicker {

    /** The picker dialog open in each activity. */
    private static final Map<Activity, PickerDialog> SHOWING = new WeakHashMap<>();

    private final Activity activity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    /**
     * The flag is ignored here and the dialog opens without animation, whereas the library uses
     * the flag to animate the picker as it opens.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities == null ? new ArrayList<HotCity>() : hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        PickerDialog old = SHOWING.get(activity);
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        // The dialog lists only the located city and the hot cities. The library's picker also
        // lists every city from its bundled data and offers a search box and a letter index.
        PickerDialog dialog = new PickerDialog(activity, hotCities, onPickListener);
        SHOWING.put(activity, dialog);
        dialog.show();
        if (onPickListener != null) {
            onPickListener.onLocate();
        }
    }

    /**
     * Reports the located city to the picker open in this activity; a state other than
     * LocateState.SUCCESS shows "定位失败".
     */
    public void locateComplete(LocatedCity city, int state) {
        PickerDialog dialog = SHOWING.get(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.setLocated(state == LocateState.SUCCESS ? city : null);
        }
    }

    private static class PickerDialog extends Dialog {
        private final OnPickListener listener;
        private final TextView locatedView;
        private City located;

        PickerDialog(Activity activity, List<HotCity> hotCities, OnPickListener listener) {
            super(activity);
            this.listener = listener;
            setTitle("选择城市");

            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            list.addView(header(activity, "当前定位城市"));
            locatedView = row(activity, "正在定位...");
            locatedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (located != null) {
                        pick(0, located);
                    } else if (PickerDialog.this.listener != null) {
                        locatedView.setText("正在定位...");
                        PickerDialog.this.listener.onLocate();
                    }
                }
            });
            list.addView(locatedView);
            list.addView(header(activity, "热门城市"));
            for (int i = 0; i < hotCities.size(); i++) {
                final HotCity city = hotCities.get(i);
                final int position = i + 1;
                TextView tv = row(activity, city.getName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(position, city);
                    }
                });
                list.addView(tv);
            }
            TextView cancel = row(activity, "取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            list.addView(cancel);

            ScrollView scroll = new ScrollView(activity);
            scroll.addView(list);
            setContentView(scroll, new ViewGroup.LayoutParams(-1, -2));
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (PickerDialog.this.listener != null) {
                        PickerDialog.this.listener.onCancel();
                    }
                }
            });
        }

        void setLocated(City city) {
            located = city;
            locatedView.setText(city == null ? "定位失败，点击重试" : city.getName());
        }

        private void pick(int position, City city) {
            dismiss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        }

        private static TextView header(Activity activity, String text) {
            TextView tv = row(activity, text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.GRAY);
            tv.setClickable(false);
            return tv;
        }

        private static TextView row(Activity activity, String text) {
            TextView tv = new TextView(activity);
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(Color.BLACK);
            tv.setText(text);
            return tv;
        }
    }
}
