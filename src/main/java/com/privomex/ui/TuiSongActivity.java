/*
 * Opens from a push notification. It reads the alert text and the "orderid" field of the JSON
 * extras, then shows a dialog with confirm and cancel buttons. On confirm, seller flag 1 with a
 * non-empty company id and order id opens Buyers_Order_DetailsActivity with that order id.
 * Otherwise a toast appears when either id is missing, and the screen closes. Cancel simply closes
 * the screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.privomex.bean.Orderjpush;
import com.privomex.util.CustomDialog;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TuiSongActivity extends Activity{
	private Context context;
	private String content;
	/**
	 * Stays null when the extras fail to parse; the confirm handler treats null the same as a
	 * missing id.
	 */
	private Orderjpush orderid = null;
	private Myappliaction app;
	private String cid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fgdf);
		app = (Myappliaction) getApplication();
		// The company id is read once here, and the dialog handlers use this copy.
		cid=app.getCompanyid();
		context = this;
		Intent intent = getIntent();
		// Only passed to showAlertDialog, which does not use it.
		View v = new View(context);
		if (null != intent) {
			Bundle bundle = getIntent().getExtras();
			bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			 content = bundle.getString(JPushInterface.EXTRA_ALERT);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			//获取自定义字段
			JSONTokener jsonParser = new JSONTokener(extras);
			JSONObject msgObject;
			try {
				msgObject = (JSONObject)jsonParser.nextValue();
				// optString returns an empty string when "orderid" is absent, and the confirm
				// check counts that as missing.
				orderid = new Orderjpush(msgObject.optString("orderid"));
				System.out.println("orderid====="+orderid.getOrderid());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The dialog is shown even when parsing failed, with the alert text in its message.
			showAlertDialog(v, this);
		}
	}
	public void showAlertDialog(View view,final TuiSongActivity tuisongViewActivity) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage("您有新的订单信息："+content+"请查看");
		builder.setTitle("提示");
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// With flag 1, order details open only when both the company id and the order id
				// are non-empty. Otherwise a toast shows and the screen closes; a buyer's screen
				// closes in any case.
				if (app.getIsseller()==1) {
					if (cid!=null&&!cid.equals("")&&orderid!=null&&orderid.getOrderid()!=null&&!orderid.getOrderid().equals("")) {
						Intent intent = new Intent(TuiSongActivity.this, Buyers_Order_DetailsActivity.class);
						Bundle mBundle = new Bundle();
						// The order id goes to the details screen as a String extra under the key
						// "orderid".
						mBundle.putSerializable("orderid",orderid.getOrderid());
						intent.putExtras(mBundle);
					    startActivity(intent);
						// Closing the push screen means going back from order details skips past
						// it.
						tuisongViewActivity.finish();
				}else {
					SystemInfoUtil.showToast(tuisongViewActivity, R.string.jush_info);
					tuisongViewActivity.finish();
				}
				}else if (cid==null||cid.equals("")||orderid==null||orderid.getOrderid()==null||orderid.getOrderid().equals("")) {
					SystemInfoUtil.showToast(tuisongViewActivity, R.string.jush_info);
					tuisongViewActivity.finish();
				}else {
					tuisongViewActivity.finish();
				}
			}
		});

		// Cancel closes the screen without checking any ids.
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
				tuisongViewActivity.finish();

			}
		});
		builder.create().show();
	}
	public void onResume(){ 
		super.onResume();
		MobclickAgent.onEvent(this, "TuiSongActivity");
		MobclickAgent.onResume(this); 
	} 
	public void onPause(){ 
		super.onPause(); 
		MobclickAgent.onPause(this); 
	}
}
