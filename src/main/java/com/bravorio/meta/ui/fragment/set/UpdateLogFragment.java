/*
 * Shows a web page inside this fragment's WebView with JavaScript turned on, and keeps every
 * followed link inside the same view.
 */
package com.bravorio.meta.ui.fragment.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.just.agentweb.AgentWeb;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentUpdateLogBinding;
import com.bravorio.meta.http.HttpConfigs;

public class UpdateLogFragment extends BaseFragment {

    private FragmentUpdateLogBinding mBinding;
    private AgentWeb mAgentWeb;

    public static UpdateLogFragment newInstance() {
        UpdateLogFragment fragment = new UpdateLogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentUpdateLogBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        WebView webView = mBinding.webview;
        webView.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
        // Loading the request here and returning true keeps link clicks inside this WebView
        // instead of handing them to an external browser app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 处理URL加载逻辑
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        // The address is passed through HttpConfigs.url and loaded once, when the view is set up.
        webView.loadUrl(HttpConfigs.url("http://app.updates.example:8562/404.html"));
    }
}
