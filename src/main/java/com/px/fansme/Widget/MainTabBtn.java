/*
 * A tab button with an image and three texts, inflated from customer_main_tab and bound with
 * ButterKnife. The XML constructors inflate first, then read the Main_Tab_Btn styleable to set the
 * image, the texts, and the size and colour of mainTabTxt. The image's width and height are always
 * written, either from attributes or from the x25 dimension.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.px.fansme.R;

public class MainTabBtn extends CustomerFrameLayout {

    @BindView(R.id.main_tab_img)
    ImageView mainTabImg;
    @BindView(R.id.main_tab_txt)
    TextView mainTabTxt;
    @BindView(R.id.main_tab_big)
    TextView mainTabBig;
    @BindView(R.id.main_tab_small)
    TextView mainTabSmall;

    /**
     * Pixel fallbacks read during field initialization, which runs after the superclass
     * constructor, so resources are available.
     */
    private float defImgWidth = getResources().getDimension(R.dimen.x25);
    private float defImgHeight = getResources().getDimension(R.dimen.x25);
    private float defTxtSize = getResources().getDimension(R.dimen.y25);

    private Context context;

    public MainTabBtn(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }


    public MainTabBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initXml(attrs);
    }

    public MainTabBtn(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initXml(attrs);
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.customer_main_tab, this, true);
        // Binds with this view as both target and view root, matching the single-argument form.
        ButterKnife.bind(this,this);
    }

    /**
     * Needs init to have run, because every branch writes into a bound view.
     */
    private void initXml(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.Main_Tab_Btn);
        if (typedArray.hasValue(0)){
            // The fallback id 0 matters only if the value cannot be resolved, since this branch
            // runs only when the attribute exists.
            mainTabImg.setImageResource(typedArray.getResourceId(0,0));
        }

        if(typedArray.hasValue(3)){
            mainTabTxt.setText(typedArray.getText(3));
        }

        if(typedArray.hasValue(4)){
            mainTabBig.setText(typedArray.getText(4));
        }

        if(typedArray.hasValue(7)){
            mainTabSmall.setText(typedArray.getText(7));
        }
        if(typedArray.hasValue(6)){
            mainTabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,typedArray.getDimension(6,defTxtSize));
        }

        if(typedArray.hasValue(5)){
            // Black is used when the value cannot be read as a colour.
            mainTabTxt.setTextColor(typedArray.getColor(5,Color.BLACK));
        }

        // Width and height are set in both branches, so any size from the inflated layout is
        // always overridden. The cast truncates; for example, a dimension of 25.6 becomes 25
        // pixels.
        if(typedArray.hasValue(2)){
            mainTabImg.getLayoutParams().width= (int)typedArray.getDimension(2,defImgWidth);
        }else{
            mainTabImg.getLayoutParams().width= (int)defImgWidth;
        }

        if(typedArray.hasValue(1)){
            mainTabImg.getLayoutParams().height= (int)typedArray.getDimension(1,defImgHeight);
        }else{
            mainTabImg.getLayoutParams().height= (int)defImgHeight;
        }
        // Recycled last; the array must not be read after this.
        typedArray.recycle();
    }
}
