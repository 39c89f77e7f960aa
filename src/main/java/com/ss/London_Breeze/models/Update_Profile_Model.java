package com.ss.London_Breeze.models;

import com.google.gson.annotations.SerializedName;

public class Update_Profile_Model {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("name")
        private String _$Name33;

        public String get_$Name33() {
            return _$Name33;
        }
    }
}
