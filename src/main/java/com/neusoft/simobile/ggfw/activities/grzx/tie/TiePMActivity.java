/*
 * Manages the social security cards bound to the signed-in user: listing them, binding a new one,
 * switching which one is in use and deleting one. Every action shows the progress dialog and sends
 * a JSON request tagged with a request code. doResponse dismisses the dialog, then dispatches on
 * that code and the reply type. List rows reach the activity through the IOnSbkListClick callback.
 * The adapter remembers the row positions of the current, switched and deleted cards, so that
 * sbkChanged and sbkDeleted can update the list after the server agrees.
 */
package com.neusoft.simobile.ggfw.activities.grzx.tie;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.common.BindSbkParam;
import com.neusoft.simobile.ggfw.data.common.CRSbkParam;
import com.neusoft.simobile.ggfw.data.common.GetSbksParam;
import com.neusoft.simobile.ggfw.data.common.ReponseDTO;
import com.neusoft.simobile.ggfw.data.common.UserProfileDTO;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;

import java.util.List;

public class TiePMActivity extends NmFragmentActivity {

	private final String HEAD_TEXT = "绑定社保卡";

	private ListView sbkListView;
	private EditText etSbk;
	private EditText etIdcard;
	private Button btnBind;
	private ProgressDialog progressDialog;

	private SbkListAdapter listAdapter;
	/**
	 * Handed to every adapter built in doResponse. Both actions reuse the single crSbkParam. The
	 * change reply is parsed as a UserSession, because the new session token must be stored, while
	 * the delete reply is a plain ReponseDTO.
	 */
	private IOnSbkListClick onSbkListClick = new IOnSbkListClick() {
		@Override
		public void onDeleteSbk(UserProfileDTO dto) {
			showProgressDialog(HEAD_TEXT, "正在删除社保卡...");
			crSbkParam.setRemoveParam(dto.getId());
			sendJsonRequest("/common/deletesbk.do", crSbkParam, ReponseDTO.class, CODE_DELETE_SBK);
		}

		@Override
		public void onChangeSbk(UserProfileDTO dto) {
			showProgressDialog(HEAD_TEXT, "正在切换社保卡...");
			crSbkParam.setChangeParam(dto.getId(), dto.getName(), dto.getIdcard());
			sendJsonRequest("/common/changesbk.do", crSbkParam, UserSession.class, CODE_CHANGE_SBK);
		}
	};

	private BindSbkParam sbkParam;
	private CRSbkParam crSbkParam;

