/*
 * Shows a web page given by the "url", "title" and "tag" intent extras in a WebView that is built
 * in code inside a full-screen RelativeLayout. The action bar shows the title, a close button and
 * a reload button. A centred loading message sits over the page until the page first becomes
 * visible or finishes loading. Every navigation request passes through handleOverrideUrlLoading,
 * which either lets the WebView load the URL or hands it to another app. The "tag" value decides
 * which of those rules applies. The back key steps through WebView history before falling back to
 * the default behaviour.
 */
package com.syravik.gs.photoruction_android.ui.webview;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.select_file_box.BoxSdkConfig;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Compared against the "tag" extra; the box value turns on the Box-specific link rules in
     * handleOverrideUrlLoading.
     */
    public static String VIEW_TYPE_BOX = "box";
    public static String VIEW_TYPE_DROPBOX = "dropbox";
    public static String VIEW_TYPE_OTHER = "other";
    /**
     * Play Store URI prefix; a package name is appended to form a store page link.
     */
    public static String URI_PLAY_STORE = "market://details?id=";
    private Intent intent;
    private WebView webView;
    private RelativeLayout relativeLayout;
    private TextView textView;
    /**
     * Replaced in onCreate by the "tag" extra and read on every navigation to choose a branch in
     * handleOverrideUrlLoading.
     */
    private String viewType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Replaces the standard action bar contents with a custom layout; the title text, close
        // view and reload view looked up next come from that layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.ab_layout_webview);
        ((TextView) findViewById(R.id.ab_text_webview)).setText(intent.getStringExtra("title"));
        // Close and reload share onClick, which tells them apart by view id.
        findViewById(R.id.toolbar_close).setOnClickListener(this);
        findViewById(R.id.reload).setOnClickListener(this);
        // The content view is built in code with no XML layout, so the WebView and the loading
        // text can be stacked in one full-screen parent.
        relativeLayout = new RelativeLayout(this);
        final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        setContentView(relativeLayout);
        // If creating the WebView with the activity context throws Resources.NotFoundException, it
        // is created again with the application context.
        try {
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            webView = new WebView(getApplicationContext());
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Static setting that applies to every WebView in the process, so remote debugging of web
        // contents stays off app-wide.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Together with the wide viewport below, the page uses its viewport meta width and starts
        // zoomed out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        String url = intent.getStringExtra("url");
        viewType = intent.getStringExtra("tag");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both this callback and onPageCommitVisible hide the loading text, so it
                // disappears at whichever event arrives first.
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleOverrideUrlLoading(view, url);
            }

            // Request-based overload used from API 24.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return handleOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(url);
        // The WebView is added before the loading text, so the text is drawn on top of it.
        relativeLayout.addView(webView);
        textView = new TextView(this);
        final RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(tvLayoutParams);
        // The loading message is a formatted string resource filled with the same title extra as
        // the action bar.
        textView.setText(getString(R.string.loading_page_message_format, intent.getStringExtra("title")));
        relativeLayout.addView(textView);
    }

    private Boolean handleOverrideUrlLoading(WebView view, String url) {
        if (viewType.equals(VIEW_TYPE_BOX)) {
            if (url.contains("play.app.goo.gl") && url.contains(BoxSdkConfig.PACKAGE_BOX)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URI_PLAY_STORE + BoxSdkConfig.PACKAGE_BOX));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            } else {
                if (!url.contains("http://") && !url.contains("https://")) {
                    try {
                        // The Box app is launched only when its package is found; otherwise
                        // nothing is opened.
                        if (isPackageInstalled(BoxSdkConfig.PACKAGE_BOX, getPackageManager())) {
                            String boxLink = url.replace("intent://", "boxopendirect://");
                            Intent openIntent = new Intent(Intent.ACTION_VIEW);
                            openIntent.setData(Uri.parse(boxLink));
                            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(openIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Returns true whether or not the app was installed or launched, so the
                    // WebView never tries to load the non-web URL itself.
                    return true;
                }
                return false;
            }

        } else if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("file:")) {
            // Stops the current load before the URL is handed off, so the WebView does not show an
            // error page for the unsupported scheme.
            view.stopLoading();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK with MULTIPLE_TASK opens the target in a separate task from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // The URL counts as handled even when no app can open it; the
            // ActivityNotFoundException is only printed.
            return true;
        }
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is unknown to the
     * PackageManager, and that exception becomes false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_close) {
            finish();
        }
        if (v.getId() == R.id.reload) {
            // After the reload starts, the view scrolls back to the top.
            webView.reload();
            webView.setScrollY(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While WebView history exists, back goes to the previous page instead of leaving. Without
        // history, the default handling runs, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null) && (webView.canGoBack())) {
            webView.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
