/*
 * Shows a web page in a full-screen WebView with a centred loading message, built in code, using
 * the launching intent's "url", "title" and "tag" extras. The action bar carries the title plus
 * close and reload buttons. Link clicks go through handleOverrideUrlLoading, which keeps web links
 * in the WebView and sends other schemes to external apps. A separate path for the "box" tag can
 * redirect to a store page or to an installed app's own scheme. Back presses walk the WebView
 * history before leaving the activity.
 */
package com.syravik.gs.photoruction_android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.box_sdk.BoxSdkConfig;
import com.microsoft.intune.mam.client.content.pm.MAMPackageManagement;
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;
import com.microsoft.intune.mam.client.widget.MAMTextView;
import com.microsoft.intune.mam.client.widget.MAMWebView;

public class WebViewActivity extends MAMAppCompatActivity implements View.OnClickListener {
    private RelativeLayout relativeLayout;
    private TextView textView;
    private WebView webView;
    private Intent intent;
    /**
     * Compared against the "tag" extra. Only this value selects the special link handling; any
     * other tag, or none, uses the generic path.
     */
    public static String VIEW_TYPE_BOX = "box";
    public static String VIEW_TYPE_DROPBOX = "dropbox";
    /**
     * Prefix for store links; a package name is appended to it.
     */
    public static String URI_PLAY_STORE = "market://details?id=";
    public static String VIEW_TYPE_OTHER = "other";
    /**
     * Holds the "tag" extra. It becomes null if the extra is absent, which still compares as not
     * VIEW_TYPE_BOX.
     */
    private String viewType="";

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        intent = getIntent();
        // The custom action bar layout is set before the findViewById calls below, which look up
        // its title text and buttons.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.ab_layout_webview);
        TextView titleTextView = findViewById(R.id.ab_text_webview);
        titleTextView.setText(intent.getStringExtra("title"));
        findViewById(R.id.toolbar_close).setOnClickListener(this);
        findViewById(R.id.reload).setOnClickListener(this);
        relativeLayout = new MAMRelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);
        setContentView(relativeLayout);

        // If creating the WebView with the activity throws Resources.NotFoundException, it is
        // created again with the application context.
        try {
            webView = new MAMWebView(this);
        } catch (Resources.NotFoundException e) {
            webView = new MAMWebView(getApplicationContext());
        }

        // JavaScript is enabled for this view. The static call below switches off web contents
        // debugging for every WebView in the process.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        WebView.setWebContentsDebuggingEnabled(false);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Overview mode together with a wide viewport lays the page out at its own width and zooms
        // out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setUseWideViewPort(true);

        String url = intent.getStringExtra("url");
        viewType=intent.getStringExtra("tag");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading message is hidden by whichever of onPageCommitVisible or
                // onPageFinished fires first; hiding it again is harmless.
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
            // override url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads, the older String one and the WebResourceRequest one, go through
                // the same handler, so link handling matches across Android versions.
                return handleOverrideUrlLoading(view,url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return handleOverrideUrlLoading(view,url);
            }

        });
        webView.loadUrl(url);
        relativeLayout.addView(webView);

        textView = new MAMTextView(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(params);
        // The title extra is formatted into the loading message. The view is added after the
        // WebView, so it draws on top of it.
        textView.setText(getString(R.string.loading_page_message_format, intent.getStringExtra("title")));
        relativeLayout.addView(textView);

    }

    /**
     * Returns true when the link was handled outside the WebView or dropped, and false to let the
     * WebView load it.
     */
    private Boolean handleOverrideUrlLoading(WebView view,String url){
        // override url
        if (VIEW_TYPE_BOX.equals(viewType)) {
            if (url.contains("play.app.goo.gl") && url.contains(BoxSdkConfig.PACKAGE_BOX)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URI_PLAY_STORE+ BoxSdkConfig.PACKAGE_BOX));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
            if (url.contains("http://") || url.contains("https://")) {
                return false;
            }

            try {
                // Check Box app install
                if (isPackageInstalled(BoxSdkConfig.PACKAGE_BOX, getPackageManager())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(url.replace("intent://", "boxopendirect://"));
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;

        }
        // other
        else {
            // start custom url scheme to other app.
            // when return true to hand link by other app.
            if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
                // In the generic path, http, https and file URLs stay in the WebView.
                return false;
            }

            // Other schemes stop the current load and go to whichever app handles an ACTION_VIEW
            // of that URI. If none does, the exception is printed and the link is still consumed.
            view.stopLoading();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                view.getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }


    }

    /**
     * A successful package info lookup counts as installed; flags 0 requests no extra data.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            MAMPackageManagement.getPackageInfo(packageManager, packageName, 0);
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
            webView.reload();
            // The scroll position is reset to the top along with the reload.
            webView.setScrollY(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes one page back and the method returns false.
        // Otherwise the activity handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
