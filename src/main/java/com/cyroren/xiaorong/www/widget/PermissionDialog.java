/*
 * Shows an alert naming the refused permission. Its positive button asks EasyPermissions for the
 * given permissions again, with the same requestCode and the alert's own text as the rationale.
 * The negative button only closes the alert.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限被拒绝后的提示：可以重新申请
 */
public class PermissionDialog {

    public void deniedDialog(final Activity activity, final String name, List<String> perms,
                             final int requestCode, final String... permissions) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("如果您不授权 " + name + "权限，可能会影响您的使用")
                .setPositiveButton("重新授权", (dialog, which) -> EasyPermissions.requestPermissions(activity,
                        "如果您不授权 " + name + "权限，可能会影响您的使用", requestCode, permissions))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
