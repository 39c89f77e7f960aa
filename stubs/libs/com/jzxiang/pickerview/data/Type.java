// Stand-in for com.jzxiang:pickerview's Type: only what PackageDetailsActivity calls; the stand-in dialog always picks hours and minutes.
package com.jzxiang.pickerview.data;

public enum Type {
    HOURS_MINS
}
