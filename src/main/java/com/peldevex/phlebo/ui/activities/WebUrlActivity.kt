/*
 * Resolves the page once in onCreate. A missing extra falls back to the fixed policy address, and
 * any other address is wrapped in the viewer URL, with Uri.encode keeping its own query characters
 * inside one parameter; the title follows the same choice. The toolbar back arrow is the only menu
 * action handled, though every item is reported as consumed.
 */
package com.peldevex.phlebo.ui.activities

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import android.webkit.WebView
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import kotlinx.android.synthetic.main.activity_web_url.*

/**
 * Shows the privacy policy, or the document whose URL comes in the "extraUrlData" extra
 * through the Google Docs viewer, in a WebView.
 */
class WebUrlActivity: BaseActivity() {


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_url)
        setupToolbar(toolBar,true,true)
        var urlDATA = intent?.extras?.getString("extraUrlData") ?:"https://www.clinic-portal.example/privacy-policy.aspx"
        // An extra equal to the policy address is treated like no extra: it loads directly under
        // the privacy-policy title.
        val title = if (urlDATA == "https://www.clinic-portal.example/privacy-policy.aspx"){
                        getString(R.string.privacy_policy)}
                    else {
                        urlDATA = "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(urlDATA)}"
                        "Sample Wellness Report"
                    }
        setToolbarTitle(title)
        wvLoader.settings.apply{
            loadsImagesAutomatically = true
            javaScriptEnabled = true
        }

        wvLoader.scrollBarStyle=WebView.SCROLLBARS_INSIDE_OVERLAY
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wvLoader.webViewClient = WebViewClient()

        wvLoader.loadUrl(urlDATA)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == android.R.id.home) // toolbar back arrow
        {
            onBackPressed()
        }

        return true
    }
}
