package com.dravilia.utils;

import android.util.Log;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ErrorUtil {
    public ErrorUtil(){    }

    /**
     * Status 401 or the message "Error: new_login" both map to "Session closed". Otherwise a body
     * that is not JSON or lacks "message" yields the retry text.
     */
    public String handleError(ResponseBody responseBody, int code){
        try {
            JSONObject jsonObj = new JSONObject(responseBody.string());
            String message = jsonObj.getString("message");
            if(code== 401 || message.equals("Error: new_login")) {
                return "Session closed";
            }
            return message;
        }catch (Exception e){
            Log.e("error", e.toString());
            return code == 401 ? "Session closed" : "Something went wrong..Please retry "+e.toString();
        }
    }

    public String handleError(Throwable error){
        return error.getMessage();
    }
}
