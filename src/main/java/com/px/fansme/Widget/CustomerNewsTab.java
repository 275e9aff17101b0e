/*
 * A tab widget that inflates a label and a marker view into itself and binds them with Butter
 * Knife. From XML, it sets the label text and the marker's initial visibility. Afterwards,
 * setShowNotice() toggles the marker and records the state for isShowNotice(). The XML path
 * changes only the marker's visibility and leaves showNotice at false, so isShowNotice() reflects
 * only values passed to the setter. As in the other widgets, init() must bind the views before
 * initXml() touches them.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.content.res.TypedArray;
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

public class CustomerNewsTab extends FrameLayout {

    private Context context;

    @BindView(R.id.tabTxt)
    TextView tabTxt;
    @BindView(R.id.tabView)
    View tabView;
    /**
     * Set only by setShowNotice(); the XML marker attribute does not update it.
     */
    private boolean showNotice;

    public CustomerNewsTab(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerNewsTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initXml(attrs);
    }

    public CustomerNewsTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initXml(attrs);
    }

    /**
     * Index 0 is the label text and index 1 the marker flag, as positions in
     * R.styleable.CustomerNewsTab. An attribute that is not set leaves the layout's default
     * untouched.
     */
    private void initXml(AttributeSet attrs) {

        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.CustomerNewsTab);
        if (tp.hasValue(0)) {
            tabTxt.setText(tp.getText(0));
        }
        if (tp.hasValue(1)) {
            boolean showMarker = tp.getBoolean(1, false);
            if (showMarker) {
                tabView.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the label does not shift
                // when the notice toggles.
                tabView.setVisibility(INVISIBLE);
            }
        }
        tp.recycle();
    }

    private void init() {

        LayoutInflater.from(context).inflate(R.layout.customer_news_tab, this, true);
        ButterKnife.bind(this);
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
        if (showNotice) {
            tabView.setVisibility(VISIBLE);
        } else {
            tabView.setVisibility(INVISIBLE);
        }
    }

}
