package com.px.fansme.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that grows to the height of its page instead of scrolling, for use inside a ScrollView
 * (the HTML pages of ActivityWebNormal).
 */
public class WebViewNoScrollView extends WebView {

    public WebViewNoScrollView(Context context) {
        super(context);
        init();
    }

    public WebViewNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewNoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
