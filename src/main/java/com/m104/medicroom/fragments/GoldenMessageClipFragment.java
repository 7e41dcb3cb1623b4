/*
 * Shows one gold message card: the avatar, job title, company, giver name and message text, all
 * taken from a GoldMessageModel passed as the "model" parcelable argument. onCreateView reads the
 * model, then onViewCreated looks up the views and fills them, so the arguments must hold the
 * model before the view is created.
 */
package com.m104.medicroom.fragments;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privitra.modules.viewpattern.ui.CircleImageView;
import com.m104.R;
import com.m104.medicroom.models.GoldMessageModel;

import com.bumptech.glide.Glide;

public class GoldenMessageClipFragment extends Fragment {
    
    private CircleImageView avatarImage;
    private TextView jobTitleView;
    private TextView companyView;
    private TextView giverNameView;
    private TextView goldMsgView;
    
	protected View rootView;
	private GoldMessageModel model;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_golden_clip, null);
		
		// Read here rather than in onCreate, so the model is fetched again each time the view is
		// recreated.
		model = getArguments().getParcelable("model");
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		bindViews(view);
		bindData();
	}
	
	private void bindViews(View view) {
		avatarImage = (CircleImageView) view.findViewById(R.id.imgAvatar);
		jobTitleView = (TextView) view.findViewById(R.id.tvJobTitle);
		companyView = (TextView) view.findViewById(R.id.tvCompanyName);
		giverNameView = (TextView) view.findViewById(R.id.tvGiver);
		goldMsgView = (TextView) view.findViewById(R.id.tvGold);
	}
	
	private void bindData() {
        // With no model, the views keep whatever the layout defines.
        if (model == null) {
            return;
        }

        // A non-empty URL is loaded by Glide as a bitmap, with the default avatar as placeholder
        // until onResourceReady sets the result; otherwise the default avatar is set directly.
        if (model.getPicUrl() != null && !"".equals(model.getPicUrl())) {
			Glide.with(this)
            .asBitmap().load(model.getPicUrl())
            .placeholder(R.drawable.img_default_avatar)
            .into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource,
                                            Transition<? super Bitmap> transition) {
                    avatarImage.setImageBitmap(resource);
                }
            });
		} else {
			avatarImage.setImageResource(R.drawable.img_default_avatar);
		}

        jobTitleView.setText(model.getJobTitle());
        companyView.setText(model.getCompanyName());
        giverNameView.setText(model.getGiverName());
        goldMsgView.setText(model.getGoldMsg());
	}
	
}
