/*
 * Shows a share sheet pinned to the bottom of the screen with six targets, and sends a link built
 * from ApplicationContext's URL to whichever one is tapped. onCreate sets the layout, builds the
 * preview image from the stored photo, finds the icons and routes their clicks through onClick.
 * WeChat, WeChat Moments, QQ and QZone go through Umeng's ShareAction, and umShareListener reports
 * each outcome as a toast. SMS and email instead launch system intents. Each handler first
 * rebuilds ShareUrls by appending an "&mid=" parameter, and onActivityResult passes results back
 * to UMShareAPI.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class CustomPlatformActivity extends Activity implements View.OnClickListener {
	private ImageView wechat,wechat_circle,email,qq,qq_circle,sms;
	private UMImage IMAGE;
	/**
	 * Read once when the instance is created, so a seller flag changed later in ApplicationContext
	 * is not seen until the activity is recreated; 0 selects the branch that may use the stored
	 * mid.
	 */
	private int isseller = ApplicationContext.getIsseller();
	private String ImageUrl;
	/**
	 * Chooses between the real mid (false) and a fixed "0" (true) inside the isseller == 0
	 * branches; it starts as true.
	 */
	private Boolean boolean1=true;
	/**
	 * Base link, also read once at construction; every handler appends "&mid=..." to it, so it is
	 * expected to already contain a query string.
	 */
	String ShareUrl = ApplicationContext.getUrl();
	/**
	 * Last link built by a handler and overwritten on every tap, e.g. base "…?id=7" becomes
	 * "…?id=7&mid=0".
	 */
	private String ShareUrls;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initView, because findViewById only finds the icons once this layout is
		// set.
		setContentView(layout());
		Myappliaction.getInstance().addActivity(this);
		ImageUrl = ApplicationContext.getPhoto();
		// Built before any listener is attached, so every ShareAction below has a non-null image
		// to send.
		IMAGE = new UMImage(this, ImageUrl);
		initView();
		// Runs after initView so the listeners are set on views that findViewById has already
		// assigned.
		initEvent();
	}

	/** The sheet's layout and the title it shares; CustomPlatform_OrderActivity's are a document's. */
	int layout() {
		return R.layout.pop_window;
	}

	/**
	 * Read from ApplicationContext on every call rather than cached, so each share uses the
	 * current title.
	 */
	String title() {
		return ApplicationContext.getTitle();
	}

	private void initEvent() {
		wechat.setOnClickListener(this);
		wechat_circle.setOnClickListener(this);
		sms.setOnClickListener(this);
		qq.setOnClickListener(this);
		qq_circle.setOnClickListener(this);
		email.setOnClickListener(this);

	}

	private void initView() {
	
		wechat = (ImageView) findViewById(R.id.wechat);
		wechat_circle = (ImageView) findViewById(R.id.wechat_circle);
		sms = (ImageView) findViewById(R.id.sms);
		qq = (ImageView) findViewById(R.id.qq);
		qq_circle = (ImageView) findViewById(R.id.qq_circle);
		email = (ImageView)findViewById(R.id.email);

		Window window = this.getWindow();
		// Anchoring the window to the bottom at full width with wrap-content height makes the
		// activity appear as a sheet under the icons.
		window.setGravity(Gravity.BOTTOM);
		// 宽度, 高度
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	}

	
	@Override
	public void onClick(View v) {
		// Dispatches on view id; an id not listed here falls to default and does nothing.
		switch (v.getId()) {
		case R.id.wechat:
			shareToWeiXin();
			break;
		case R.id.wechat_circle:
			shareToWeiXinCircle();
			break;
		case R.id.qq:
			shareToQQ();
			break;
		case R.id.qq_circle:
			shareToQQCircle();
			break;
		case R.id.email:
			
			sendMail("http://www.google.com.hk/");
			break;
		case R.id.sms:
		
			sendSMS("http://www.google.com.hk/");
			break;
		

		default:
			break;
		}

	}
	

	 private void sendSMS(String webUrl) {
		 if (isseller == 0) {
				if(boolean1 == false){
				// Both calls return the same mid; when it is null, "".equals(null) is false, so
				// the null test then fails and the else branch uses "0", the same as for an empty
				// mid.
				if (!"".equals(ApplicationContext.getMid())
						&& ApplicationContext.getMid() != null) {
					ShareUrls = ShareUrl + "&mid=" + ApplicationContext.getMid();
				} else {
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				}else if(boolean1 == true){
					ShareUrls = ShareUrl + "&mid=" + "0";
					// The body is the title followed directly by the link, with no separator
					// between them.
					String smsBody = title() + ShareUrls; 
						Uri smsToUri = Uri.parse ("smsto:"); 
						Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri); 
						sendIntent.putExtra("sms_body", smsBody);
						sendIntent.setType("vnd.android-dir/mms-sms");
						// Request code 1002 returns through onActivityResult, which forwards it to
						// UMShareAPI as well.
						startActivityForResult (sendIntent, 1002); 
				}
				
			}else {
				ShareUrls = ShareUrl + "&mid=" + "0";
				String smsBody = title() + ShareUrls; 

					Uri smsToUri = Uri.parse ("smsto:"); 
					Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri); 
					sendIntent.putExtra("sms_body", smsBody);
					sendIntent.setType("vnd.android-dir/mms-sms");
					startActivityForResult (sendIntent, 1002); 	

			}
	        
	}
	 
	 private void sendMail(String emailUrl) {
		 if (isseller == 0) {
				if(boolean1 == false){
				if (!"".equals(ApplicationContext.getMid())
						&& ApplicationContext.getMid() != null) {
					ShareUrls = ShareUrl + "&mid=" + ApplicationContext.getMid();
				} else {
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				}else if(boolean1 == true){
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
					
					Intent email = new Intent(android.content.Intent.ACTION_SEND);
					// The mail is built the same way in both branches; only how ShareUrls was
					// chosen differs.
					email.setType("plain/text");

					email.putExtra(android.content.Intent.EXTRA_SUBJECT,title());

					email.putExtra(android.content.Intent.EXTRA_TEXT, title()+ShareUrls);

					// The chooser lets the user pick any app that handles ACTION_SEND; request
					// code 1001 comes back through onActivityResult.
					startActivityForResult(Intent.createChooser(email,title()),1001);
				
			}else {
				ShareUrls = ShareUrl + "&mid=" + "0";

					Intent email = new Intent(android.content.Intent.ACTION_SEND);
					email.setType("plain/text");

					email.putExtra(android.content.Intent.EXTRA_SUBJECT,title());

					email.putExtra(android.content.Intent.EXTRA_TEXT, title()+ShareUrls);

					startActivityForResult(Intent.createChooser(email,title()),1001);
			}
	       
	}

	

	private void shareToQQ() {
	
		 if (isseller == 0) {
				if(boolean1 == false){
				if (!"".equals(ApplicationContext.getMid())
						&& ApplicationContext.getMid() != null) {
					ShareUrls = ShareUrl + "&mid=" + ApplicationContext.getMid();
				} else {
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				}else if(boolean1 == true){
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				// The QQ share sends the title as text, the link as target and IMAGE as the
				// thumbnail; the result arrives asynchronously in umShareListener.
				new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
				.setCallback(umShareListener)
				.withText(title())
				.withTargetUrl(ShareUrls)
				.withMedia(IMAGE)
				.share();
			}else {
				ShareUrls = ShareUrl + "&mid=" + "0";
				new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
		        .setCallback(umShareListener)
		        .withText(title())
		        .withTargetUrl(ShareUrls)
		        .withMedia(IMAGE)
		        .share();
		}
		
	}

	private void shareToQQCircle() {
	
		 if (isseller == 0) {
				if(boolean1 == false){
				if(!"".equals(ApplicationContext.getMid()) 
						&& ApplicationContext.getMid() != null){
					ShareUrls = ShareUrl + "&mid=" + ApplicationContext.getMid();
				}else{
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				}else if(boolean1 == true){
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				// Same payload as shareToQQ, sent to QZONE instead.
				new ShareAction(this)
				.setPlatform(SHARE_MEDIA.QZONE)
				.setCallback(umShareListener).withText(title())
				.withTargetUrl(ShareUrls)
				.withMedia(IMAGE).share();
				
			}else {
				ShareUrls = ShareUrl + "&mid=" + "0";
		    new ShareAction(this)
			.setPlatform(SHARE_MEDIA.QZONE)
			.setCallback(umShareListener)
			.withText(title())
			.withTargetUrl(ShareUrls)
			.withMedia(IMAGE).share();
		}
	}

	private void shareToWeiXinCircle() {
	
		 if (isseller == 0) {
				if(boolean1 == false){

				if(!"".equals(ApplicationContext.getMid()) 
						&& ApplicationContext.getMid() != null){
					ShareUrls = ShareUrl + "&mid=" + ApplicationContext.getMid();
				}else{
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				}else if(boolean1 == true){
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				// Unlike the WEIXIN share, Moments also gets the title through withTitle.
				new ShareAction(this)
				.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
				.withTitle(title())
				.withText(title())
				.withTargetUrl(ShareUrls).withMedia(IMAGE)
				.share();
			}else {
				ShareUrls = ShareUrl + "&mid=" + "0";
		    new ShareAction(this)
			.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
			.withTitle(title())
			.withText(title())
			.withTargetUrl(ShareUrls).withMedia(IMAGE)
			.share();
		}
	}

	private void shareToWeiXin() {
	
		 if (isseller == 0) {
				if(boolean1 == false){

				if(!"".equals(ApplicationContext.getMid()) 
						&& ApplicationContext.getMid() != null){
					ShareUrls = ShareUrl + "&mid=" + ApplicationContext.getMid();
				}else{
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				}else if(boolean1 == true){
					ShareUrls = ShareUrl + "&mid=" + "0";
				}
				// Here withTitle gets an empty string, so only the text field carries the title.
				new ShareAction(this)
				.setPlatform(SHARE_MEDIA.WEIXIN)
				.setCallback(umShareListener).withTitle("")
				.withText(title())
				.withTargetUrl(ShareUrls).withMedia(IMAGE)
				.share();
			}else {
				ShareUrls = ShareUrl + "&mid=" + "0";
		    new ShareAction(this)
			.setPlatform(SHARE_MEDIA.WEIXIN)
			.setCallback(umShareListener).withTitle("")
			.withText(title())
			.withTargetUrl(ShareUrls).withMedia(IMAGE)
			.share();
		}
	}

	/**
	 * Shared by all four ShareAction calls; each callback shows a toast of the platform name plus
	 * a fixed message, one each for success, error and cancel.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(CustomPlatformActivity.this, platform + "\u9352\u55d5\u97e9\u93b4\u612c\u59db",
					Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(CustomPlatformActivity.this, platform + "\u9352\u55d5\u97e9\u6fb6\u8fab\u89e6",
					Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(CustomPlatformActivity.this, platform + "\u9352\u55d5\u97e9\u9359\u6828\u79f7",
					Toast.LENGTH_SHORT).show();

		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result, including request codes 1001 and 1002, so the Umeng share flows
		// started by ShareAction can deliver their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a named event on every resume, not only the first, alongside the session tracking
		// that onPause closes.
		MobclickAgent.onEvent(this, "CustomPlatformActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so each visible period is counted as one session.
		MobclickAgent.onPause(this);
	}
	
}
