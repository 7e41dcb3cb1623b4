/*
 * Inflates a single text view and shows in it the string argument stored under the key name; with
 * no arguments set, the text stays as laid out.
 */
package com.m104.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m104.R;

@Deprecated
public class TestFragment extends BaseFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_test, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews(view);
		initListeners();
	}

	@Override
	public void initViews(View rootView) {
		TextView textView = (TextView) rootView.findViewById(R.id.text);

		Bundle args = getArguments();
		if (args != null) {
			// getString returns null for a missing key, and setText shows null as empty text.
			textView.setText(args.getString("name"));
		}
	}

	@Override
	protected void initListeners() {
	}

}
