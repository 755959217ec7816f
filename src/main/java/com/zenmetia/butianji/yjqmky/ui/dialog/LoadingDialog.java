/*
 * A small centered loading dialog, sized to its content with a fade animation, that the back key
 * can cancel but a touch outside cannot. It is not shown on construction, so callers call show and
 * dismiss themselves.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenmetia.butianji.yjqmky.R;

public class LoadingDialog extends  Dialog {

    public LoadingDialog(@NonNull Context context) {
        // themeResId is not used, because R.style.LoadingDialogStyle always applies.
        this(context, -1);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.LoadingDialogStyle);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        setCancelable(true); // 可以用“返回键”取消
        // Touches outside are ignored, so only the back key or a dismiss call can close the
        // indicator.
        setCanceledOnTouchOutside(false);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
//            获得窗口的参数
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
//            参数设置给dialog
            window.setWindowAnimations(R.style.myCenterDialogFadeAnim);
            window.setAttributes(params);
        }
    }
}
