/*
 * Decodes codes from the camera preview: one frame at a time is handed to a worker thread that
 * runs ZXing, and the handler either returns the decoded text as "result" and closes, or arms the
 * next single-frame callback. The camera opens only once the preview surface exists and, on
 * Android M and later, camera permission is granted; both surfaceCreated and the permission result
 * try to open it, and the first call that finds both ready succeeds. The camera is released when
 * the surface goes away or the activity is destroyed.
 */
package com.privomex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

/**
 * 扫一扫: 相机预览的每一帧交给ZXing解码，解出的文字作为"result"返回给启动者。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {

	/**
	 * Non-null only between a successful openCamera and closeCamera; the handler checks it before
	 * asking for another frame.
	 */
	Camera camera;
	private SurfaceHolder holder;
	/**
	 * One reader serves every decode thread, and it is reset after each frame.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.decode_succeeded:
				Intent data = new Intent();
				data.putExtra("result", ((Result) msg.obj).getText());
				// The text goes back to the caller with RESULT_OK, and the screen closes.
				setResult(RESULT_OK, data);
				finish();
				break;
			case R.id.decode_failed:
				// 没认出来，取下一帧
				if (camera != null) {
					// A one-shot callback delivers only one frame, so it has to be armed again
					// after each failed decode; this also keeps decodes to one at a time.
					camera.setOneShotPreviewCallback(CaptureActivity.this);
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.twodimcode);
		findViewById(R.id.two_dim_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// openCamera is also called from surfaceCreated, so whichever of the surface and the
			// permission is ready second gets the camera opened.
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Called whatever the user chose; openCamera checks the permission again and does nothing
		// if it was denied.
		openCamera();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.holder = null;
		closeCamera();
	}

	/** 有了预览界面和相机权限才打开相机 */
	private void openCamera() {
		// Returns without opening when a camera is already open, when there is no surface yet, or
		// when permission is missing.
		if (camera != null || holder == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
			return;
		}
		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			// Turns only the on-screen preview for portrait; the frame bytes given to
			// onPreviewFrame are not rotated.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.setOneShotPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			// If the camera cannot be opened or set up, the screen closes with no result set,
			// which the caller gets as RESULT_CANCELED.
			finish();
		}
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is cleared before stopping and releasing, and camera is set to null so
			// the guards in openCamera and the handler see it closed.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// The preview size is read here, while the camera is still known to be open, before the
		// worker starts.
		final Camera.Size size = camera.getParameters().getPreviewSize();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Result result = null;
				try {
					// The frame is read as luminance across the whole preview size, from the start
					// of the byte array, with no crop and no mirroring.
					result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
							new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
									size.width, size.height, false))));
				} catch (Exception e) {
					// 这一帧里没有码
				} finally {
					// Reset runs whether or not decoding threw, so the shared reader starts clean
					// for the next frame.
					reader.reset();
				}
				// A null result sends the failed code, which asks for the next frame; otherwise
				// the result goes to the UI thread.
				handler.obtainMessage(result != null ? R.id.decode_succeeded : R.id.decode_failed,
						result).sendToTarget();
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		// Releases the camera even if surfaceDestroyed has not run.
		closeCamera();
		super.onDestroy();
	}
}
