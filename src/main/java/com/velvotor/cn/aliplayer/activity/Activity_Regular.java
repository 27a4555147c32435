/*
 * Manages the list of playback rules kept as JSON in config.json under the app path and shown
 * through AliRuleAdapter. setRuleUrl loads the file at start, records the checked rule's index in
 * old_position and re-fetches every rule that has an update link; updateRuleUrl decrypts a fetched
 * rule with AESSecurityUtil and either appends it or replaces an older version. Taps select a
 * rule, long presses open a menu to change the version code, rename, export or delete, and the
 * edit icon opens Activity_Regular_Add, whose result returns through intentResult. Most changes
 * end by writing the whole adapter list back as a RuleBean through FileUtil.writeConfigFile,
 * keeping the file in step with the screen.
 */
package com.velvotor.cn.aliplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.aliplayer.adapter.AliRuleAdapter;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.aliplayer.geturl.UidUtils;
import com.velvotor.cn.aliplayer.view.RuleAddTypeDialog;
import com.velvotor.cn.aliplayer.view.RuleLongClickDialog;
import com.velvotor.cn.aliplayer.view.RuleNameAddDialog;
import com.velvotor.cn.aliplayer.view.RuleUrlAddDialog;
import com.velvotor.cn.aliplayer.view.RuleVersionCodeDialog;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.utils.FileUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;
import com.velvotor.cn.utils.aes.AESSecurityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
规则管理页面
 */
public class Activity_Regular extends BaseActivity {


    private RecyclerView recycler_view;
    private AliRuleAdapter mAdapter;

    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires. On RESULT_OK it takes the position and the edited
     * DataBean list from the edit screen's result, stores that list in the rule at that position
     * and writes the whole list to the config file; a missing position extra falls back to 0.
     */
    ActivityResultLauncher<Intent> intentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            if (o.getResultCode() == RESULT_OK) {

                int position = o.getData().getIntExtra("position", 0);
                LogK.e("regular position=" + position);
                List<RuleBean.DataBeanX.DataBean> dataBeans = (List<RuleBean.DataBeanX.DataBean>) o.getData().getSerializableExtra("dataBean");
                mAdapter.getData().get(position).setData(dataBeans);
                RuleBean ruleBean = new RuleBean();
                ruleBean.setData(mAdapter.getData());

                String s = JSON.toJSONString(ruleBean);
                LogK.e("写入s=" + s);
                FileUtil.writeConfigFile(s);
                // The file is read back only to log what was written; the same read-after-write
                // appears after the other saves in this class.
                String s1 = FileUtil.readConfigFile(FileUtil.getMyFilePath());
                LogK.e("写入s1=" + s1);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is turned off and ImmersionBar sets a transparent status bar with dark
        // icons before super.onCreate, so both are in place while BaseActivity's onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // The back arrow and the right-hand text both go to onClick, which tells them apart by
        // view id.
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("规则");
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);
        TextView tv_right = findViewById(com.velvotor.cn.R.id.tv_right);
        tv_right.setText("添加");
        tv_right.setOnClickListener(this::onClick);
        tv_no_content = findViewById(com.velvotor.cn.R.id.tv_no_content);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The adapter is created here, before setRuleUrl and initOnClick, because both of them use
        // mAdapter.
        mAdapter = new AliRuleAdapter(com.velvotor.cn.R.layout.item_ali_rule_layout);
        recycler_view.setAdapter(mAdapter);

