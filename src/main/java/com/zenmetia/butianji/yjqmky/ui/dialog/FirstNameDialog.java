/*
 * A centered, self-showing dialog that displays a title and a body text in a bold Song typeface
 * loaded from assets, with a close icon that dismisses it. Every constructor ends in initView,
 * which inflates the layout, fills and styles both text views, sizes the window to four fifths of
 * the screen width and calls show.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.global.MyApplication;

public class FirstNameDialog extends Dialog {

    /**
     * title and content are set only by the three-argument constructor, and the other constructors
     * leave them null when initView reads them.
     */
    private String title;
    private String content;

    public FirstNameDialog(@NonNull Context context) {
        this(context, -1);
    }

    public FirstNameDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialogWithoutBg);
        initView(context);
    }


    public FirstNameDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.MyDialogWithoutBg);
        // The fields are assigned before initView because initView copies them into the text views
        // straight away.
        this.title = title;
        this.content = content;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_name_first, null);

        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // The font is loaded from application assets each time a dialog is built and is applied to
        // both the title and the content.
        Typeface typeFace = Typeface.createFromAsset((MyApplication.context) .getAssets(),"fonts/FandolSong-Bold.otf");
        tv_title.setTypeface(typeFace);

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setTypeface(typeFace);
        // Two leading spaces are put in front of the body text.
        tv_content.setText("  " + content);
        iv_delete.setOnClickListener((v) -> {
            dismiss();
        });
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            //获得窗口的参数
            WindowManager.LayoutParams params = window.getAttributes();
            //获得手机宽高参数，使Dialog的宽度是屏幕宽度的4/5
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Integer math on the pixel width: a 1080-pixel display gives 1080 * 4 / 5 = 864.
            params.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //参数设置给dialog
            window.setWindowAnimations(R.style.myCenterDialogAnim);
            window.setAttributes(params);
        }
        show();
    }

}
