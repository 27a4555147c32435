/*
 * Screen with a back button and a fixed title that shows a text block from its layout after
 * rewriting placeholders. In that text, APP_NAME becomes the app_name string and APP_COMPANY
 * becomes the value of AppUtil.getCompanyName.
 */
package com.velvotor.cn.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shayu.juchang.R;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.utils.AppUtil;

public class TwActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        
    // This must be assigned during initView, because onCreate reads textview right after
    // super.onCreate returns.
    textview=findViewById(com.velvotor.cn.R.id.textview);
    
    }

    @Override
    protected void initData() {
        tvTitle.setText("用户协议");
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on initView having run inside super.onCreate; otherwise textview is still
        // null here.
        String tv=textview.getText().toString();
        // replaceAll treats its second argument as a regex replacement, so a '$' or '\' in the app
        // name or the company name would be read as a group reference rather than as literal text.
        tv=tv.replaceAll("APP_NAME",getResources().getString(com.velvotor.cn.R.string.app_name));
        tv=tv.replaceAll("APP_COMPANY",AppUtil.getCompanyName(this));
        textview.setText(tv);
    }
    TextView textview;
    

	@Override
	protected int initLayout() {
		return  com.velvotor.cn.R.layout.activity_teamwork_layout;
	}

    
    
}
