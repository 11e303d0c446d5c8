/*
 * Loads the privacy policy page in a WebView with JavaScript enabled. The base class's progressHud
 * stays visible until the page reports full progress, and every link that is followed opens in the
 * same WebView.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity

class PrivacyPolicyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_privacy_policy)
        this.progressHud.show()
        val view = findViewById<WebView>(R.id.webView)
        view.webViewClient = MyWebViewClient()
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Only a value of exactly 100 dismisses the hud, so lower progress values leave it
                // showing.
                if (progress == 100) {
                    progressHud.dismiss()
                }
            }
        }
        val webSettings = view.settings
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl("https://www.company.example/privacy-policy.html")
        view.isHorizontalScrollBarEnabled = false
    }

    private class MyWebViewClient : WebViewClient(){
        /**
         * Loading the URL here and returning true tells the WebView the app handled it, so no
         * outside browser opens.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
