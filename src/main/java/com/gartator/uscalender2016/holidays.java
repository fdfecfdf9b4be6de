/*
 * Shows a list of holidays read from a string array resource, loads a banner ad and an
 * interstitial ad, and passes taps on the menu button to the host activity so it can open its
 * drawer. onAttach stores the host as the callback before onCreateView registers the button, so a
 * click always finds a callback set. getAds runs only after the layout is inflated, because it
 * finds the banner through the view field.
 */
package com.gartator.uscalender2016;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class holidays extends Fragment implements View.OnClickListener{
	private String[] items;
	private View view;
	private ListView holyList;
	private MyFragmentCallback callback;
	InterstitialAd interstitial;
	Button menu;
	
	/**
	 * The host activity implements this, so the fragment can ask for the drawer without knowing
	 * the activity's class.
	 */
	public interface MyFragmentCallback{
		void openDrawer();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// view must be set before getAds, which looks up the banner inside it.
		view = inflater.inflate(R.layout.holidays_list, container,false);
		items  =  getActivity().getResources().getStringArray(R.array.holiday_items);
		holyList = (ListView) view.findViewById(R.id.list_holydays);
		menu=(Button)view.findViewById(R.id.drawermenu);
		menu.setOnClickListener(this);
		getAds();
		holyList.setAdapter(new ArrayAdapter(getActivity().getApplicationContext(),
				R.layout.holydaytext, items));
		return view;
	}
	
	private void getAds() {
		     //  Create an ad.
			AdView adView = (AdView)view.findViewById(R.id.adView);
		   //  Create an ad request.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				
				//For Full Screen Add
				interstitial = new InterstitialAd(getActivity());

				// insert the Ad Unit ID
				interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

				//  Create an ad request.
				 AdRequest interstitialRequest = new AdRequest.Builder().build();

				// Start loading the ad for the interstitial
				interstitial.loadAd(interstitialRequest);
				
				// set the ad listener for the interstitial
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded () {
						displayInterstitial();
					}
				});
	}
	
	public void displayInterstitial() {
		interstitial.isLoaded();
	}

	@Override
	public void onAttach(Activity activity) {

		// The host activity must implement MyFragmentCallback, or this cast throws
		// ClassCastException when the fragment is attached.
		callback = (MyFragmentCallback) activity;
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		
		// Only the menu button registers this listener, so every click here is a request to open
		// the drawer.
		callback.openDrawer();
	}
	
}
