package com.m104.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.m104.R;

/**
 * Shown in place of a home tab whose feature the server notice has switched off for maintenance.
 */
public class MaintainFragment extends Fragment {

    public static MaintainFragment newInstance() {
        return new MaintainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.maintain_message);
        return message;
    }
}
