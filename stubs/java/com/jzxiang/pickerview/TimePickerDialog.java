// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview): a dialog fragment with a date
// picker, a time picker, 取消 and 确定; 确定 calls back with the picked time in milliseconds.
// Written from the app's calls.
package com.jzxiang.pickerview;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private int themeColor = 0xFFFFFFFF;
    private int normalColor = 0xFF999999;
    private int selectorColor = 0xFF000000;

    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout toolbar = new LinearLayout(getContext());
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(themeColor);
        Button cancelButton = new Button(getContext());
        cancelButton.setText("取消");
        cancelButton.setTextColor(normalColor);
        cancelButton.setOnClickListener(v -> dismiss());
        Button sureButton = new Button(getContext());
        sureButton.setText("确定");
        sureButton.setTextColor(selectorColor);
        sureButton.setOnClickListener(v -> sureClicked());
        View space = new View(getContext());
        toolbar.addView(cancelButton);
        toolbar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        toolbar.addView(sureButton);
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This stub builds the pickers from the platform DatePicker and TimePicker, unlike the
        // library, which draws its own wheels; so the wheel text colours from the Builder only
        // colour the two toolbar buttons here.
        datePicker = new DatePicker(getContext(), null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, pickerParams);
        root.addView(timePicker, new LinearLayout.LayoutParams(pickerParams));
        return root;
    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        if (callBack != null) {
            callBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        // The pickers here are the platform's, whose wheels always wrap; kept for the call chain.
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
