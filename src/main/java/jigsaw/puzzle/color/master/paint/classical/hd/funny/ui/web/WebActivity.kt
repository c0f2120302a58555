/*
 * Shows one web page in a WebView under a title bar, with a back button that closes the screen.
 * Callers open it through start, which puts the address and title in the intent under LOAD_URL and
 * WEB_TITLE. initView reads them back, ties a progress bar to load progress and loads the address.
 * onDestroy tears the WebView down before the activity goes away.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.web

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import base.BaseActivity
import com.fenlazo.net.ServerUrl

import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityWebBinding

class WebActivity : BaseActivity() {

    private lateinit var rootView: ActivityWebBinding

    var mTitle: String = ""
    var loadUrl: String = ""

    override fun attachContentView(): View {
        rootView = ActivityWebBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun start() {
    }

    override fun initView() {
        if (intent != null) {
            loadUrl = intent.getStringExtra(LOAD_URL).toString()
            mTitle = intent.getStringExtra(WEB_TITLE) ?: ""
        } else {
            finish()
        }
        rootView.barBack.setOnClickListener {
            finish()
        }
        rootView.tvBarTitle.text = mTitle

        rootView.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden,
                // so a later load in the same WebView also displays its progress.
                if (newProgress == 100) {
                    rootView.progressBar.visibility = View.GONE //加载完成的时候隐藏进度条
                } else {
                    if (rootView.progressBar.visibility == View.GONE) {
                        rootView.progressBar.visibility = View.VISIBLE
                    }
                    rootView.progressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        rootView.webView.loadUrl(loadUrl)
    }

    /**
     * The WebView is first given blank content and cleared history. It is then taken out of its
     * parent before destroy is called, since a WebView should be destroyed only after it has left
     * the view hierarchy.
     */
    override fun onDestroy() {
        if (rootView.webView != null) {
            rootView.webView.loadDataWithBaseURL(
                null,
                "",
                "text/html",
                "utf-8",
                null
            )
            rootView.webView.clearHistory()
            (rootView.webView.parent as ViewGroup).removeView(rootView.webView)
            rootView.webView.destroy()
        }
        super.onDestroy()
    }

    companion object {
        var LOAD_URL = "load_url"
        var WEB_TITLE = "web_title"

        /**
         * Does nothing for a null or empty url; otherwise the url is passed through
         * ServerUrl.redirect before it is stored under LOAD_URL.
         */
        fun start(context: Context, url: String?, title: String?) {
            if (TextUtils.isEmpty(url)) return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(LOAD_URL, ServerUrl.redirect(url!!))
            intent.putExtra(WEB_TITLE, title)
            context.startActivity(intent)
        }
    }

}
