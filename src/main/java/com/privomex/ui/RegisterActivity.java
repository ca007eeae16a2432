/*
 * Collects the registration form and up to two licence photos, then submits them in two stages.
 * The submit click validates the form, clears uploaded and starts upload(0). Each photo upload
 * starts the next one only from its success callback. When the index reaches the photo count,
 * register posts the form together with the upload paths joined by commas. The outcome of each
 * stage is shown in a toast, and the screen closes only when the server answers with code 200.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.api.ServerConfig;
import com.privomex.bean.Main_Success;
import com.privomex.bean.RegisterImgResult;
import com.privomex.json.JsonUtils;
import com.privomex.util.Encryption;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.SystemInfoUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Member registration (Main_RegisterActivity passes isseller "0"/"1" and the register label). The
 * chosen licence photos are uploaded first, then the form goes to USER_REGISTER_URL.
 */
public class RegisterActivity extends Activity {

	/**
	 * Request codes for startActivityForResult, used to tell a camera result from a gallery result
	 * in onActivityResult.
	 */
	private static final int TAKE_PHOTO = 1;
	private static final int CHOICE_PHOTO = 2;

	private TextView main_ivTitleBtnLeft, main_title;
	private EditText rg_namegs_et, rg_gstel_et, rg_username_et, rg_zsname_et,
			rg_mob_et, rg_password_et, rg_password2_et;
	private ImageView iv_business_license, iv_vistit_permit;
	private Button rg_tijiao_bt;
	private Dialog photoDialog;
	/**
	 * Set when either licence image is tapped, before the chooser dialog opens, so the result
	 * lands in the right view.
	 */
	private ImageView photoView;// 正在选照片的那个
	/**
	 * Ordered by first pick. Picking again for the same view only replaces its bitmap, so each
	 * view is uploaded at most once.
	 */
	private List<ImageView> photos = new ArrayList<ImageView>();// 已选的照片
	/**
	 * Filled in upload order by the success callbacks and read by register to build imgs.
	 */
	private List<RegisterImgResult> uploaded = new ArrayList<RegisterImgResult>();
	private Context mContext;
	/**
	 * Sent to the server exactly as it was received.
	 */
	private String isseller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_mall);
		mContext = this;
		isseller = getIntent().getStringExtra("isseller");
		initLayout();
		initListener();
		main_title.setText(getIntent().getStringExtra("register"));
	}

	private void initLayout() {
		main_ivTitleBtnLeft = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		main_title = (TextView) findViewById(R.id.main_title);
		rg_namegs_et = (EditText) findViewById(R.id.rg_namegs_et);
		rg_gstel_et = (EditText) findViewById(R.id.rg_gstel_et);
		iv_business_license = (ImageView) findViewById(R.id.iv_business_license);
		iv_vistit_permit = (ImageView) findViewById(R.id.iv_vistit_permit);
		rg_username_et = (EditText) findViewById(R.id.rg_username_et);
		rg_zsname_et = (EditText) findViewById(R.id.rg_zsname_et);
		rg_mob_et = (EditText) findViewById(R.id.rg_mob_et);
		rg_password_et = (EditText) findViewById(R.id.rg_password_et);
		rg_password2_et = (EditText) findViewById(R.id.rg_password2_et);
		rg_tijiao_bt = (Button) findViewById(R.id.rg_tijiao_bt);
		// Built once here and shown again for each photo tap; its three buttons are wired in
		// initListener.
		photoDialog = new Dialog(this);
		photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		photoDialog.setContentView(R.layout.layout_login_choose_photo);
	}

	private void initListener() {
		main_ivTitleBtnLeft.setOnClickListener(new viewClickListener());
		iv_business_license.setOnClickListener(new viewClickListener());
		iv_vistit_permit.setOnClickListener(new viewClickListener());
		rg_tijiao_bt.setOnClickListener(new viewClickListener());
		photoDialog.findViewById(R.id.button_take_photo).setOnClickListener(new viewClickListener());
		photoDialog.findViewById(R.id.button_choice_photo).setOnClickListener(new viewClickListener());
		photoDialog.findViewById(R.id.button_choice_cancer).setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			} else if (id == R.id.iv_business_license || id == R.id.iv_vistit_permit) {
				photoView = (ImageView) v;
				photoDialog.show();
			} else if (id == R.id.button_take_photo) {
				photoDialog.dismiss();
				// With no output URI given, the camera returns a small bitmap in the "data" extra,
				// which onActivityResult reads.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
			} else if (id == R.id.button_choice_photo) {
				photoDialog.dismiss();
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CHOICE_PHOTO);
			} else if (id == R.id.button_choice_cancer) {
				photoDialog.dismiss();
			} else if (id == R.id.rg_tijiao_bt) {
				// The checks use trimmed text. Phone and the second password are not required
				// here; the second password only has to equal the first.
				if (text(rg_namegs_et).equals("") || text(rg_username_et).equals("")
						|| text(rg_zsname_et).equals("") || text(rg_mob_et).equals("")
						|| text(rg_password_et).equals("")) {
					SystemInfoUtil.showToast(mContext, "请填写完整的注册信息");
				} else if (!text(rg_password_et).equals(text(rg_password2_et))) {
					SystemInfoUtil.showToast(mContext, "两次输入的密码不一致");
				} else {
					// Cleared so that submitting again after a failed upload starts fresh instead
					// of adding duplicate paths.
					uploaded.clear();
					upload(0);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result leaves the image view as it was.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			// A camera result is read as the thumbnail in the extras; a gallery result is loaded
			// in full from its content URI.
			Bitmap bitmap = requestCode == TAKE_PHOTO ? (Bitmap) data.getExtras().get("data")
					: MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
			photoView.setImageBitmap(bitmap);
			if (!photos.contains(photoView)) {
				photos.add(photoView);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Uploads the chosen photos from index on, one after another, then registers. */
	private void upload(final int index) {
		// With no photos chosen, this reaches register at once and imgs is sent empty.
		if (index == photos.size()) {
			register();
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		// The view's current drawable is sent as Base64 PNG text, so what is uploaded is exactly
		// what the view shows.
		params.put("imgstr", Encryption.sendPhoto(photos.get(index)));
		params.put("ext", "png");
		// Runs asynchronously. A failure shows a toast and ends the chain, so register is never
		// reached; tapping submit restarts from index 0.
		OkHttpClientManager.postAsynWithHeaders(ServerConfig.REGISTER_IMG_TITLE
				+ ServerConfig.REGISTER_IMG, new OkHttpClientManager.StringCallback() {

			@Override
			public void onFailure(Request request, IOException e) {
				SystemInfoUtil.showToast(mContext, R.string.registration_faily);
			}

			@Override
			public void onResponse(String response) {
				try {
					JSONObject result = new JSONObject(response).getJSONObject("result");
					// Missing fields fall back to optInt's 0 and optString's empty string instead
					// of throwing.
					uploaded.add(new RegisterImgResult(result.optInt("id"),
							result.optString("imgprefix"), result.optString("uploadpath")));
					// Recursion from the callback keeps the uploads strictly one after another and
					// in the order of photos.
					upload(index + 1);
				} catch (JSONException e) {
					SystemInfoUtil.showToast(mContext, R.string.registration_faily);
				}
			}
		}, params, new HashMap<String, String>());
	}

	private void register() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("isseller", isseller);
		params.put("companyname", text(rg_namegs_et));
		params.put("tel", text(rg_gstel_et));
		params.put("username", text(rg_username_et));
		params.put("realname", text(rg_zsname_et));
		params.put("mobile", text(rg_mob_et));
		params.put("password", text(rg_password_et));
		// Example: upload paths "p1" and "p2" become "p1,p2"; a single path gets no comma.
		String imgs = "";
		for (RegisterImgResult img : uploaded) {
			imgs += (imgs.equals("") ? "" : ",") + img.getUploadpath();
		}
		params.put("imgs", imgs);
		OkHttpClientManager.postAsynWithHeaders(ServerConfig.USER_REGISTER_URL,
				new OkHttpClientManager.StringCallback() {

					@Override
					public void onFailure(Request request, IOException e) {
						SystemInfoUtil.showToast(mContext, R.string.registration_faily);
					}

					@Override
					public void onResponse(String response) {
						// The parsed list is expected to hold one status entry; if it is empty,
						// the response is treated as a failure.
						ArrayList<Main_Success> list = JsonUtils
								.parseIntegral_Exchangeinfoinfo(response);
						if (list.isEmpty()) {
							SystemInfoUtil.showToast(mContext, R.string.registration_faily);
						} else if (list.get(0).getCode() == 200) {
							SystemInfoUtil.showToast(mContext, R.string.registration_success);
							finish();
						} else {
							SystemInfoUtil.showToast(mContext, list.get(0).getMessage());
						}
					}
				}, params, new HashMap<String, String>());
	}

	/**
	 * Trimmed, so a field holding only spaces counts as empty in the check and is sent without the
	 * spaces.
	 */
	private static String text(EditText editText) {
		return editText.getText().toString().trim();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a Umeng event on every resume, before the session's resume call.
		MobclickAgent.onEvent(this, "RegisterActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
