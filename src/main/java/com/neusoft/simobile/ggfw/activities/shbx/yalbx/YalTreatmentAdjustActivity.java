/*
 * Shows one year of a person's pension adjustment figures and lets the user pick another year. On
 * create, the views are bound and the year is set to last year, and that year is posted to
 * "/ie/dytzqk.do". Replies of type YalTreatmentAdjustParamBean reach setValue, which fills the
 * fields from the first record. When there are no records, it takes the person number and name
 * from the stored user session and blanks the other fields. Tapping the year field opens a date
 * dialog seeded from mYear, mMonth and mDay, and any date picked there sends a new request for
 * that year. requestParam is shared by the first load and every later one.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalTreatmentAdjustBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalTreatmentAdjustParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YalTreatmentAdjustActivity extends NmFragmentActivity {
	/**
	 * Year field shown at the top; it holds the queried year and opens the picker when tapped.
	 */
	private TextView eTxt_NM_query_input_main;
	/**
	 * Picker state: set to today's date by setDateTime and replaced by each date the user picks.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private TextView txtGrbh,txtXm,txtNd,txtPtbztz,txtTsbztz1,txtTsbztz2,txtTsbztz3,
	txtTsbztz4,txtTsbztz5,txtTsbztz6,txtTsbztz7,txtTsbztz8,txtQttz,txtDyje;
	private List<YalTreatmentAdjustBean> resultData;
	private YalTreatmentAdjustParamBean requestParam = new YalTreatmentAdjustParamBean(); 
		

	  private CustomerDatePickerDialog mDialog ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be built before any findViewById call below, or those calls would find
		// nothing.
		buildChildView(R.layout.shbx_yalbx_dytzqk);
		eTxt_NM_query_input_main =  (TextView) findViewById(R.id.pay_query_input);		
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setDateTime();
		
		txtGrbh = (TextView) findViewById(R.id.dytz_grbh);
		txtXm = (TextView) findViewById(R.id.dytz_xm);
		txtNd = (TextView) findViewById(R.id.dytz_nd);
		txtPtbztz = (TextView) findViewById(R.id.dytz_ptbztz);
		txtTsbztz1 = (TextView) findViewById(R.id.dytz_tsbztz1);
		txtTsbztz2 = (TextView) findViewById(R.id.dytz_tsbztz2);
		txtTsbztz3 = (TextView) findViewById(R.id.dytz_tsbztz3);
		txtTsbztz4 = (TextView) findViewById(R.id.dytz_tsbztz4);
		txtTsbztz5 = (TextView) findViewById(R.id.dytz_tsbztz5);
		txtTsbztz6 = (TextView) findViewById(R.id.dytz_tsbztz6);
		txtTsbztz7 = (TextView) findViewById(R.id.dytz_tsbztz7);
		txtTsbztz8 = (TextView) findViewById(R.id.dytz_tsbztz8);
		txtQttz = (TextView) findViewById(R.id.dytz_qttz);
		txtDyje = (TextView) findViewById(R.id.dytz_dyje);
		initData();
	}

	private void initData() {
		setHeadText("待遇调整情况");
		Calendar cd = Calendar.getInstance();
		// The default query is for the year before the current one.
		cd.add(Calendar.YEAR, -1);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
		String year = sDateFormat.format(cd.getTime());
		requestParam.setYear(year);
		eTxt_NM_query_input_main.setText(year);
		send(requestParam);
	}
	
	

	
	private void send(YalTreatmentAdjustParamBean param) {
		String uri = "/ie/dytzqk.do";
		sendJsonRequest(uri, param, YalTreatmentAdjustParamBean.class);
		
	}
	
	
	
	@Override
	public void doResponse(Object response) {

		super.doResponse(response);
		// Replies of any other type are ignored here and are only passed to the parent.
		if(response instanceof YalTreatmentAdjustParamBean){
			System.out.println(response.toString());
			setValue((YalTreatmentAdjustParamBean)response);
		}
		
	}
	
	private void setValue(YalTreatmentAdjustParamBean result){
		
		resultData = result.getData();
		// Only the first record is shown; any further records are not displayed.
		if(resultData.size()>0){
			YalTreatmentAdjustBean data = resultData.get(0);
			txtGrbh.setText(data.getAac001());
			txtXm.setText(data.getAac003());
			txtNd.setText(data.getAae001());
			txtPtbztz.setText(data.getAic002());
			txtTsbztz1.setText(data.getAic191());
			txtTsbztz2.setText(data.getAic192());
			txtTsbztz3.setText(data.getAic193());
			txtTsbztz4.setText(data.getAic194());
			txtTsbztz5.setText(data.getAic195());
			txtTsbztz6.setText(data.getAic196());
			txtTsbztz7.setText(data.getAic197());
			txtTsbztz8.setText(data.getAic198());
			// The "other adjustments" figure is the sum of four optional amounts, each null taken
			// as "0"; for example "1.5", null, "2" and null give 3.5. A value that is not a number
			// makes Float.valueOf throw.
			String aic186,aic187,aic188,aic189;
			if(data.getAic186()==null){
				aic186="0";
			}else{
				aic186=data.getAic186();
			}
			if(data.getAic187()==null){
				aic187="0";
			}else{
				aic187=data.getAic187();
			}
			if(data.getAic188()==null){
				aic188="0";
			}else{
				aic188=data.getAic188();
			}
			if(data.getAic189()==null){
				aic189="0";
			}else{
				aic189=data.getAic189();
			}
			float qttz=Float.valueOf(aic186)+Float.valueOf(aic187)+Float.valueOf(aic188)+Float.valueOf(aic189);
			txtQttz.setText(Float.toString(qttz));
			txtDyje.setText(data.getAic142());
	}else{
		// The session is stored as a JSON string in the user's rid; if decoding fails, the person
		// number and name keep whatever they showed before.
		AppUser user = ContextHelper.fetchUser(this, AppUser.class);
		String usersessionString = user.getRid();
		UserSession userSession;
		try {
			userSession = Json.decode(usersessionString, UserSession.class);
			UserInfo userinfo = userSession.getUserinfo();
			List<UserBuss> userbussList = userSession.getBindUserbussList();
	        List<UserBuss> userbussList1 = new ArrayList<UserBuss>();
	        for (int i = 0; i < userbussList.size(); i++) {
				// Only the binding whose business code is "ie0001" supplies the person number. If
				// there is no such binding, the person number is left blank.
				if(userbussList.get(i).getBussbh().equals("ie0001")){
					userbussList1.add(userbussList.get(i));
				}
			} 
	        String grbh = userbussList1.isEmpty() ? "" : userbussList1.get(0).getGrbh();
	        txtGrbh.setText(grbh);
	        txtXm.setText(userinfo.getName());
		} catch (ViException e) {
			e.printStackTrace();
		}
		
		// With no record, the year still shows the year that was asked for, so the screen reflects
		// the query.
		txtNd.setText(requestParam.getYear());
		txtPtbztz.setText("");
		txtTsbztz1.setText("");
		txtTsbztz2.setText("");
		txtTsbztz3.setText("");
		txtTsbztz4.setText("");
		txtTsbztz5.setText("");
		txtTsbztz6.setText("");
		txtTsbztz7.setText("");
		txtTsbztz8.setText("");
		txtQttz.setText("");
		txtDyje.setText("");
	}
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed(){
		// Back returns to the list page with FLAG_ACTIVITY_CLEAR_TOP and menutype 1, and then this
		// screen finishes.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 1);
		startActivity(i);
		finish();
	}	
    @Override  
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
            float velocityY) {  
        // A swipe left of more than 100 pixels at over 150 pixels per second goes to the next
        // step, and the same swipe rightward goes to the previous one. Returning false leaves the
        // event unconsumed.
        if ((e1.getX() - e2.getX()) > 100 && Math.abs(velocityX) > 150) {  
                turnToNextStep();  
        }  else if ((e2.getX() - e1.getX()) > 100 &&  
                Math.abs(velocityX) > 150) {  
            turnToPreStep();  
        }  
        return false;  
    }


    private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The dialog opens one year before mYear. After a pick, mYear holds the chosen year,
			// so the next opening starts one year earlier than that pick.
			mDialog = new CustomerDatePickerDialog(YalTreatmentAdjustActivity.this, mDateSetListener, mYear -1,
					mMonth, mDay);
			mDialog.show();
			// The picker is searched for only after show(), when the dialog's window views exist.
			DatePicker dp = findDatePicker((ViewGroup)mDialog.getWindow().getDecorView());
            if(dp != null){
                    ((ViewGroup)((ViewGroup)dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                    ((ViewGroup)((ViewGroup)dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
            }
			
		}
	};
	
	
	  private void setDateTime(){
	        // Called once from onCreate, before the picker can be opened.
	        final Calendar c = Calendar.getInstance(); 
	        mYear = c.get(Calendar.YEAR); 
	        mMonth = c.get(Calendar.MONTH); 
	        mDay = c.get(Calendar.DAY_OF_MONTH); 	       
	  }


	 private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() { 
	        @Override
	        public void onDateSet(DatePicker view, int year, int monthOfYear, 
	                int dayOfMonth) { 
	            // Month and day are stored, but only the year is used by updateDateDisplay.
	            mYear = year; 
	            mMonth = monthOfYear; 
	            mDay = dayOfMonth; 
	            updateDateDisplay(); 
	        }  
	    }; 

	 
	 /**
	  * Inner class, so it can reach mDialog; mDialog is assigned before show(), so it is set
	  * whenever a date changes.
	  */
	 class CustomerDatePickerDialog extends DatePickerDialog {
	      public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year,
	              int monthOfYear, int dayOfMonth){
	              super(context, callBack, year, monthOfYear, dayOfMonth);          
	      }
	      @Override
	      public void onDateChanged(DatePicker view, int year, int month, int day) {
	              super.onDateChanged(view, year, month, day);
	              // The title shows only the year, followed by the character 年.
	              mDialog.setTitle(new StringBuilder().append(year).append("年").toString());
	      }
	}
	 
	
	    
	    private void updateDateDisplay() { 
	    	// Each pick replaces the shared year and sends a new request right away, so repeated
	    	// picks send repeated requests.
	    	String year = "" + mYear ;
	        eTxt_NM_query_input_main.setText(year); 
	        requestParam.setYear(year);
	        send(requestParam);
	    } 

	    
	    /**
	     * Depth-first search of the view tree. It returns the first DatePicker found, or null when
	     * group is null or holds none.
	     */
	    private DatePicker findDatePicker(ViewGroup group) {   
	        if (group != null) {   
	            for (int i = 0, j = group.getChildCount(); i < j; i++) {   
	                View child = group.getChildAt(i);   
	                if (child instanceof DatePicker) {   
	                    return (DatePicker) child;   
	                } else if (child instanceof ViewGroup) {   
	                    DatePicker result = findDatePicker((ViewGroup) child);   
	                    if (result != null)   
	                        return result;   
	                }   
	            }   
	        }   
	   
	        return null;   
	    }
	
	    public void onResume() {
		    super.onResume();
		    // Both analytics services are told when the screen becomes visible, and the matching
		    // pause calls are made in onPause.
		    MobclickAgent.onResume(this);
		    StatService.onResume(this);
		}

		
		public void onPause() {
		    super.onPause();
		    MobclickAgent.onPause(this);
		    StatService.onPause(this);
		}
}
