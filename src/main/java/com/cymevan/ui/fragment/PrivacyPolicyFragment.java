/*
 * Shows a privacy policy page in a WebView with a ProgressBar. onCreateView binds the views, lets
 * the WebView run JavaScript and fit pages to the screen width, and loads a fixed address only if
 * a connected network is reported. The nested WebViewController keeps followed links inside the
 * WebView, shows the progress bar while one loads and hides it when a page finishes.
 */
package com.cymevan.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymevan.R;
import com.cymevan.ui.activity.BaseActivity;

public class PrivacyPolicyFragment extends Fragment {

    @BindView(R.id.wvPrivacyPolicy)
    WebView wvPrivacyPolicy;
    @BindView(R.id.pbShow)
    ProgressBar pbShow;

    public PrivacyPolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_policy_fragment, container, false);
        ButterKnife.bind(this, view);
        ((BaseActivity)getActivity()).getAppComponent().inject(PrivacyPolicyFragment.this);
        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        wvPrivacyPolicy.getSettings().setUseWideViewPort(true);
        wvPrivacyPolicy.getSettings().setLoadWithOverviewMode(true);
        wvPrivacyPolicy.setWebViewClient(new WebViewController());
        String baseUrl = "http://www.cropguide.example/privacy-policy/";
        // If there is no connection, nothing is loaded and the WebView stays empty. Nothing in
        // this class tries again.
        if (isNetworkAvailable(getActivity())){
            wvPrivacyPolicy.loadUrl(baseUrl);
        }
        return view;
    }

    public boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // has to come first.
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected();
    }

    /**
     * Inner, not static, so its callbacks can reach the fragment's pbShow field.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that this method handled the URL. Loading it in the
            // same view keeps navigation inside the fragment instead of passing it to another app.
            view.loadUrl(url);
            pbShow.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Also runs for the first page, so the bar is hidden whenever any page finishes
            // loading.
            pbShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