	/**
	 * doResponse acts on a reply only when both this code and the reply type match. A reply whose
	 * type does not fit its code falls through with no effect.
	 */
	private final int CODE_BIND_SBK = 513; // 绑定社保卡
	private final int CODE_GET_SBK_LIST = 514; // 获取已经绑定的社保卡列表
	private final int CODE_CHANGE_SBK = 515; // 切换当前使用的社保卡
	private final int CODE_DELETE_SBK = 516; // 删除当前绑定的社保卡

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.bdsbk);
		fetchChildView(R.id.layout_NM_QUERY_page);
		setHeadText(HEAD_TEXT);
		// The order matters: initView creates progressDialog before requestSbkList shows it, and
		// initData creates sbkParam before any bind click can fill it.
		initView();
        initData();
        requestSbkList();

	}

	private void initView() {
		etSbk = (EditText) findViewById(R.id.et_sbkh);
		etIdcard = (EditText) findViewById(R.id.et_idcard);
		btnBind = (Button) findViewById(R.id.btn_bind_sbk);
		btnBind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sbkParam.setSbk(etSbk.getText().toString());
				sbkParam.setIdcard(etIdcard.getText().toString());
				// Going by the messages shown, -1 means the card number is missing, -2 means the
				// ID number is invalid, and 0 lets the bind request go out.
				int code = sbkParam.valid();
				switch (code) {
				case -1:
					toastMessage("请输入社保卡号");
					break;
				case -2:
					toastMessage("请输入正确的身份证号");
					break;
				case 0:
					showProgressDialog(HEAD_TEXT, "正在绑定社保卡...");
					sendJsonRequest("/common/bdsbk.do", sbkParam, ReponseDTO.class, CODE_BIND_SBK);
					break;
				default:
					Log.e(this.getClass().getName(), "不能识别的返回值 BindSbkParam.valid()");
					break;
				}
			}
		});
		sbkListView = (ListView) findViewById(R.id.list_bind_sbks);
		progressDialog = new ProgressDialog(this);
	}

	private void initData() {
        sbkParam = new BindSbkParam();
        crSbkParam = new CRSbkParam();
	}

	@Override
	public void doResponse(Object r, int what) {
		// The dialog is dismissed for every reply, including replies that match no branch below.
		progressDialog.dismiss();
		if (what == CODE_GET_SBK_LIST && r instanceof GetSbksParam) {
			// A fresh adapter is built on each list reply, so all stored row positions start again
			// from 0.
			listAdapter = new SbkListAdapter(this, ((GetSbksParam) r).getSbks(), onSbkListClick);
			sbkListView.setAdapter(listAdapter);
		} else if (what == CODE_BIND_SBK && r instanceof ReponseDTO) {
			// An app code of "0000" means success. Any other code shows the server's own message
			// and leaves the inputs untouched.
			if ("0000".equals(((ReponseDTO) r).getAppcode())) {
				toastMessage("社保卡绑定成功");
                etIdcard.setText("");
                etSbk.setText("");
				// After a bind, the whole list is fetched again instead of the new card being
				// inserted locally.
				requestSbkList();
			} else {
				toastMessage(((ReponseDTO) r).getRetString());
			}
		} else if (what == CODE_CHANGE_SBK && r instanceof UserSession) {
			// Change requests only start from adapter rows, so the adapter already exists when
			// this reply arrives.
			listAdapter.sbkChanged();
			AppUser appUser = ContextHelper.fetchUser(this, AppUser.class);
			// The encoded session becomes the stored user's rid, so later requests carry the
			// switched card.
			appUser.setRid(((UserSession) r).encode());
			ContextHelper.saveUserContext(this, appUser);
			toastMessage("社保卡切换成功");
		} else if (what == CODE_DELETE_SBK && r instanceof ReponseDTO) {
			// Like bind, a delete reply counts as success only when its app code says so.
			if ("0000".equals(((ReponseDTO) r).getAppcode())) {
				listAdapter.sbkDeleted();
				toastMessage("社保卡删除成功");
			} else {
				toastMessage(((ReponseDTO) r).getRetString());
			}
		}

	}

	private void showProgressDialog(String title, String message) {
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	private void requestSbkList() {
		// The list request has no body. The dialog is shown right after the request is queued.
		sendJsonRequest("/common/getsbklist.do", null, GetSbksParam.class, CODE_GET_SBK_LIST);
		showProgressDialog(HEAD_TEXT, "正在获取绑定的社保卡信息...");
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The keyboard is closed against the card field's window before the screen finishes.
		imm.hideSoftInputFromWindow(etSbk.getWindowToken(), 0);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	/**
	 * Lets list rows report taps to the activity, which owns the network calls.
	 */
	public interface IOnSbkListClick {
		void onDeleteSbk(UserProfileDTO dto); // 删除社保卡
		void onChangeSbk(UserProfileDTO dto); // 切换社保卡
	}

	public class SbkListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private List<UserProfileDTO> items;
        private IOnSbkListClick onSbkListClick;
		/**
		 * These hold row positions. sbkCurrentId is refreshed whenever the in-use row is drawn,
		 * while sbkChangeId and sbkDeleteId are set on tap and read when the reply arrives.
		 */
		private int sbkMyId = 0;
		private int sbkCurrentId = 0;
		private int sbkChangeId = 0;
		private int sbkDeleteId = 0;

		public SbkListAdapter(Context context, List<UserProfileDTO> items, IOnSbkListClick onSbkListClick) {
			mInflater = LayoutInflater.from(context);
			this.items = items;
            this.onSbkListClick = onSbkListClick;
		}

		public int getCount() {
			// A list reply without a list shows zero rows instead of failing.
			return (items == null) ? 0 : items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows keep their ViewHolder in the tag, so the five lookups happen only when
			// a row is first inflated.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.bdsbk_list_item, null);
				holder = new ViewHolder();
                holder.txSbk = (TextView) convertView.findViewById(R.id.txSbk);
				holder.txName = (TextView) convertView.findViewById(R.id.txName);
				holder.txIdcard = (TextView) convertView.findViewById(R.id.txIdcard);
				holder.txChange = (TextView) convertView.findViewById(R.id.btnChange);
				holder.txDelete = (TextView) convertView.findViewById(R.id.btnDelete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// dto and position are final so the listeners below can capture them. The listeners
			// are rebound on every call, because a recycled view may now show a different card.
			final UserProfileDTO dto = items.get(position);
            holder.txSbk.setText(dto.getSbkh());
			holder.txName.setText(dto.getName());
			holder.txIdcard.setText(dto.getIdcard());
			if (dto.isDefaultSbk()) {
				sbkCurrentId = position;
				holder.txChange.setText("正在使用");
				holder.txChange.setEnabled(false);
			} else {
				holder.txChange.setText("切换");
				holder.txChange.setEnabled(true);
			}
			// The delete label is chosen in priority order: the registered card, then the in-use
			// card, then deletable. A card that is both registered and in use shows "我的".
			if (dto.isRegSbk()) {
				sbkMyId = position;
				holder.txDelete.setText("我的");
				holder.txDelete.setEnabled(false);
			} else if (dto.isDefaultSbk()) {
				holder.txDelete.setText("正在使用");
				holder.txDelete.setEnabled(false);
			} else {
				holder.txDelete.setText("删除");
				holder.txDelete.setEnabled(true);
			}
			holder.txChange.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is recorded before the request so sbkChanged knows which row to
					// mark.
					sbkChangeId = position;
					onSbkListClick.onChangeSbk(dto);
				}
			});
			holder.txDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sbkDeleteId = position;
					onSbkListClick.onDeleteSbk(dto);
				}
			});
			return convertView;
		}

		/**
		 * Swaps the default flag between the remembered current row and the tapped row, then
		 * redraws. For example, with current at 0 and change at 2, row 0 gets "0", row 2 gets "1",
		 * and the redraw sets sbkCurrentId to 2.
		 */
		public void sbkChanged() {
			items.get(sbkCurrentId).setIsDefaultSbk("0");
			items.get(sbkChangeId).setIsDefaultSbk("1");
			notifyDataSetChanged();
		}

		public void sbkDeleted() {
			items.remove(sbkDeleteId);
			// Removing an earlier row shifts the in-use row up by one. For example, with current
			// at 3 and row 1 deleted, current becomes 2.
			if (sbkCurrentId > sbkDeleteId) {
				sbkCurrentId--;
			}
			notifyDataSetChanged();
		}

		public class ViewHolder {
			public TextView txSbk;
			public TextView txName;
			public TextView txIdcard;
			public TextView txChange;
			public TextView txDelete;
		}
	}
}
