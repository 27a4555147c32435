/*
 * Base screen that fixes the soft-input mode, applies the title-bar flag and a white navigation
 * bar through ImmersionBar, then sets the subclass layout and calls initView before initData.
 * Activity results are passed on to the fragment registered under the Fm_Page_Setting class name.
 */
package com.velvotor.cn.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.velvotor.cn.R;
import com.velvotor.cn.main.fragment.Fm_Page_Setting;
import com.velvotor.cn.utils.TitleBarUtils;

/**
 * @描述: 基础 Activity 封装
 **/
public abstract class BaseActivity extends AppCompatActivity {
  protected abstract int initLayout();
  protected abstract void initView();
  protected abstract void initData();
  /**
   * Read only once, inside onCreate, so a subclass must call setShowTitleBar before super.onCreate
   * for it to take effect.
   */
  private boolean isShowTitleBar = true;
  private boolean isFullScreen = false;
  private boolean isForbidCycle = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //软键盘弹出时窗口不做调整
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    TitleBarUtils.hideTitle(!isShowTitleBar,this);
    ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    // 初始化视图
    setContentView(initLayout());
    initView();
    initData();
  }

  public void setShowTitleBar(boolean showTitleBar) {
    isShowTitleBar = showTitleBar;
  }

  protected void forbidCycle(){
    isForbidCycle = true;
  }

  protected void enableCycle(){
    isForbidCycle = false;
  }

  /**
   * 将返回结果转发给设置页 Fragment
   *
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // If no fragment carries that tag, findFragmentByTag returns null and the resulting exception
    // is caught and printed.
    try {
      // Fragment 接收 Activity 返回的数据
      getSupportFragmentManager()
              .findFragmentByTag(Fm_Page_Setting.class.getName())
              .onActivityResult(requestCode, resultCode, data);
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
