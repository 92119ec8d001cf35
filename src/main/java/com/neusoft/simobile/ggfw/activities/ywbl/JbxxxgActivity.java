/*
 * Shows the signed-in person's basic record and lets them change phone, email, address and
 * postcode. initData narrows a fixed list of business codes to those the user is bound to, and
 * send uses the first remaining code to pick the info endpoint. The GET_JBXX reply goes through
 * doResponse into setValue, which fills the views, stores the loaded contact values and then
 * requests the review status under GET_SHJG. On save, each editable field is compared with its
 * stored value, and one AE07DTO change record per difference is posted under SAVE_XGXX. The
 * message numbers tie each request to its branch in doResponse.
 */
package com.neusoft.simobile.ggfw.activities.ywbl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalJbxxBean;
import com.neusoft.simobile.ggfw.data.ywbl.AE07DTO;
import com.neusoft.simobile.ggfw.data.ywbl.AE07Param;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 人员信息基本修改功能，包括个人电话、email信息等。
 */
public class JbxxxgActivity extends NmFragmentActivity {
	/**
	 * 获取人员基本信息消息号
	 */
	private static final int GET_JBXX = 100;
	/**
	 * 保存修改人员基本信息消息号
	 */
	private static final int SAVE_XGXX = 200;
	/**
	 * 查询消息审核状态
	 */
	private static final int GET_SHJG = 300;
	private TextView txtGrbh;// 人员编号
	private TextView txtSfzh;// 身份证号
	private TextView txtXm;// 姓名
	private TextView txtXb;// 性别
	private TextView txtMz;// 民族
	private TextView txtLhjy;// 劳动就业
	private TextView txtCsrq;// 出生日期
	private TextView txtRylb; // 人员类别
	private TextView txtGzrq;// 工作日期
	private TextView txtYgxs;// 用工形式
	private TextView txtDz;//地址
	private TextView txtYzbm;//邮政编码
	private TextView txtMessage;// 消息
	// 联系电话、 电子邮箱、 地址、 邮政编码 可编辑修改
	private EditText etLxdh;
	private EditText etDzyx;
	private EditText etDz;
	private EditText etYzbm;
	/**
	 * Created on the first startProgress call and reused afterwards; hideProgress does nothing
	 * until then.
	 */
	ProgressDialog progressBar;
	/**
	 * Contact values as loaded by setValue; they stay null until the info reply arrives and serve
	 * as the old values when the save handler looks for changes.
	 */
	private String lxdh;
	private String dzyx;
	private String dz;
	private String yzbm;
	/**
	 * Set by send to the first entry of bussList; it keeps its previous value, initially null,
	 * when the list is empty.
	 */
	private String buss;// 业务编号
	/**
	 * Starts with eight fixed codes; after initData it holds only those the user is bound to, in
	 * this fixed order.
	 */
	List<String> bussList = new ArrayList<>();// 用户绑定的业务编号 如et0001
	/**
	 * Reused on every save, and its list is replaced on each click, even by an empty one.
	 */
	AE07Param param = new AE07Param();// 修改 并且以追加信息
	private Button saveBtn;

	public void startProgress() {
		if (progressBar == null) {
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}

		progressBar.show();
	}

