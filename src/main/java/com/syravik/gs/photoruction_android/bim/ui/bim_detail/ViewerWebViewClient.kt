/*
 * Serves the viewer page's resource requests from local storage and then tells the page which
 * model to open. Each intercepted URL path has its "/android_asset/html" prefix removed and is
 * read as a file path, but only when it resolves inside the folder that holds pathFile. Other
 * paths, and any failure, fall back to normal WebView loading. After the page finishes, the
 * escaped model path is passed to the page's JavaScript loader.
 */
package com.syravik.gs.photoruction_android.bim.ui.bim_detail

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.File
import java.io.FileInputStream

class ViewerWebViewClient(private val pathFile: String) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        try {
            val uri = request.url
            val path = request.url.path ?: ""
            println("#shouldInterceptRequest uri: $uri, path: $path, url: ${request.url}")
            println("old path $path")
            // For example, "/android_asset/html/data/m/a.bin" becomes "/data/m/a.bin".
            val newPath = path.replace("/android_asset/html","")
            println("new path $newPath")
            val pdfFile = File(newPath)
            if (!isInsideModelFolder(pdfFile)) {
                // A null return lets the WebView load the request itself.
                return null
            }
            val response = FileInputStream(pdfFile)
            val headers = mutableMapOf<String, String>()
            // Lets page scripts read the file across origins.
            headers["Access-Control-Allow-Origin"] = "*"
            return WebResourceResponse(null,null,200,"OK",headers, response)
        } catch (e: Exception) {
            println("#shouldInterceptRequest exception $e")
        }
        return null
    }

    private fun isInsideModelFolder(file: File): Boolean {
        val base = File(pathFile.replace("/android_asset/html", "")).canonicalFile.parentFile ?: return false
        // The trailing separator stops "/x/models2/..." from matching a base of "/x/models".
        val basePath = base.path.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        println("pathFile $pathFile")
        // Escape the path so it stays a single JavaScript string literal
        val escapedPath = pathFile.replace("\\", "\\\\").replace("'", "\\'")
        // Runs after load so the page script exists before loadModel is called.
        view?.evaluateJavascript(
            "viewer.loadModel('$escapedPath')"
        ) {
            println("#evaluateJavascript")
        }



    }
}
