/*
 * Shows one web page inside the app. onCreate loads the URL from the intent extra "extra.url" into
 * a WebView, keeps navigation inside that view and mirrors the loading URL in the title.
 * consumeBackPressed steps back through the WebView's history before a back press leaves the page,
 * and the action-bar up button triggers onBackPressed.
 */
package com.caldarel.android.ui.screens.browser;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.webkit.WebViewClientCompat;

import app.injection.BaseActivity;

import com.caldarel.android.R;

public class WebviewActivity extends BaseActivity {
	private WebView webView;

	@Override
	public boolean consumeBackPressed() {
		// Returns true after going back one page, so the press stops here, and returns false when
		// no history remains, leaving the press to the default handling.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return false;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		String url = getIntent().getStringExtra("extra.url");

		webView = findViewById(R.id.webview);
		// Overview mode together with a wide viewport zooms the page out until its width fits the
		// screen.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		webView.setWebViewClient(new WebViewClientCompat() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Defers to the default, which returns false, so links load in this WebView.
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Updates the title on each page start, so the title follows links and redirects.
				setTitle(url);
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);

		setTitle(url);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorShapeDark)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		webView.loadUrl(url);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
