/*
 * Shows the personal-center menu. Each of four rows starts a sub-screen: basic info, education
 * background, work experience and professional skills. No data is loaded here.
 */
package com.neusoft.simobile.ggfw.activities.grzx.grxx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class GrzxHomeActivity extends NmFragmentActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.grzx_home);
		fetchChildView(R.id.layout_NM_QUERY_page);
		
		// All four ids must exist in grzx_home. Otherwise findViewById returns null and setting
		// the listener throws.
		RelativeLayout rl1 = (RelativeLayout)findViewById(R.id.grzx_h1);
		RelativeLayout rl2 = (RelativeLayout)findViewById(R.id.grzx_h2);
		RelativeLayout rl3 = (RelativeLayout)findViewById(R.id.grzx_h3);
		RelativeLayout rl4 = (RelativeLayout)findViewById(R.id.grzx_h4);
		
		rl1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The basic-info screen is started without asking for a result, so the RESULT_OK
				// it sets after an edit is not received here.
				Intent it1 = new Intent(GrzxHomeActivity.this, GrzxJbxxActivity.class);
				startActivity(it1);	
			}
        });
		
		rl2.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent it2 = new Intent(GrzxHomeActivity.this, GrzxJybjActivity.class);
				startActivity(it2);
			}
        });
		
		rl3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent it3 = new Intent(GrzxHomeActivity.this, GrzxGzjlActivity.class);
				startActivity(it3);
			}
        });
		
		rl4.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent it4 = new Intent(GrzxHomeActivity.this, GrzxZyjnActivity.class);
				startActivity(it4);
			}
        });
		
		
		// The header is set after wiring the listeners; the order has no effect.
		setHeadText("个人中心");
	}
}
