/*
 * Shows a titled page built from the intent's "bundle" extra. A "web_path" URL is opened in an
 * AgentWeb browser inside webLl; otherwise the "web_content" HTML is wrapped in a styled page and
 * rendered in the web view inside webSv. Only one of the two containers is visible at a time.
 * Without the bundle only the title bar and the back button work.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Widget.WebViewNoScrollView;

/**
 * 常用网页视图
 */
public class ActivityWebNormal extends BaseActivity {

    @BindView(R.id.webView)
    WebViewNoScrollView web;
    @BindView(R.id.webSv)
    ScrollView webSv;
    /**
     * Set only when a URL is given; it stays null in the HTML-content case.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.llWeb)
    LinearLayout webLl;
    @BindView(R.id.com_back)
    ImageView comBack;
    @BindView(R.id.com_title)
    TextView comTitle;

    private String title;
    private String content;
    private String path;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_normal;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(ActivityWebNormal.this, Color.WHITE, 0);

        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            path = b.getString("web_path");
            content = b.getString("web_content");
            title = b.getString("web_title");

            comTitle.setText(title);

            // A non-null path wins even when content is also supplied.
            if (path != null) {
                webLl.setVisibility(View.VISIBLE);
                webSv.setVisibility(View.GONE);
                // The params type must match the parent, here LinearLayout.
                mAgentWeb = AgentWeb.with(ActivityWebNormal.this)//传入Activity or Fragment
                .setAgentWebParent(webLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                        .useDefaultIndicator()// 使用默认进度条
                        .defaultProgressBarColor()
                        .createAgentWeb()
                        .ready()
                        .go(path);
            } else {
                webLl.setVisibility(View.GONE);
                webSv.setVisibility(View.VISIBLE);
                loadWeb(content);
            }
        }
        // The back listener is attached whether or not the bundle was present.
        setListener();
    }


    private void setListener() {
        comBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Wraps content in a paragraph that keeps its whitespace, with CSS that fits images to the
     * page width. Every "<img" then gains width='100%', and every opening "<a" tag becomes
     * "<span", so "<a href=x>" turns into "<span href=x>" and links show as plain text.
     */
    private void loadWeb(String content) {
        String style = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:0px;margin-left:0px;margin-top:0px;word-wrap:break-word;}</style>";
        String html = "<html>" +
                "<header>" + style + "</header>" +
                "<body><p style=\"white-space: pre-wrap;\">" + content + "</p></body></html>";
        // The page has no base URL or history URL, and the data is given as UTF-8 HTML.
        web.loadDataWithBaseURL(null, html.replaceAll("<img", "<img width='100%'").replaceAll("<a\\b", "<span"), "text/html", "utf-8", null);
    }
}