        RecyclerViewHelper.initRecyclerViewV(this, recycler_view, mAdapter);
        setRuleUrl();
        initOnClick();
    }

    private void setRuleUrl() {
        try {
            //读取本地json
            String myAppPath = FileUtil.getMyAppPath(this);
            // A missing config.json is created empty so the read below always has a file to open.
            File file = new File(myAppPath, "config.json");
            if (!file.exists()) {
                file.createNewFile();
            }
            String content = FileUtil.readConfigFile(file.getAbsolutePath());
            LogK.e("本地规则信息 content=" + content);
            Gson gson = new Gson();
            // Any exception while creating, reading or parsing the file, for example content that
            // does not map to a RuleBean, is caught at the end of this method, and the remaining
            // steps are skipped.
            RuleBean ruleBean = gson.fromJson(content, RuleBean.class);
            List<RuleBean.DataBeanX> data = ruleBean.getData();
            for (int i = 0; i < data.size(); i++) {
                LogK.e(data.toString());
            }
            // The placeholder is hidden first and shown again only when the rule list is null or
            // empty.
            tv_no_content.setVisibility(View.GONE);
            if (data == null || data.size() == 0) {
                tv_no_content.setVisibility(View.VISIBLE);
            } else if (data.size() > 0) {
                // old_position becomes the index of the first rule whose check flag is set. If
                // none is set it stays -1, so the first tap always counts as a change of
                // selection.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        old_position = i;
                        LogK.e("old_position= " + old_position);
                        break;
                    }
                }
            } else if (data.size() == 1) {
            } else {
                tv_no_content.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(data);
            //检测是否有新的规则
            if (mAdapter.getData().size() > 0) {
                List<RuleBean.DataBeanX> data1 = mAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).getRuleUpdateUrl() != null) {
                        updateRuleUrl(data1.get(i).getRuleUpdateUrl(),1,i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TextView tv_no_content;
    /**
     * Index of the selected (checked) rule in the adapter list, or -1 when none is known. The
     * load, click and delete code keep it in line with the check flags.
     */
    private int old_position = -1;

    private void initOnClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LogK.e("old_position=" + old_position + " position=" + position);
                    // Tapping the rule that is already selected does nothing, so the file is not
                    // rewritten.
                    if (old_position == position) {
                        return;
                    }
                    // With old_position 2 and a tap on row 0, row 0 is checked, row 2 is
                    // unchecked, the file is rewritten and old_position becomes 0.
                    mAdapter.getData().get(position).setCheck(true);
                    // The bound check keeps the old index within the list.
                    if (old_position != -1 && old_position < mAdapter.getData().size()) {
                        mAdapter.getData().get(old_position).setCheck(false);
                    }
                    // The wrapper gives the same top-level data key that serializing a RuleBean
                    // produces elsewhere in this class, so setRuleUrl can parse the file back into
                    // a RuleBean.
                    String content = "{\"data\":" + JSON.toJSONString(mAdapter.getData()) + "}";
                    LogK.e("content=" + content);
                    FileUtil.writeConfigFile(content);
                    mAdapter.notifyDataSetChanged();
                    // old_position is updated only after the write, so if anything above throws,
                    // the previous index is kept.
                    old_position = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                RuleLongClickDialog ruleLongClickDialog = null;
                // Rules whose uid passes UidUtils.isCurrentUser get all five menu actions. Others can only
                // be renamed or deleted.
                if (UidUtils.isCurrentUser(mAdapter.getData().get(position).getUid())) {
                    ruleLongClickDialog = new RuleLongClickDialog(Activity_Regular.this
                            , new int[]{1, 2, 3, 4, 5}, mAdapter.getData().get(position).getVersionCode());

                } else {
                    ruleLongClickDialog = new RuleLongClickDialog(Activity_Regular.this
                            , new int[]{2, 5}, mAdapter.getData().get(position).getVersionCode());

                }
                // The menu reports ids 1 to 5; each case passes the long-pressed row's position on
                // to the matching action.
                ruleLongClickDialog.setOnMenuActionListener(new RuleLongClickDialog.OnMenuActionListener() {
                    @Override
                    public void onSelected(int position1) {
                        switch (position1) {
                            case 1:
                                //修改版本号
                                updateVersionCode(position);
                                break;
                            case 2:
                                //修改名字
                                updateName(position);
                                break;
                            case 3:
                                // Menu entries 3 and 4 both export the rule, passing type 1 and
                                // type 0 respectively to FileUtil.exportWriteConfigFile.
                                outWriteFile(position, 1);
                                break;
                            case 4:
                                outWriteFile(position, 0);
                                break;
                            case 5:
                                //删除
                                deleteRule(position);
                                break;
                        }
                    }
                });
                ruleLongClickDialog.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // The edit screen opens only for rules whose uid passes UidUtils.isCurrentUser. Taps on
                // other rules are ignored.
                if (i == com.velvotor.cn.R.id.iv_edit) {
                    if (UidUtils.isCurrentUser(mAdapter.getData().get(position).getUid())) {
                        RuleBean.DataBeanX dataBeanX = mAdapter.getData().get(position);
                        Intent intent = new Intent(Activity_Regular.this, Activity_Regular_Add.class);
                        // The position travels with the intent and comes back in the result, where
                        // intentResult uses it to pick the rule to update.
                        intent.putExtra("dataBean", dataBeanX);
                        intent.putExtra("position", position);
                        intentResult.launch(intent);
                    }

                }
            }
        });
    }

    private void updateVersionCode(int position) {
        // The dialog opens with the current versionCode as text and hands the edited text to the
        // callback.
        new RuleVersionCodeDialog(this, mAdapter.getData().get(position).getVersionCode() + "", "修改版本号", "updateVersionCode", new RuleVersionCodeDialog.Listener() {
            @Override
            public void callBack(String content) {

                RuleBean.DataBeanX dataBeanX = mAdapter.getData().get(position);

                dataBeanX.setData(mAdapter.getData().get(position).getData());
                // The text must parse as an int, since Integer.parseInt throws
                // NumberFormatException otherwise. This stored value is what updateRuleUrl
                // compares a fetched copy against: a fetched rule replaces this one only if its
                // versionCode is strictly greater.
                dataBeanX.setVersionCode(Integer.parseInt(content));

                mAdapter.notifyDataSetChanged();
                RuleBean ruleBean = new RuleBean();
                ruleBean.setData(mAdapter.getData());
                String s = JSON.toJSONString(ruleBean);
                LogK.e("s=" + s);
                FileUtil.writeConfigFile(s);
                String s1 = FileUtil.readConfigFile(FileUtil.getMyFilePath());
                LogK.e("s1=" + s1);
                ToastUtil.showShort(Activity_Regular.this, "版本号修改成功");
            }
        }).show();
    }

    private void outWriteFile(int position, int type) {
        try {
            RuleBean.DataBeanX dataBeanX = mAdapter.getData().get(position);
            // Constants.uuid is stamped into the rule before serializing, so the export carries it
            // as the uid. The change is made on the adapter's object but is not written to
            // config.json here.
            dataBeanX.setUid(Constants.uuid);
            String content = JSON.toJSONString(dataBeanX);
            LogK.e("content=" + content);
            FileUtil.exportWriteConfigFile(content, type);
            ToastUtil.showShort("导出成功");
        } catch (Exception e) {
            // Any failure while serializing or writing the export ends in the "导出失败" toast instead
            // of the success one.
            e.printStackTrace();
            ToastUtil.showShort("导出失败");
        }

    }

    private void deleteRule(int position) {
        // The row is removed before the list is serialized, so the written file no longer contains
        // it.
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
        RuleBean ruleBean = new RuleBean();
        ruleBean.setData(mAdapter.getData());
        String s = JSON.toJSONString(ruleBean);
        LogK.e("s=" + s);
        FileUtil.writeConfigFile(s);
        String s1 = FileUtil.readConfigFile(FileUtil.getMyFilePath());
        LogK.e("s1=" + s1);
        // The selection index follows the rows that moved up, and is cleared with the selected rule.
        if (position == old_position) {
            old_position = -1;
        } else if (position < old_position) {
            old_position--;
        }
    }

    private void updateName(int position) {
        // Renaming follows the same steps as updateVersionCode: change the field on the adapter's
        // object, refresh the list, then write the whole list to the config file.
        new RuleNameAddDialog(this, mAdapter.getData().get(position).getName(), new RuleNameAddDialog.Listener() {
            @Override
            public void callBack(String content) {

                RuleBean.DataBeanX dataBeanX = mAdapter.getData().get(position);

                dataBeanX.setData(mAdapter.getData().get(position).getData());
                dataBeanX.setName(content);

                mAdapter.notifyDataSetChanged();
                RuleBean ruleBean = new RuleBean();
                ruleBean.setData(mAdapter.getData());
                String s = JSON.toJSONString(ruleBean);
                LogK.e("s=" + s);
                FileUtil.writeConfigFile(s);
                String s1 = FileUtil.readConfigFile(FileUtil.getMyFilePath());
                LogK.e("s1=" + s1);
            }
        }).show();
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_regular_layout;
    }

    public void onClick(View v) {
        int i = v.getId();
        // Only the back arrow and the add text are handled; any other view id has no effect.
        if (i == R.id.iv_back) {
            finish();
        } else if (i == com.velvotor.cn.R.id.tv_right) {
            RuleAddTypeDialog ruleAddTypeDialog = new RuleAddTypeDialog(Activity_Regular.this);
            ruleAddTypeDialog.setOnMenuActionListener(new RuleAddTypeDialog.OnMenuActionListener() {
                @Override
                public void onSelected(int position) {
                    // Choice 0 adds a rule fetched from a link; choice 1 creates an empty rule
                    // with a chosen name.
                    switch (position) {
                        case 0:
                            //通过链接添加
                            urlAddrRule();
                            break;
                        case 1:
                            //自定义添加
                            selfAddRule();
                            break;
                    }
                }
            });
            ruleAddTypeDialog.show();
        }

    }

    private void urlAddrRule() {
        new RuleUrlAddDialog(this, new RuleUrlAddDialog.Listener() {
            @Override
            public void callBack(String content) {
                // Add mode (type 0); the position argument is not read in this mode.
                updateRuleUrl(content,0,0);
            }
        }).show();
    }

    private void updateRuleUrl(String url, int type, int position) {
        // In update mode the rule object is captured now, before the request, because its index
        // can change while the request is pending, for example after a delete. The reply looks it
        // up again with indexOf; add mode needs no row.
        final RuleBean.DataBeanX target = type == 1 ? mAdapter.getData().get(position) : null;
        new Internet().urlAddRule(url, new Internet.Listener() {
            @Override
            public void Success(String data,String code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String decrypt = AESSecurityUtil.getInstance().decrypt(data);
                            Gson gson = new Gson();
                            RuleBean.DataBeanX dataBeanX = gson.fromJson(decrypt, RuleBean.DataBeanX.class);
                            // A reply is accepted only when it decrypts and parses to a rule with
                            // a non-empty data list; otherwise the list is unchanged but is still
                            // written back below.
                            if (dataBeanX != null && dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                                // Storing the link on the rule makes setRuleUrl fetch it again on
                                // the next load. The check flag starts false, so an added rule is
                                // never selected on arrival.
                                dataBeanX.setRuleUpdateUrl(url);
                                dataBeanX.setCheck(false);
                                if (type==0){
                                    mAdapter.addData(dataBeanX);
                                    mAdapter.notifyDataSetChanged();
                                }else if (type==1){
                                    int index = mAdapter.getData().indexOf(target);
                                    // If the stored rule has versionCode 3, a fetched 4 replaces
                                    // it at the same index and keeps its check flag, while a
                                    // fetched 3 or lower is ignored. Index -1 means the rule has
                                    // left the list meanwhile, so nothing is replaced.
                                    if (index >= 0 && dataBeanX.getVersionCode()>mAdapter.getData().get(index).getVersionCode()){
                                        LogK.e("更新了版本");
                                        dataBeanX.setCheck(mAdapter.getData().get(index).isCheck());
                                        mAdapter.getData().set(index,dataBeanX);
                                        mAdapter.notifyItemChanged(index);
                                    }else{
                                        LogK.e("无需更新版本");
                                    }
                                }
                            }
                            // Runs after every reply that decrypts and parses, whether or not the
                            // list changed.
                            RuleBean ruleBean = new RuleBean();
                            ruleBean.setData(mAdapter.getData());
                            String content = JSON.toJSONString(ruleBean);
                            LogK.e("content=" + content);
                            FileUtil.writeConfigFile(content);
                        } catch (Exception e) {
                            // A decryption or parse error is printed and leaves both the list and
                            // the file unchanged.
                            e.printStackTrace();
                        }

                    }
                });
            }

            // A failed request is ignored; no message is shown.
            @Override
            public void fail(int code,String msg) {

            }
        });
    }

    private void selfAddRule() {
        new RuleNameAddDialog(this, new RuleNameAddDialog.Listener() {


            @Override
            public void callBack(String content) {
                List<RuleBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                // The new rule starts with an empty data list and gets Constants.uuid as its uid
                // only when that is non-empty. UidUtils.isCurrentUser later checks this uid to
                // decide whether the edit icon and the full long-press menu work for the rule.
                RuleBean.DataBeanX dataBeanX = new RuleBean.DataBeanX();
                dataBeanX.setData(dataBeans);
                dataBeanX.setName(content);
                if (!TextUtils.isEmpty(Constants.uuid)) {
                    dataBeanX.setUid(Constants.uuid);
                }
                mAdapter.addData(dataBeanX);
                mAdapter.notifyDataSetChanged();
                // The file is written from its own contents plus the new rule, not from the
                // adapter list. If the file parses to null or has no data list, it is rebuilt from
                // this rule alone.
                String content1 = FileUtil.readConfigFile(FileUtil.getMyFilePath());
                RuleBean ruleBean = new Gson().fromJson(content1, RuleBean.class);
                List<RuleBean.DataBeanX> data1;
                if (ruleBean != null && ruleBean.getData() != null) {
                    data1 = ruleBean.getData();
                } else {
                    data1 = new ArrayList<>();
                    ruleBean = new RuleBean();
                }
                data1.add(dataBeanX);
                ruleBean.setData(data1);
                for (int i = 0; i < data1.size(); i++) {
                    LogK.e("data1.get(i)=" + data1.get(i));
                }
                String s = JSON.toJSONString(ruleBean);
                LogK.e("s=" + s);
                FileUtil.writeConfigFile(s);
                String s1 = FileUtil.readConfigFile(FileUtil.getMyFilePath());
                LogK.e("s1=" + s1);
            }
        }).show();
    }
}
