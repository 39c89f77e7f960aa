// Stand-in for com.jzxiang:pickerview's OnDateSetListener: only what PackageDetailsActivity calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