	public void hideProgress() {
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ywbl_jbxxxg);
		setHeadText("联系信息修改");
		saveBtn = (Button) findViewById(R.id.saveBtn);
		saveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// 替换业务编号 如ie0001为ie
				String zxxt = "";
				// Strips the trailing "0001" and joins the results with commas, so
				// ["ie0001","k0001"] gives "ie,k"; every entry must contain "0001", since
				// lastIndexOf would otherwise return -1 and substring would throw.
				for (int i = 0; i < bussList.size(); i++) {
					String bussbh = bussList.get(i);
					if (zxxt.length() > 0) {
						zxxt += ","
								+ bussbh.substring(0, bussbh.lastIndexOf("0001"))
										.trim();
					} else {
						zxxt = bussbh.substring(0, bussbh.lastIndexOf("0001"))
								.trim();
					}

				}
				String date = getNowDate();
				List<AE07DTO> list = new ArrayList<>();
				// Because && binds tighter than ||, a record is built when a loaded value exists
				// and differs from the field, or when nothing was loaded and the field is
				// non-empty; clearing a loaded phone "123" to "" therefore yields a record whose
				// new value is "".
				if ((lxdh != null && !lxdh.equals(etLxdh.getText().toString()))
						|| lxdh == null&&!etLxdh.getText().toString().equals("")) {
					AE07DTO dto = new AE07DTO();
					dto.setAac001(txtGrbh.getText().toString());
					// aac050 names the changed field, aac091 carries the old value and aac092 the
					// new one; all records from one click share the timestamp and the zxxt string.
					dto.setAac050("aae005");
					dto.setAac091(lxdh);
					dto.setAac092(etLxdh.getText().toString());
					dto.setAae011(txtXm.getText().toString());
					dto.setAae036(date);
					dto.setAac093(zxxt);
					list.add(dto);
				}
				if ((dzyx != null && !dzyx.equals(etDzyx.getText().toString()))
						|| dzyx == null&&!etDzyx.getText().toString().equals("")) {
					AE07DTO dto = new AE07DTO();

					dto.setAac001(txtGrbh.getText().toString());
					dto.setAac050("aae159");
					dto.setAac091(dzyx);
					dto.setAac092(etDzyx.getText().toString());
					dto.setAae011(txtXm.getText().toString());
					dto.setAae036(date);
					dto.setAac093(zxxt);
					list.add(dto);
				}
				if ((dz != null && !dz.equals(etDz.getText().toString()))
						|| dz == null&&!etDz.getText().toString().equals("")) {
					AE07DTO dto = new AE07DTO();
					dto.setAac001(txtGrbh.getText().toString());
					dto.setAac050("aae006");
					dto.setAac091(dz);
					dto.setAac092(etDz.getText().toString());
					dto.setAae011(txtXm.getText().toString());
					dto.setAae036(date);
					dto.setAac093(zxxt);
					list.add(dto);
				}
				if ((yzbm != null && !yzbm.equals(etYzbm.getText().toString()))
						|| yzbm == null&&!etYzbm.getText().toString().equals("")) {
					AE07DTO dto = new AE07DTO();
					dto.setAac001(txtGrbh.getText().toString());
					dto.setAac050("aae007");
					dto.setAac091(yzbm);
					dto.setAac092(etYzbm.getText().toString());
					dto.setAae011(txtXm.getText().toString());
					dto.setAae036(date);
					dto.setAac093(zxxt);
					list.add(dto);
				}
				param.setList(list);
				// Posts only when at least one field changed; otherwise a failure dialog asks the
				// user to edit something first.
				if (list.size() > 0) {
					// Clears any earlier review-status message before the new submission.
					txtMessage.setText("");
					send(SAVE_XGXX, param);
				} else {
					dialog(false, "请更改内容后再保存!");
				}

			}
		});

		txtMessage = (TextView) findViewById(R.id.message);
		txtGrbh = (TextView) findViewById(R.id.grbh);
		txtSfzh = (TextView) findViewById(R.id.sfzh);
		txtXm = (TextView) findViewById(R.id.xm);
		txtXb = (TextView) findViewById(R.id.xb);
		txtMz = (TextView) findViewById(R.id.mz);
		txtLhjy = (TextView) findViewById(R.id.lhjy);
		txtCsrq = (TextView) findViewById(R.id.csrq);
		txtRylb = (TextView) findViewById(R.id.rylb);
		txtGzrq = (TextView) findViewById(R.id.gzrq);
		txtYgxs = (TextView) findViewById(R.id.ygxs);

		etLxdh = (EditText) findViewById(R.id.lxdh);
		etDzyx = (EditText) findViewById(R.id.dzyx);
		etDz = (EditText) findViewById(R.id.dz);
		txtDz=(TextView) findViewById(R.id.tvdz);
		etYzbm = (EditText) findViewById(R.id.yzbm);
		txtYzbm=(TextView) findViewById(R.id.tvyzbm);
		// Runs after every view is looked up, because its request ends in setValue, which writes
		// to these views.
		initData();
	}

	/**
	 * Keeps only the fixed codes the user is bound to. listm first loses the codes the user has,
	 * leaving the ones they lack, and removing those from bussList keeps the rest in fixed order;
	 * bound codes [k0001, x0001] leave bussList as [k0001]. If the session JSON fails to decode,
	 * lists stays empty, bussList ends up empty and the info request goes out with an empty uri.
	 */
	private void initData() {
		bussList.add("ie0001");
		bussList.add("ig0001");
		bussList.add("k0001");
		bussList.add("j0001");
		bussList.add("le0001");
		bussList.add("lg0001");
		bussList.add("m0001");
		bussList.add("kc0001");

		List<String> lists = new ArrayList<>();// 从用户中拿到的业务
		List<String> listm = new ArrayList<>();// 手动添加的业务
		listm.add("ie0001");
		listm.add("ig0001");
		listm.add("k0001");
		listm.add("j0001");
		listm.add("le0001");
		listm.add("lg0001");
		listm.add("m0001");
		listm.add("kc0001");

		AppUser user = ContextHelper.fetchUser(this, AppUser.class);

		// The user's rid holds the session as JSON, which is decoded to read the bound business
		// codes.
		String sessionString = user.getRid();
		try {
			UserSession userSession = Json.decode(sessionString,
					UserSession.class);
			List<UserBuss> list = userSession.getBindUserbussList();

			for (int i = 0; i < list.size(); i++) {

				lists.add(list.get(i).getBussbh());

			}
		} catch (ViException e) {

			e.printStackTrace();
		}

		listm.removeAll(lists);
		bussList.removeAll(listm);

		send(GET_JBXX, null);
	}

	/**
	 * For GET_JBXX the endpoint path follows buss, so "lg0001" selects "/lg/jbxx.do"; the param
	 * argument is sent only for SAVE_XGXX, GET_SHJG sends buss itself, and a null or unmatched
	 * buss leaves uri empty.
	 */
	private void send(int code, Object param) {
		if (bussList.size() > 0) {
			buss = bussList.get(0);
		}
		String uri = "";
		// 根据业务编号来调用各个业务接口
		switch (code) {
		case GET_JBXX:

			if ("ie0001".equals(buss)) {

				uri = "/ie/jbxx.do";
			} else if ("ig0001".equals(buss)) {

				uri = "/ig/jbxx.do";
			} else if ("k0001".equals(buss)) {

				uri = "/k/jbxx.do";
			} else if ("j0001".equals(buss)) {

				uri = "/j/jbxx.do";
			} else if ("le0001".equals(buss)) {

				uri = "/le/jbxx.do";
			} else if ("lg0001".equals(buss)) {

				uri = "/lg/jbxx.do";
			} else if ("m0001".equals(buss)) {

				uri = "/m/jbxx.do";
			} else if ("kc0001".equals(buss)) {

				uri = "/kc/jbxx.do";
			}

			// The reply is read as a YalJbxxBean and comes back through doResponse under GET_JBXX.
			sendJsonRequest(uri, null, YalJbxxBean.class, code);

			break;

		case SAVE_XGXX:

			uri = "/common/grxxxg.do";// 保存修改个人信息

			sendJsonRequest(uri, param, String.class, code);

			break;
		case GET_SHJG:
			uri = "/common/shjg.do";// 查询消息审核结果

			sendJsonRequest(uri, buss, String.class, code);

			break;

		}

	}

	@Override
	public void doResponse(Object r, int what) {
		super.doResponse(r, what);
		// A reply of an unexpected type matches no instanceof check and is ignored.
		switch (what) {
		case GET_JBXX:
			if (r instanceof YalJbxxBean) {
				System.out.println(r.toString());
				setValue((YalJbxxBean) r);
			}
			break;

		case SAVE_XGXX:
			if (r instanceof String) {
				// Any string except "FLAIL" counts as success and disables saving; "FLAIL" shows a
				// retry dialog and re-enables it.
				if (!"FLAIL".equals(r.toString())) {// 保存成功后审核
					dialog(true, "保存信息成功！");
					saveBtn.setEnabled(false);
				}
				if ("FLAIL".equals(r.toString())) {

					dialog(false, "请再次尝试！");
					saveBtn.setEnabled(true);
				}
			}
			break;

		case GET_SHJG:
			if (r instanceof String) {

				// "0" leaves saving disabled with a pending-review notice; "2" shows a rejection
				// notice and enables saving; any other value only enables saving and leaves the
				// message text as it was.
				if (r.toString().equals("0")) {
					txtMessage.setVisibility(View.VISIBLE);
					txtMessage.setText("你有待审核的修改信息，请耐心等待审核！");
					saveBtn.setEnabled(false);
				} else if (r.toString().equals("2")) {
					txtMessage.setVisibility(View.VISIBLE);
					txtMessage.setText("你的修改信息未通过审核，请重新更改！");
					saveBtn.setEnabled(true);
				} else {
					saveBtn.setEnabled(true);
				}

			}
			break;

		}
	}

	/***
	 * 给TextView赋值
	 * 
	 * @param p
	 */
	private void setValue(final YalJbxxBean p) {
		// Coded fields go through CodeList to become display text; plain fields are shown as
		// returned.
		if (p != null) {
			if (p.getAc01DTO() != null) {
				// 换取code
				txtGrbh.setText(p.getAc01DTO().getAac001());// 人员编号
				txtSfzh.setText(p.getAc01DTO().getAae135());// 身份证号
				txtXm.setText(p.getAc01DTO().getAac003());// 姓名
				txtXb.setText(CodeList.getValue(this, "AAC004", p.getAc01DTO()
						.getAac004()));// 性别
				txtMz.setText(CodeList.getValue(this, "AAC005", p.getAc01DTO()
						.getAac005()));// 民族
				txtLhjy.setText(CodeList.getValue(this, "BAC136", p.getAc01DTO()
						.getBac136()));
				txtCsrq.setText(p.getAc01DTO().getAac006());
				txtRylb.setText(CodeList.getValue(this, "AAC084", p.getAc01DTO()
						.getAac084()));
				txtGzrq.setText(p.getAc01DTO().getAac007());
				txtYgxs.setText(CodeList.getValue(this, "AAC013", p.getAc01DTO()
						.getAac013()));
				
			}
			// Address and postcode go to both the text view and the edit box, and all four values
			// are kept as the originals the save handler compares against.
			if (p.getAe06DTO() != null) {
				etLxdh.setText(p.getAe06DTO().getAae005());
				etDzyx.setText(p.getAe06DTO().getAae159());
				
				txtDz.setText(p.getAe06DTO().getAae006());
				etDz.setText(p.getAe06DTO().getAae006());
				
				txtYzbm.setText(p.getAe06DTO().getAae007());
				etYzbm.setText(p.getAe06DTO().getAae007());
				
				lxdh = p.getAe06DTO().getAae005();
				dzyx = p.getAe06DTO().getAae159();
				dz = p.getAe06DTO().getAae006();
				yzbm = p.getAe06DTO().getAae007();
			}
            // Address and postcode are editable only when aac084 is "0"; otherwise the text views
            // show instead, and the hidden edit boxes keep the loaded values, so they normally
            // produce no change record.
            if(p.getAc01DTO() != null && "0".equals(p.getAc01DTO().getAac084())){
            	etDz.setVisibility(View.VISIBLE);
            	txtDz.setVisibility(View.GONE);
            	
            	etYzbm.setVisibility(View.VISIBLE);
            	txtYzbm.setVisibility(View.GONE);
            }else{
            	etDz.setVisibility(View.GONE);
            	txtDz.setVisibility(View.VISIBLE);
            	
            	etYzbm.setVisibility(View.GONE);
            	txtYzbm.setVisibility(View.VISIBLE);
            }

		}

		// Asks for the review status on every call, even when p is null.
		send(GET_SHJG, null);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * Builds a one-button dialog whose title reflects success; the button only dismisses it.
	 */
	protected void dialog(boolean success, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (success) {
			builder.setMessage(message);
			builder.setTitle("成功");
		} else {
			builder.setMessage(message);
			builder.setTitle("失败");
		}

		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}

	/**
	 ** 得到系统当前时间
	 */
	private String getNowDate() {
		Date dt = new Date();
		// Formats the current time as yyyy-MM-dd HH:mm:ss on a 24-hour clock in the device's
		// default time zone; the result becomes aae036 on each change record.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(dt);
	}

	// 统计用户使用数据
	public void onResume() {
		super.onResume();
		// Forwards the resume to both analytics agents after the activity's own handling; onPause
		// mirrors this.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
