/*
 * Edits the logged-in member's contact profile. It receives the current values as Intent extras,
 * shows them in text views, edit fields and three gender radio buttons, and on submit reads them
 * back into fields. Information then sends them with the application's member id through
 * HttpUtils.putMyHappytooinfo on a worker thread. The worker copies the parsed code and MSG into
 * fields before posting message 1. The handler then reads those fields on the main thread: it
 * always toasts MSG and, for code 200, opens MyHappyTooActivity and finishes.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Main_Success;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class My_ModificationActivity extends Activity
{
    /**
     * Same value as the literal 1 that the worker posts and the handler switches on.
     */
    private static final int WHAT_DID_INFO_DATA = 1;
    private Handler mUIHandler;
    private ImageView iv_back;
    private TextView my_ursername_txt;
    private TextView my_zhuceshijian_txt;
    private EditText my_username_et;
    private EditText my_mobile_et;
    private EditText my_dianhua_et;
    private EditText my_fax_et;
    private EditText my_youjian_et;
    private EditText my_qq_et;
    private Button my_submit_bt;
    private RadioButton order_boy_rb;
    private RadioButton order_girl_rb;
    private RadioButton order_secrecy_rb;
    private Myappliaction app;
    private String memberid;
    private String name;
    private String realname;
    /**
     * Gender code: 2 maps to order_boy_rb, 1 to order_girl_rb, and 0 or anything else to
     * order_secrecy_rb.
     */
    private int gender;
    private String mobile;
    private String tel;
    private String fax;
    private String email;
    private String qq;
    private String createtime;
    private String title;
    private String title_gender;
    private String issms;
    private String username;
    /**
     * Server result code, written by the worker thread and read by the handler once message 1
     * arrives; it keeps its earlier value, initially 0, when nothing is parsed.
     */
    private int code;
    private String MSG;
    
    /**
     * The Handler is built in the constructor without a Looper, so it binds to the thread that
     * constructs the activity.
     */
    public My_ModificationActivity()
    {
        mUIHandler = new Handler() {

            public void handleMessage(Message msg)
            {
                switch (msg.what) {
                case 1: 
                	if (code==200) {
                		SystemInfoUtil.showToast(getApplicationContext(), MSG); 
               		   Intent i = new Intent(My_ModificationActivity.this,MyHappyTooActivity.class);
               		       startActivity(i);
               		       My_ModificationActivity.this.finish();
				}else 
					SystemInfoUtil.showToast(getApplicationContext(), MSG); 

                    break;
                }
            }
        };
        // The SMS flag is always sent as "0"; nothing here changes it.
        issms = "0";
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_happytoo_xiugai);
        app = (Myappliaction)getApplication();
        // The member id comes from the application object rather than from the Intent, so the
        // profile being edited is always the current session's.
        memberid = app.getId();
        
        Intent intent = getIntent();
        name= intent.getStringExtra("name");
        realname= intent.getStringExtra("realname");
        mobile= intent.getStringExtra("mobile");
        tel= intent.getStringExtra("tel");
        fax= intent.getStringExtra("fax");
        email= intent.getStringExtra("email");
        qq= intent.getStringExtra("qq");
        // Passing the field as the default keeps 0 when no "gender" extra is present, which later
        // checks the secrecy button.
        gender= intent.getIntExtra("gender", gender);
        createtime= intent.getStringExtra("createtime");
       
        // initLayout must run after the extras are read, because it fills the views from these
        // fields.
        initLayout();
        initListener();
    }

    private void initLayout()
    {
        iv_back = (ImageView)findViewById(R.id.iv_back);
        my_ursername_txt = (TextView)findViewById(R.id.my_ursername_txt);
        my_zhuceshijian_txt = (TextView)findViewById(R.id.my_zhuceshijian_txt);
        my_username_et = (EditText)findViewById(R.id.my_username_et);
        my_mobile_et = (EditText)findViewById(R.id.my_mobile_et);
        my_dianhua_et = (EditText)findViewById(R.id.my_dianhua_et);
        my_fax_et = (EditText)findViewById(R.id.my_fax_et);
        my_youjian_et = (EditText)findViewById(R.id.my_youjian_et);
        my_qq_et = (EditText)findViewById(R.id.my_qq_et);
        my_submit_bt = (Button)findViewById(R.id.my_submit_bt);
        order_boy_rb = (RadioButton)findViewById(R.id.order_boy_rb);
        order_girl_rb = (RadioButton)findViewById(R.id.order_girl_rb);
        order_secrecy_rb = (RadioButton)findViewById(R.id.order_secrecy_rb);
        
        // Each value is shown only when the extra is present and non-empty; otherwise the view
        // keeps its layout text.
        if (!"".equals(name)&&name!=null) {
        	my_ursername_txt.setText(name);
		}
        
        if (!"".equals(createtime)&&createtime!=null) {
        	my_zhuceshijian_txt.setText(createtime);
		}
        
        
        if (!"".equals(realname)&&realname!=null) {
            my_username_et.setText(realname);
		}
         
        if (!"".equals(mobile)&&mobile!=null) {
        	my_mobile_et.setText(mobile);
		}
        
        if (!"".equals(tel)&&tel!=null) {
        	my_dianhua_et.setText(tel);
		}
        
        if (!"".equals(fax)&&fax!=null) {
        	my_fax_et.setText(fax);
		}
        
        if (!"".equals(email)&&email!=null) {
        	my_youjian_et.setText(email);
		}
        
        if (!"".equals(qq)&&qq!=null) {
        	my_qq_et.setText(qq);
		}
        
        
        
              // Example: gender 2 checks the boy button; an absent extra leaves 0 and checks the
              // secrecy button.
              if (gender==2) 	
               	order_boy_rb.setChecked(true);
              else if(gender==1) 
            	 order_girl_rb.setChecked(true);
               else
            	   order_secrecy_rb.setChecked(true);
    }

    private void initListener()
    {
        my_submit_bt.setOnClickListener(new viewClickListener());
        iv_back.setOnClickListener(new viewClickListener());
    }

    private void Information()
    {
        (new Thread(new Runnable() {

            public void run()
            {
                String logStr = HttpUtils.putMyHappytooinfo(memberid, realname, gender, mobile, tel, fax, email, qq, issms);
                ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
                if (logStr != null) {
                	// Each parsed body overwrites code and MSG, so when several come back the last
                	// one decides the handler's branch.
                	for (Main_Success body : JsonUtils.parseIntegral_Exchangeinfoinfo(logStr)) {
                		code = body.getCode();
                		MSG = body.getMessage();
						mLogList.add(body);
					}
                }
                Message msg = mUIHandler.obtainMessage(1);
                msg.obj = mLogList;
                msg.sendToTarget();
            }

        })).start();
    }
    
    class viewClickListener
        implements android.view.View.OnClickListener
    {

        public void onClick(View v)
        {
            int id = v.getId();
            if (id == R.id.my_submit_bt) {
            // If no radio button is checked, gender keeps the value it got from the Intent.
            if (order_boy_rb.isChecked())
                gender = 2;
            else
            if (order_girl_rb.isChecked())
                gender = 1;
            else
            if (order_secrecy_rb.isChecked())
                gender = 0;
            // The edited text replaces the values loaded from the extras, and Information sends
            // these fields as they stand when it runs.
            realname = my_username_et.getText().toString();
            mobile = my_mobile_et.getText().toString();
            tel = my_dianhua_et.getText().toString();
            fax = my_fax_et.getText().toString();
            email = my_youjian_et.getText().toString();
            qq = my_qq_et.getText().toString();
            if ("".equals(realname) ||realname == null) {
            	realname="";
			} 
            
            if ("".equals(mobile) ||mobile == null) {
            	mobile="";
			} 
            
            if ("".equals(tel) ||tel == null) {
            	tel="";
			} 
            
            if ("".equals(fax) ||fax == null) {
            	fax="";
			} 
            
            if ("".equals(email) ||email == null) {
            	email="";
			} 
            
            if ("".equals(qq) ||qq == null) {
            	qq="";
			} 
            
            Information();
            } else if (id == R.id.iv_back) {
            My_ModificationActivity.this.finish();
            }
        }
    }
    
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this,"My_ModificationActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
