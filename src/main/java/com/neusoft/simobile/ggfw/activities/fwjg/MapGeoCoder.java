/*
 * Shows the address from the "address" extra and resolves it to coordinates on a worker thread.
 * The worker posts the first Geocoder match, or null, to mHandler, which stores it in location and
 * rewrites the text on the main thread. Tapping the text sends a geo: URI to any map app that can
 * take it, using the coordinates once known and 0,0 before that, with the address as the query.
 */
package com.neusoft.simobile.ggfw.activities.fwjg;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.List;
import java.util.Locale;

/***
 * 地址定位：把医疗机构地址解析为经纬度，点击后交给系统地图显示
 */
public class MapGeoCoder extends NmFragmentActivity {
	private TextView mapView;
	private String address;
	// 解析出的坐标，未解析时为 null
	private Address location;

	/**
	 * Created while the activity is constructed, so messages are handled on the main thread, where
	 * the click handler also reads location.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The only place location is written.
			location = (Address) msg.obj;
			if (location != null) {
				mapView.setText(address + "\n经度：" + location.getLongitude() + "\n纬度："
						+ location.getLatitude());
			} else {
				mapView.setText(address + "\n未能定位该地址");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.activity_geocoder);
		setHeadText("地图");
		address = getIntent().getStringExtra("address");
		if (address == null) {
			// An empty string keeps later concatenation and the length check working; geocoding is
			// then skipped and the page reports the address as not found.
			address = "";
		}
		mapView = (TextView) findViewById(R.id.bmapView);
		mapView.setText(address);
		mapView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// E.g. latitude 39.9 and longitude 116.4 give "geo:39.9,116.4?q=" plus the encoded
				// address.
				String geo = location != null ? location.getLatitude() + "," + location.getLongitude() : "0,0";
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + geo + "?q=" + Uri.encode(address)));
				// With no app to handle the URI, the tap does nothing instead of throwing.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				}
			}
		});
		geocode();
	}

	/**
	 * 在子线程中解析地址，结果交给 mHandler
	 */
	private void geocode() {
		new Thread() {
			public void run() {
				Address result = null;
				// Without a Geocoder service or with an empty address the result stays null.
				if (Geocoder.isPresent() && address.length() > 0) {
					try {
						// The lookup blocks on the network, which is why it runs off the main
						// thread; at most one result is asked for.
						List<Address> list = new Geocoder(MapGeoCoder.this, Locale.CHINA).getFromLocationName(address, 1);
						if (list != null && !list.isEmpty()) {
							result = list.get(0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Sent on every path, including failure, so the text never stays in its initial
				// state.
				mHandler.sendMessage(mHandler.obtainMessage(0, result));
			}
		}.start();
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
}
