// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview): the callback that receives the
// picked date and time in milliseconds. Written from the app's calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
