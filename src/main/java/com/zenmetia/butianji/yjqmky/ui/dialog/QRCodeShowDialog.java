/*
 * Shows a centered dialog with a QR-code layout, sized to five sixths of the screen width, that
 * closes through its delete icon. Unlike the order and share dialogs, it does not show itself, so
 * the caller must call show().
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenmetia.butianji.yjqmky.R;

public class QRCodeShowDialog extends Dialog {
    public QRCodeShowDialog(@NonNull Context context) {
        this(context, -1);
    }

    public QRCodeShowDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        initView(context);
    }

    private void initView(Context context) {
        View mView = View.inflate(context, R.layout.dialog_qr_code_show, null);
        ImageView iv_delete = mView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(v -> dismiss());

        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Example: a 1080-pixel-wide display gives 1080 × 5 / 6 = 900 pixels; integer division
            // rounds any remainder down.
            params.width = wm.getDefaultDisplay().getWidth() * 5 / 6;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.myCenterDialogAnim);
            window.setAttributes(params);

        }

    }
}
