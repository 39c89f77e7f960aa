// Stand-in for com.github.florent37:singledateandtimepicker's picker view: PackageDetailsActivity only names the type.
package com.github.florent37.singledateandtimepicker;

/** Handed to DisplayListener callbacks; the stand-in dialog draws Android's DatePicker instead. */
public class SingleDateAndTimePicker {
}
