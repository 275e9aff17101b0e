/*
 * Builds a tab button from a layout with an image and three text views, inflated into this frame
 * layout and bound to the fields through ButterKnife. Each constructor inflates and binds first,
 * then applies any XML attributes from the Main_Tab_Btn styleable, so initXml finds the views
 * already bound.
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

public class MainTabBtn2 extends CustomerFrameLayout {

    @BindView(R.id.main_tab_img)
    ImageView mainTabImg;
    @BindView(R.id.main_tab_txt)
    TextView mainTabTxt;
    @BindView(R.id.main_tab_big)
    TextView mainTabBig;
    @BindView(R.id.main_tab_small)
    TextView mainTabSmall;

    private Context context;

    public MainTabBtn2(@NonNull Context context) {
        super(context);
        this.context = context;
        // Without attributes initXml is skipped, so the image keeps the size given by the inflated
        // layout.
        init();
    }

    public MainTabBtn2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initXml(attrs);
    }

    public MainTabBtn2(@NonNull Context context, @Nullable AttributeSet attrs,
                       @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initXml(attrs);
    }


    private void init() {
        LayoutInflater.from(context).inflate(R.layout.customer_main_tab2, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Field initializers run once the super constructor returns and before init, so these defaults
     * are set when initXml reads them.
     */
    private float defImgWidth = getResources().getDimension(R.dimen.x25);
    private float defImgHeight = getResources().getDimension(R.dimen.x25);
    private float defTxtSize = getResources().getDimension(R.dimen.y25);

    private void initXml(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Main_Tab_Btn);
        // Numbers are indexes into the styleable array; each branch changes a view only when that
        // attribute is set.
        if (typedArray.hasValue(0)) {
            mainTabImg.setImageResource(typedArray
                    .getResourceId(0, 0));
        }
        if (typedArray.hasValue(3)) {
            mainTabTxt.setText(typedArray.getText(3));
        }
        if (typedArray.hasValue(4)) {
            mainTabBig.setText(typedArray.getText(4));
        }
        if (typedArray.hasValue(7)) {
            mainTabSmall.setText(typedArray.getText(7));
        }
        if (typedArray.hasValue(6)) {
            // getDimension already returns pixels, so pixel units avoid scaling the size twice.
            mainTabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray
                    .getDimension(6, defTxtSize));
        }
        if (typedArray.hasValue(5)) {
            mainTabTxt.setTextColor(typedArray
                    .getColor(5, Color.BLACK));
        }
        // Width and height are always written, from XML or the default, and the cast truncates, so
        // 25.6 pixels becomes 25.
        if (typedArray.hasValue(2)) {
            mainTabImg.getLayoutParams().width = (int) typedArray
                    .getDimension(2, defImgWidth);
        } else {
            mainTabImg.getLayoutParams().width = (int) defImgWidth;
        }
        if (typedArray.hasValue(1)) {
            mainTabImg.getLayoutParams().height = (int) typedArray
                    .getDimension(1, defImgHeight);
        } else {
            mainTabImg.getLayoutParams().height = (int) defImgHeight;
        }
        // Frees the array for reuse; it must not be read after this.
        typedArray.recycle();
    }
}
