/*
 * Offers the avatar choice as a sheet docked at the bottom, starting the camera or the gallery for
 * a result. onActivityResult turns the returned picture into a bitmap and writes it as head.png in
 * the cache directory. It then hands the path to MyHappyTooActivity through its static fields. The
 * screen closes after every result, whether a picture was picked or not.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 修改头像 (from MyHappyTooActivity): take a photo or choose one from the gallery. The picture is
 * saved to a file, whose path goes to MyHappyTooActivity.headURI with ADD_FLAG set; MyHappyTooActivity
 * uploads it when it resumes.
 */
public class My_AllterPhotoActivity extends Activity {
	/**
	 * onActivityResult uses these request codes to tell a camera result from a gallery one.
	 */
	private static final int TAKE_PHOTO = 1;// 拍照
	private static final int CHOICE_PHOTO = 2;// 相册

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_login_choose_photo);
		getWindow().setGravity(Gravity.BOTTOM);
		findViewById(R.id.button_take_photo).setOnClickListener(new viewClickListener());
		findViewById(R.id.button_choice_photo).setOnClickListener(new viewClickListener());
		findViewById(R.id.button_choice_cancer).setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_take_photo:
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
				break;
			case R.id.button_choice_photo:
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CHOICE_PHOTO);
				break;
			case R.id.button_choice_cancer:
				finish();
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result without data, skips the save but still finishes below.
		if (resultCode == RESULT_OK && data != null) {
			try {
				// 相机给缩略图，相册给图片的Uri
				Bitmap bitmap = requestCode == TAKE_PHOTO ? (Bitmap) data.getExtras().get("data")
						: MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
				// Each pick overwrites the same file, so headURI names the latest picture.
				File file = new File(getCacheDir(), "head.png");
				FileOutputStream out = new FileOutputStream(file);
				// PNG ignores the quality argument, so 100 changes nothing.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				// Both fields are set only after the file is written; a failed write leaves them
				// as they were.
				MyHappyTooActivity.headURI = file.getPath();
				MyHappyTooActivity.ADD_FLAG = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
