/*
 * Base fragment that inflates the subclass layout, runs its init hooks in a fixed order, and
 * handles runtime permission requests whose success reaches subclasses only through
 * onPermissionsResult. Each request stores its permission array and request code in the shared
 * fields per and requestCode, which the four launcher callbacks read later, so a new request
 * overwrites whatever an earlier one stored. On API 30 and later, storage permissions are routed
 * to the all-files-access settings screen first; once the user returns with access granted, the
 * array goes through launPermisssion11, which skips storage entries. Refusals show
 * PermissionDialog, whose settings button comes back through settingResult for a recheck.
 */
package com.velvotor.cn.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.velvotor.cn.utils.PermissionDialog;
import com.velvotor.cn.utils.PermissionHelp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @描述: 基础 Fragment 封装
 **/
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDetach, so it is null before the view is created and
     * after detach.
     */
    protected Activity activity;
    //所需权限
    String[] per = new String[]{};
    //请求码
    int requestCode = -1;
    /**
     * Starts false and no method here changes it; when true, requestPermission(String[], int)
     * shows a confirmation dialog before opening the all-files-access screen.
     */
    boolean eleven = false;
    /**
     * Holds the refusal dialog built by the checkFirst paths so settingResult can cancel it once
     * the user has granted everything in system settings.
     */
    private PermissionDialog dialog;

    /**
     * 1.单个及多个权限的授权对话框（小于11版本）
     */
    ActivityResultLauncher<String[]> launPermisssion = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                // The launchers are registered in field initializers, so registration happens
                // during construction, before the fragment is created as the Activity Result API
                // requires. Grant holds only if every entry of per maps to true: per = {CAMERA,
                // RECORD_AUDIO} with result {CAMERA=true, RECORD_AUDIO=false} gives false and
                // shows the rejection dialog.
                try {
                    boolean per = true;
                    for (int i = 0; i < this.per.length; i++) {
                        Boolean item = result.get(this.per[i]);
                        // A permission missing from the result map throws here; the catch swallows
                        // it, so neither onPermissionsResult nor the rejection dialog runs.
                        Objects.requireNonNull(item);
                        per = per && item.equals(true);
                    }
                    if (per) {     //获得了授权
                        onPermissionsResult(requestCode);
                    } else {      //未获得授权
                        // Refusal ends the flow here: this dialog has no listeners and
                        // onPermissionsResult is not called.
                        new PermissionDialog(getActivity(), "reject_authorization", "权限申请结果",
                                "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

    /**
     * 2.对11及以上版本的权限做授权（读写存储卡的权限或管理用户所有文件的权限）
     */
    ActivityResultLauncher<String[]> launPermisssion11 = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                // Storage entries are skipped because intentResult launches this only after
                // isExternalStorageManager is true. Example: per = {MANAGE_EXTERNAL_STORAGE,
                // CAMERA} with result {CAMERA=true} grants, since the storage entry is never
                // looked up.
                try {
                    boolean per = true;
                    for (int i = 0; i < this.per.length; i++) {
                        //1.存储类权限已由所有文件管理权限处理，这里跳过
                        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(this.per[i]) ||
                                "android.permission.READ_EXTERNAL_STORAGE".equals(this.per[i])
                                || "android.permission.MANAGE_EXTERNAL_STORAGE".equals(this.per[i])) {
                        } else {//2.授权其它权限
                            Boolean item = result.get(this.per[i]);
                            Objects.requireNonNull(item);
                            per = per && item.equals(true);
                        }
                    }
                    //是否授权
                    if (per) {     //获得了授权
                        onPermissionsResult(requestCode);
                    } else {      //未获得授权
                        new PermissionDialog(getActivity(), "reject_authorization", "权限申请结果",
                                "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

    /**
     * 3.用于获取管理所有文件权限的intent
     */
    ActivityResultLauncher<Intent> intentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The result code is ignored; the grant is judged only by
                    // isExternalStorageManager, and below API 30 the callback does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            //权限已授予，调用对应的系统权限方法
                            launPermisssion11.launch(per);
                        } else {
                            // The user came back without all-files access, so only a notice is
                            // shown and the other permissions in per are never requested.
                            new PermissionDialog(getActivity(), "cancel_authorization",
                                    "权限申请结果", "您取消了授权所有文件的管理权限").show();
                        }
                    }
                }
            });

    /**
     * 4.从应用设置界面返回后重新检查权限
     */
    ActivityResultLauncher<Intent> settingResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Rechecks every stored permission with PermissionHelp.justCheckPermission
                        // after returning from app settings; only when all are held is the refusal
                        // dialog dismissed and onPermissionsResult called, otherwise nothing
                        // happens and the dialog stays up.
                        boolean have = true;
                        for (int i = 0; i < per.length; i++) {
                            if (!PermissionHelp.justCheckPermission(getActivity(), per[i])) {
                                have = false;
                            }
                        }
                        if (have) {     //获得了授权
                            if (dialog != null) {
                                dialog.cancel();
                            }
                            onPermissionsResult(requestCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * 权限判断和申请（并且适配了11及以上版本的读写到外部存储卡的全选管理）
     */
    private static boolean checkPermissionEleven_new(String[] per) {
        // Returns true only on API 30+ when all-files access is not yet held and the array names
        // any storage permission. Matching is a substring search on Arrays.toString, so
        // {READ_EXTERNAL_STORAGE, CAMERA} becomes one bracketed text containing the read
        // permission and returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager() && (Arrays.toString(per).contains("android.permission.WRITE_EXTERNAL_STORAGE")
                    || Arrays.toString(per).contains("android.permission.READ_EXTERNAL_STORAGE") ||
                    Arrays.toString(per).contains("android.permission.MANAGE_EXTERNAL_STORAGE"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 30+ the three storage permissions count as held exactly when all-files access is
     * held, whatever their own grant state; every other permission, and every permission below API
     * 30, is checked with checkSelfPermission.
     */
    protected static boolean justCheckPermission_new(Activity activity, String permisson) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permisson) ||
                    Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permisson) ||
                    Manifest.permission.READ_EXTERNAL_STORAGE.equals(permisson)) {
                return Environment.isExternalStorageManager();
            } else {
                return ContextCompat.checkSelfPermission(activity, permisson) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            return ContextCompat.checkSelfPermission(activity, permisson) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Empty hooks for subclasses; onViewCreated calls initData(Bundle) and then initData(View,
     * Bundle), whose default forwards to initData(View).
     */
    protected void initData(Bundle savedInstanceState) {   }
    public abstract int getLayoutResId();
    protected void initWidget(View root) {   }
    protected void initData(View root) {   }
    /**
     * Message for the pre-request dialog in requestPermission_new; the content overload replaces
     * it, and it stays replaced for later requests from this fragment.
     */
    String content = "当前操作需要您授权相应权限,否则可能无法正常使用此功能";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are handed to initArgs on attach, before onCreate and before any view exists.
        initArgs(getArguments());
    }

    protected void initArgs(Bundle bundle) {  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container because the fragment manager adds the returned
        // view; activity is cached before initWidget so widget setup can use it.
        View root = inflater.inflate(getLayoutResId(),container,false);
        activity = getActivity();
        initWidget(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData(Bundle) runs here once, before initData(View, Bundle), per view creation.
        initData(savedInstanceState);
        initData(view, savedInstanceState);
    }

    /**
     * Does nothing when statusBarView is null; otherwise applies the ImmersionBar status-bar
     * settings scoped to this fragment.
     */
    public void setStatusBarView(View statusBarView, boolean isKeyboardEnable, boolean isDarkFont) {
        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(isKeyboardEnable)
                    .statusBarView(statusBarView)
                    .statusBarDarkFont(isDarkFont)
                    .init();
        }
    }

    /**
     * The default forwards to initData(View), so a subclass overriding this variant skips that
     * call unless it invokes super.
     */
    protected void initData(View root, Bundle savedInstanceState) {
        initData(root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the field does not outlive the attachment; code reading activity after detach
        // gets null.
        activity = null;
    }

    /**
     * 请求 WRITE_EXTERNAL_STORAGE 权限
     */
    protected void requestPermission() {
        // The overloads without a request code all end in requestPermission(String[], int) with
        // code 0, so onPermissionsResult receives 0 for them.
        requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求一个权限
     *
     * @param per
     */
    protected void requestPermission(String per) {
        requestPermission(per, 0);
    }

    /**
     * 请求一组权限
     *
     * @param per
     */
    protected void requestPermission(String[] per) {
        requestPermission(per, 0);
    }

    /**
     * 请求一个权限的同时指定请求码
     *
     * @param per         需要请求的权限
     * @param requestCode 请求码
     */
    protected void requestPermission(String per, int requestCode) {
        requestPermission(new String[]{per}, requestCode);
    }

    /**
     * 请求一组权限的同时指定请求码
     *
     * @param per         需要请求的权限
     * @param requestCode 请求码
     */
    protected void requestPermission(String[] per, int requestCode) {
        // Stored before launching because the launcher callbacks read them from the fields; a null
        // or empty array still overwrites them but launches nothing.
        this.requestCode = requestCode;   //码赋值给全部变量
        this.per = per;
        if (per != null && per.length > 0) {
            //1）.对11及以上版本的读写存储卡权限的特殊处理
            if (PermissionHelp.checkPermissionEleven(per)) {               //判断有没有读写存储卡权限
                // Taken when PermissionHelp.checkPermissionEleven reports storage needing
                // all-files access; the settings screen opens directly unless eleven asks for
                // confirmation first, and intentResult requests the array once the user returns.
                if (eleven) {                   //有没有弹框确认
                    new PermissionDialog(getActivity(), new PermissionDialog.Listener() {
                        @Override
                        public void success() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            // The package URI opens the all-files-access page for this app instead
                            // of the list of all apps.
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            intentResult.launch(intent);
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    intentResult.launch(intent);
                }
            }
            //2）.正常的权限请求
            else {
                // Otherwise the whole array goes to launPermisssion, where every entry must come
                // back granted.
                launPermisssion.launch(per);//允许指定权限
            }
        }
    }

    /**
     * 对权限的检查，如果没有获得授权则会主动触发对应的弹框，获得授权则不会触发
     *
     * @param per         权限列表
     * @param requestCode 请求码，用于参数传递
     * @param checkFirst  是否首先检查已获得的权限
     */
    protected void requestPermission(String[] per, int requestCode, boolean checkFirst) {
        // Passes back = false, so refusing never finishes the activity.
        requestPermission(per, requestCode, checkFirst, false);
    }

    protected void requestPermission(String[] per, int requestCode, boolean checkFirst, boolean back) {
        // With checkFirst false the request is sent at once, without the explanatory dialog.
        if (!checkFirst) {
            //直接触发请求
            requestPermission(per, requestCode);
        } else {
            //1.检查权限，判断权限是否已经拥有
            try {
                // Any missing permission clears have; an already granted set reports straight to
                // onPermissionsResult with no system prompt, and the fields are only stored on the
                // missing path, which is the one leading to a later callback.
                boolean have = true;
                for (int i = 0; i < per.length; i++) {
                    if (!PermissionHelp.justCheckPermission(getActivity(), per[i])) {
                        have = false;
                    }
                }
                if (have) {     //获得了授权
                    onPermissionsResult(requestCode);
                } else {      //未获得授权
                    this.requestCode = requestCode;
                    this.per = per;
                    // Neither touch nor back dismisses this dialog; agreeing reruns the plain
                    // request, while refusing builds a second non-cancelable dialog whose confirm
                    // button finishes the activity when back is true and whose settings button
                    // opens the app details page through settingResult.
                    PermissionDialog dialog = new PermissionDialog(getActivity(), "request_per", "权限申请",
                            "当前操作需要您授权相应权限,否则可能无法正常使用此功能", new PermissionDialog.Listener_Result() {
                        @Override
                        public void success(boolean agree) {
                            if (agree) {
                                requestPermission(per, requestCode);
                            } else {  //取消授权
                                // Kept in the field, not a local, so settingResult can cancel it
                                // after the user grants everything in settings.
                                BaseFragment.this.dialog = new PermissionDialog(getActivity(), "reject_authorization",
                                        "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限", new PermissionDialog.Listener() {
                                    @Override
                                    public void success() {  //确定
                                        // back is captured from this call, so whether the activity
                                        // closes depends on what the caller passed.
                                        if (back) {
                                            //返回到上一个界面
                                            getActivity().finish();
                                        }
                                    }
                                }, new PermissionDialog.Listener_Intent() {
                                    @Override
                                    public void success() {   //【【【【前往设置】】】】
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // Uri.fromParts with the package scheme and a null
                                        // fragment gives a package URI, which
                                        // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this
                                        // app's own page.
                                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        settingResult.launch(intent);
                                    }
                                });
                                BaseFragment.this.dialog.setCanceledOnTouchOutside(false);
                                BaseFragment.this.dialog.setCancelable(false);
                                BaseFragment.this.dialog.show();
                            }
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求一组权限，可选择先检查是否已获得授权
     *
     * @param per
     * @param requestCode
     */
    protected void requestPermission_new(String[] per, int requestCode, boolean checkFirst) {
        // back defaults to false, so refusing keeps the current screen open.
        requestPermission_new(per, requestCode, checkFirst,false);
    }

    protected void requestPermission_new(String[] per, int requestCode, String content, boolean checkFirst) {
        // The new text persists in the content field and is used by later requests from this
        // fragment too.
        this.content = content;
        requestPermission_new(per, requestCode, checkFirst,false);
    }

    /**
     * 对权限的检查，如果没有获得授权则会主动触发对应的弹框，获得授权则不会触发
     * @param per         权限列表
     * @param requestCode 请求码，用于参数传递
     * @param checkFirst  是否首先检查已获得的权限
     * @param back        点击禁止后是否返回上一页面
     */
    protected void requestPermission_new(String[] per, int requestCode, boolean checkFirst, boolean back) {
        // Filters first so the check, the dialogs and the launcher callbacks all see the
        // normalized array; the fields are stored before branching because every path can lead to
        // a callback that reads them.
        this.per = filtPer(per);  //过滤数据
        this.requestCode = requestCode;
        if (!checkFirst) {
            //直接触发请求
            requestPermission_new(this.per, requestCode);
        } else {
            //1.检查权限，判断权限是否已经拥有
            try {
                // An empty filtered array, as when only storage was asked and all-files access is
                // already held, skips the loop and counts as granted.
                boolean have = true;
                for (int i = 0; i < this.per.length; i++) {
                    // On API 30+ storage entries count as held only with all-files access.
                    if (!justCheckPermission_new(getActivity(), this.per[i])) {
                        have = false;
                    }
                }
                if (have) {     //获得了授权
                    onPermissionsResult(requestCode);
                } else {      //未获得授权
                    // Same dialog flow as the older overload, but showing the configurable content
                    // text and working on the filtered array.
                    PermissionDialog dialog = new PermissionDialog(getActivity(), "request_per", "权限申请",
                            content, new PermissionDialog.Listener_Result() {
                        @Override
                        public void success(boolean agree) {
                            if (agree) {
                                // Uses the filtered field rather than the caller's array; the
                                // request code comes from this call's parameter.
                                requestPermission_new(BaseFragment.this.per, requestCode);
                            } else {
                                BaseFragment.this.dialog = new PermissionDialog(getActivity(), "reject_authorization",
                                        "权限申请结果", "您拒绝了权限申请，无法使用此功能，您可以点击'前往设置'打开权限",
                                        new PermissionDialog.Listener() {
                                            @Override
                                            public void success() {
                                                if (back) {
                                                    //返回到上一个界面
                                                    getActivity().finish();
                                                }
                                            }
                                        }, new PermissionDialog.Listener_Intent() {
                                    @Override
                                    public void success() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        settingResult.launch(intent);
                                    }
                                });
                                BaseFragment.this.dialog.setCanceledOnTouchOutside(false);
                                BaseFragment.this.dialog.setCancelable(false);
                                BaseFragment.this.dialog.show();
                            }
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据过滤：11及以上版本把读写存储卡权限换成所有文件管理权限，以下版本反之
     * @param per
     * @return
     */
    private String[] filtPer(String[] per) {
        // Builds a deduplicated list in first-seen order. On API 30+ READ or WRITE storage becomes
        // one MANAGE_EXTERNAL_STORAGE entry, added only when all-files access is missing; below
        // API 30 MANAGE becomes WRITE. Example on API 30+ without access: {READ, CAMERA, WRITE,
        // CAMERA} gives {MANAGE, CAMERA}, and with access it gives {CAMERA}.
        List<String> infor = new ArrayList<>();
        for (int i = 0; i < per.length; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per[i]) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per[i])) {
                    if (!infor.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        if (!Environment.isExternalStorageManager()) {
                            infor.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        }
                    }
                } else {
                    if (!infor.contains(per[i])) {
                        infor.add(per[i]);
                    }
                }
            } else {
                if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(per[i])) {
                    if (!infor.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        infor.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    if (!infor.contains(per[i])) {
                        infor.add(per[i]);
                    }
                }
            }
        }
        return infor.toArray(new String[infor.size()]);
    }

    /**
     * 请求一组权限
     *
     * @param per
     * @param requestCode
     */
    protected void requestPermission_new(String[] per, int requestCode) {
        // Storage-related requests open the all-files screen whenever access is missing, and
        // intentResult then sends the whole array through launPermisssion11; otherwise
        // launPermisssion11 is launched directly, where storage entries are not checked.
        this.requestCode = requestCode;   //码赋值给全部变量
        this.per = per;
        if (per != null && per.length > 0) {
            //1.对11及以上版本的""读写存储卡权限""和"全部文件的管理权限"的特殊处理
            if (checkPermissionEleven_new(per)) {//只要包含存储类权限就申请所有文件管理权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                //拿到当前app的packageName
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                intentResult.launch(intent);
            } else {
                //2.正常的权限请求
                launPermisssion11.launch(per);//允许指定权限
            }
        }
    }

    /**
     * 用于给权限请求之后的回调
     *
     * @param requestCode
     */
    protected void onPermissionsResult(int requestCode) {
    }
}
