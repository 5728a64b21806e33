/*
 * Serves files from the app's assets over HTTP on localhost port 8080, treating the request path
 * as an asset path and mapping the root to html/index.html. The content type comes from the file
 * extension. Any failure to open the asset becomes a plain-text 404.
 */
package com.syravik.gs.photoruction_android.bim.ui.bim_detail

import android.content.Context
import fi.iki.elonen.NanoHTTPD

class LocalHttp(private val context: Context) : NanoHTTPD("localhost", 8080) {
    override fun serve(session: IHTTPSession): Response {
        val uri = session.uri.removePrefix("/").run {
            if (this.isEmpty()) "html/index.html" else this
        }

        println("#Loading $uri")
        return try {
            // Anything not listed, including a path with no dot (substringAfterLast then returns
            // the whole path), is labeled application/javascript; e.g. "js/app.js" and
            // "img/logo.png" both get it.
            val mimeType = when (uri.substringAfterLast(".")) {
                "css" -> "text/css"
                "html" -> "text/html"
                "htm" -> "text/html"
                "ico" -> "image/x-icon"
                else -> "application/javascript"
            }
            // The response is chunked, so the asset stream is sent without its length being known
            // first.
            newChunkedResponse(
                Response.Status.OK,
                mimeType,
                context.assets.open(uri)
            )
        } catch (e: Exception) {
            val errMsg = "Failed to load asset $uri because $e"
            println("#BimModelHttpD ${e.message}")
            // A missing asset and every other exception both answer 404, with the error text as
            // the body.
            newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, errMsg)
        }
    }
}
