/*
 * Static helpers that build and show dialogs and popup windows. Most helpers use MaterialDialog
 * builders, while the bottom dialog and the popup are built from plain Android classes. The
 * loading helpers work as a pair: showLoadingDialog returns the dialog, and the caller later
 * passes it to hideLoadingDialog.
 */
package com.jalretec.seller.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalretec.seller.Module.R;

/**
 * 对话框工具类
 */
public class DialogUtil {

    /**
     * 确定/取消对话框, 回调收到点击的按钮
     */
    public static void showNormalDialogPositive(Context context, String content, MaterialDialog.SingleButtonCallback callback) {
        // Delegates with a fixed default title, so both overloads show the same two-button layout.
        showNormalDialogPositive(context, "提示", content, callback);
    }

    public static void showNormalDialogPositive(Context context, String title, String content, MaterialDialog.SingleButtonCallback callback) {
        // onAny sends clicks on both buttons to one callback, which tells them apart by the
        // DialogAction it receives.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onAny(callback)
                .show();
    }

    /**
     * 验证码提示对话框, 取消键为联系客服
     */
    public static void showNormalDialogVCodePositive(Activity activity, String content, MaterialDialog.SingleButtonCallback callback) {
        // Both buttons reach the same callback, so the caller checks for the negative action to
        // start contacting customer service.
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(content)
                .positiveText("知道了")
                .negativeText("联系客服")
                .onAny(callback)
                .show();
    }

    /**
     * 只有确定键的提示对话框
     */
    public static void showNormalDialog(Activity activity, String title, String content) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(content)
                .positiveText("确定")
                .show();
    }

    public static Dialog showLoadingDialog(Activity activity, String content, boolean cancelable) {
        // progress(true, 0) makes the spinner indeterminate; the returned dialog is what
        // hideLoadingDialog needs later.
        return new MaterialDialog.Builder(activity)
                .content(content)
                .progress(true, 0)
                .cancelable(cancelable)
                .show();
    }

    public static void hideLoadingDialog(Dialog dialog) {
        // Null-safe and only dismisses a showing dialog, so it can be called after the dialog is
        // gone or was never created.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 底部弹出的对话框
     */
    public static Dialog showBottomDialog(Activity activity, View contentView) {
        // The bottom_dialog style supplies the look; the window settings below place it at the
        // bottom, full width, with its height wrapping the content.
        Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // getWindow can return null, so the layout is only adjusted when a window exists; the
        // dialog is shown either way.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    /**
     * 确认对话框: 确定键回调okListener, 取消键回调cancelListener
     */
    public static Dialog showDialog(Context context, String msg, String cancel, String ok, boolean cancelable,
                                    View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // autoDismiss(false) keeps the dialog open after a button click, so okListener and
        // cancelListener must dismiss it themselves through the returned dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(msg)
                .negativeText(cancel)
                .positiveText(ok)
                .cancelable(cancelable)
                .autoDismiss(false)
                .build();
        // Setting listeners directly on the action buttons takes over their click handling, so the
        // builder's callbacks are never used here.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(okListener);
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * 下拉弹出窗口, 由调用者决定显示位置
     */
    public static PopupWindow showPopWindow(View contentView) {
        // Despite the name, nothing is shown here: the caller must show the returned window, for
        // example with showAsDropDown. The true argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An opaque white background together with outside touchability lets a touch outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
