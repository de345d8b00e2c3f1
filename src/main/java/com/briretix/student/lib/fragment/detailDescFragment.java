package com.briretix.student.lib.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.briretix.student.lib.R;
import com.briretix.util.BriretixProp;

/**
 * Shows the "desc" argument (product or lesson description, may be HTML, may be null).
 */
public class detailDescFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_desc, container, false);
        // Missing arguments or a missing "desc" key show an empty page.
        String desc = getArguments() == null ? null : getArguments().getString("desc");
        // relative image paths in the description resolve against the file server
        ((WebView) view.findViewById(R.id.wv_desc)).loadDataWithBaseURL(BriretixProp.getFile_server() + "/",
                desc == null ? "" : desc, "text/html", "utf-8", null);
        return view;
    }
}
