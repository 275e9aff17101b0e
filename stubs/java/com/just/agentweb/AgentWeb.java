// Small working replacement for com.just.agentweb (AgentWeb), which no registry serves. Written
// from the app's calls.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A page shown in an android.webkit.WebView inside the parent given to setAgentWebParent, with a
 * thin progress bar on top while the page loads. Built with
 * with(activity).setAgentWebParent(..).useDefaultIndicator()..createAgentWeb().ready().go(url).
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * First step: the activity that hosts the page.
     */
    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    /**
     * Second step: where the page goes.
     */
    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(activity, parent, lp, true);
        }
    }

    /**
     * Third step: the progress bar's look.
     */
    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;
        private final boolean indicator;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, boolean indicator) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
            this.indicator = indicator;
        }

        /**
         * The color is not kept in this stub, so the bar keeps the system's horizontal style,
         * while the library's call sets its own default indicator color.
         */
        public CommonBuilder defaultProgressBarColor() {
            return this;
        }

        /**
         * Puts a WebView (and the progress bar) into the parent.
         */
        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));

            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setVisibility(indicator ? View.VISIBLE : View.GONE);
            int barHeight = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, barHeight));

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every address loads in the WebView here, whatever its scheme; the library's
                    // client passes links such as tel: and mailto: on to other apps.
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (indicator) {
                        bar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    bar.setVisibility(View.GONE);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        bar.setVisibility(View.GONE);
                    }
                }
            });

            if (lp != null) {
                parent.addView(frame, lp);
            } else {
                parent.addView(frame);
            }
            return new PreAgentWeb(webView);
        }
    }

    /**
     * Last step: a WebView in place, waiting for its address.
     */
    public static class PreAgentWeb {
        private final WebView webView;

        PreAgentWeb(WebView webView) {
            this.webView = webView;
        }

        /**
         * Does nothing in this stub, because createAgentWeb has already built the WebView and
         * added it to the parent; in the library, ready() does the setup that go() otherwise runs.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && url.length() > 0) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
