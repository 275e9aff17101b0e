package com.px.fansme.Widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.px.fansme.R;

/**
 * One title in the Discover tab row: the tab name over a short underline. Selected, the name turns
 * pink and the underline shows; unselected, the name is grey and the underline hidden.
 */
public class CustomerDiscoverTitle extends FrameLayout {

    @BindView(R.id.cdtTitle)
    TextView cdtTitle;
    @BindView(R.id.cdtLine)
    View cdtLine;

    public CustomerDiscoverTitle(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomerDiscoverTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomerDiscoverTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.customer_discover_title, this, true);
        ButterKnife.bind(this);
        showSelected(false);
    }

    public void setTitle(String title) {
        cdtTitle.setText(title);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        showSelected(selected);
    }

    private void showSelected(boolean selected) {
        if (selected) {
            cdtTitle.setTextColor(Color.parseColor("#F687ED"));
            cdtLine.setVisibility(VISIBLE);
        } else {
            cdtTitle.setTextColor(Color.parseColor("#999999"));
            // INVISIBLE keeps the row height the same for every title.
            cdtLine.setVisibility(INVISIBLE);
        }
    }
}
