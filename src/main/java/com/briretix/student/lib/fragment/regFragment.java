package com.briretix.student.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.briretix.student.lib.R;

/**
 * The remote API has no registration call, so this shows an asset page saying how an account is
 * obtained.
 */
public class regFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as privacyFragment.
        View view = inflater.inflate(R.layout.fragment_web_page, container, false);
        ((WebView) view.findViewById(R.id.wv_page)).loadUrl("file:///android_asset/reg.html");
        return view;
    }
}
