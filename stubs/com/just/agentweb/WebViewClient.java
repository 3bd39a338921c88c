package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (io.github.justson:agentweb-core): the WebViewClient
 * apps extend and hand to AgentWeb; here the framework's own.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
