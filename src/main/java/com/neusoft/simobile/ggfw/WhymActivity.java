/*
 * Shows the "why real name" page, titled with the "gnmc" intent extra.
 */
package com.neusoft.simobile.ggfw;

import android.os.Bundle;

import com.neusoft.simobile.ggfw.lq.R;

/**
 * 为什么要实名页面
 */
public class WhymActivity extends NmFragmentActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 buildChildView(R.layout.whym);
		 String gnmc = getIntent().getStringExtra("gnmc");
		 System.out.println(gnmc);
		 setHeadText(gnmc);
	}
 }
