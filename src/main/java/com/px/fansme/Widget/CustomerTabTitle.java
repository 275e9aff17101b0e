/*
 * A tab title view with a main text and a secondary text above an extra view, inflated from
 * customer_tab_title and bound with ButterKnife. The XML constructors inflate and bind first, then
 * read the CustomerTabTitle styleable to style the bound views. The texts read from XML are also
 * kept in titleTxt and secTxt. On every selection change, dispatchSetSelected rebuilds both texts
 * from those saved strings. It wraps each one in a LinearGradientFontSpan made from a colour pair
 * when selected, and from white and white when not.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.px.fansme.R;

public class CustomerTabTitle extends CustomerFrameLayout {

    @BindView(R.id.cdt_view)
    View cdtView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleSec)
    TextView tvTitleSec;

    /**
     * Saved copies of the two texts, filled only from styleable indexes 2 and 5.
     * dispatchSetSelected redraws from these, so text set directly on tvTitle or tvTitleSec is
     * replaced on the next selection change.
     */
    private String titleTxt;
    private String secTxt;

    /**
     * Fallback pixel sizes for the two texts. These initializers run after the superclass
     * constructor returns, so getResources is already usable.
     */
    private float defTxtSize = getResources().getDimension(R.dimen.y35);
    private float defTxtSmallSize = getResources().getDimension(R.dimen.y30);

    private Context context;

    public CustomerTabTitle(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerTabTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initXml(attrs);
    }

    public CustomerTabTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initXml(attrs);
    }

    /**
     * Each attribute is applied only when present, so missing ones leave the inflated layout's
     * values in place. This must run after init, because every branch writes into a bound view.
     */
    private void initXml(AttributeSet attrs) {
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.CustomerTabTitle);

        // The fallback width is the title's current layout width, but it is only consulted if the
        // attribute cannot be resolved, since the branch runs only when the value exists.
        if (tp.hasValue(8)) {
            cdtView.getLayoutParams().width = (int) tp.getDimension(8,
                    tvTitle.getLayoutParams().width);
        }

        if (tp.hasValue(1)) {
            tvTitle.setTextColor(tp.getColorStateList(1));
        }

        if (tp.hasValue(0)) {
            tvTitle.setBackgroundResource(tp.getResourceId(0, -1));
        }

        if (tp.hasValue(2)) {
            tvTitle.setText(tp.getText(2));
            // Kept alongside the displayed text so that selection changes can rebuild the span
            // from a plain string.
            titleTxt =tp.getText(2).toString();
        }

        if (tp.hasValue(3)) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    tp.getDimension(3, defTxtSize));
        }

        if (tp.hasValue(7)) {
            cdtView.setBackgroundResource(tp.getResourceId(7, -1));
        }

        if (tp.hasValue(4)) {
            tvTitleSec.setTextColor(tp.getColorStateList(4));
        }

        if (tp.hasValue(5)) {
            tvTitleSec.setText(tp.getText(5));
            secTxt = tp.getText(5).toString();
        }

        if (tp.hasValue(6)) {
            tvTitleSec.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    tp.getDimension(6, defTxtSmallSize));
        }

        // Returns the TypedArray to the shared pool; it must not be read after this.
        tp.recycle();
    }

    /**
     * attachToRoot is true so the layout's children become children of this view before
     * ButterKnife searches it for the bound ids.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.customer_tab_title, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // The superclass call passes the selected state on to the children before the texts are
        // replaced.
        super.dispatchSetSelected(selected);
        if(selected){
            tvTitle.setText(getRadiusGradientSpan(titleTxt,Color.parseColor("#80C5EF"),Color.parseColor("#FFC2DB")));
            tvTitleSec.setText(getRadiusGradientSpan(secTxt,Color.parseColor("#F687ED"),Color.parseColor("#9575FC")));
        }else{
            tvTitle.setText(getRadiusGradientSpan(titleTxt,Color.WHITE,Color.WHITE));
            tvTitleSec.setText(getRadiusGradientSpan(secTxt,Color.WHITE,Color.WHITE));
        }
    }
    /**
     * A null text becomes an empty builder, so the span covers 0 to 0. For "Hot" it covers 0 to 3.
     * The exclusive-exclusive flag keeps text inserted at either edge outside the span.
     */
    private SpannableStringBuilder getRadiusGradientSpan(String txt, int startColor, int endColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt == null ? "" : txt);
        LinearGradientFontSpan span = new LinearGradientFontSpan(startColor, endColor);
        spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
