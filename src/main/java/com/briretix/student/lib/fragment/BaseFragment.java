/*
 * Gives each fragment here the application object once created, and routes startActivity through
 * the host activity rather than the fragment itself.
 */
package com.briretix.student.lib.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.briretix.student.lib.App;

public class BaseFragment extends Fragment{
    App app;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getApplication();
    }

    @Override
    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }
}
