package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the CC component bus's CCUtil (com.billy.cc, not served): opens the activity a
 * call asks for, with the call's parameters as the intent's extras.
 */
public class CCUtil {

    public static void navigateTo(CC cc, Class<? extends Activity> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> param : cc.getParams().entrySet()) {
            Object value = param.getValue();
            if (value instanceof Parcelable) {
                extras.putParcelable(param.getKey(), (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(param.getKey(), (Serializable) value);
            }
        }
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
