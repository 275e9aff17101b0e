/*
 * A tab widget that inflates its own layout as children, a label with an indicator view under a
 * linear container, and binds them with Butter Knife. When it is built from XML, it then reads
 * CustomerFragmentTab attributes by index to style the label and indicator. init() must run before
 * initXml(), because initXml() writes to the bound views and they are null until binding. The
 * one-argument constructor skips initXml(), so a tab created in code gets only the layout's
 * defaults.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.px.fansme.R;

public class CustomerFragmentTab extends CustomerFrameLayout {


    @BindView(R.id.cdt_ll)
    LinearLayout cdtLl;
    private Context context;
    @BindView(R.id.cdt_txt)
    TextView cdtTxt;
    @BindView(R.id.cdt_view)
    View cdtView;
    /**
     * Field initializers run after super(context) has stored the context, so getResources() is
     * usable here. The value is only a fallback, and initXml() reads index 3 only after
     * hasValue(3), so the attribute's own size is what gets applied.
     */
    private float defTxtSize = getResources().getDimension(R.dimen.y30);

    public CustomerFragmentTab(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerFragmentTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initXml(attrs);
    }

    public CustomerFragmentTab(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initXml(attrs);
    }

    private void init(){
        LayoutInflater.from(context).inflate(R.layout.customer_fragment_tab, this, true);
        ButterKnife.bind(this);

    }

    private void initXml(AttributeSet attrs) {
        // The numeric indexes are positions in the R.styleable.CustomerFragmentTab array, not
        // attribute ids. Each attribute is applied only if the XML set it, so unset ones keep the
        // layout's values.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.CustomerFragmentTab);
        if (tp.hasValue(5)) {
            // The indicator's width is set from the attribute, with the label's current layout
            // width as the default. Because hasValue(5) is already true, the default only matters
            // if the value cannot be read as a dimension.
            cdtView.getLayoutParams().width = (int) tp.getDimension(5,cdtTxt.getLayoutParams().width );
        }
        if (tp.hasValue(1)) {
            cdtTxt.setTextColor(tp.getColorStateList(1));
        }
        if (tp.hasValue(0)) {
            cdtTxt.setBackgroundResource(tp.getResourceId(0,-1 ));
        }
        if (tp.hasValue(2)) {
            cdtTxt.setText(tp.getText(2));
        }
        if (tp.hasValue(3)) {
            // getDimension already converts units to pixels, for example 15sp to 45px at a 3x
            // density. Passing COMPLEX_UNIT_PX applies that pixel value as is instead of scaling
            // it a second time.
            cdtTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, tp.getDimension(3,defTxtSize ));
        }
        if (tp.hasValue(4)) {
            cdtView.setBackgroundResource(tp.getResourceId(4, -1));
        }
        // The TypedArray goes back to the pool here, so no read may come after this call.
        tp.recycle();
    }

}
