/*
 * Static helpers for the soft keyboard, whitespace stripping, Base64 file and image handling, the
 * app's system settings page, notification checks and posting, and runtime permission checks. The
 * helpers share no state apart from the app name, which is read once when the class loads and used
 * as the notification channel name. Several helpers reach the application through App rather than
 * through the context passed in. I/O and reflection failures are printed and turned into null or
 * false results instead of being thrown.
 */
package com.dalribex.mebikeapp.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalribex.mebikeapp.base.App;
import com.qq.e.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemUtils {
    /**
     * Read from the string resources when the class loads; used as the notification channel's
     * visible name.
     */
    private static final String appName = ResourceUtils.getString(R.string.app_name);

    public static void showSoftInput2(Activity activity, EditText et_input) {
        // The field takes focus before the keyboard is asked for, so the keyboard opens on it.
        et_input.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_input, InputMethodManager.SHOW_IMPLICIT);

    }

    public static String removeWhitespace(String str) {
        if (str != null) {
            // The alternation lets \s* match any run of whitespace, so "a b\n\tc" becomes "abc". A
            // null input gives "" rather than null.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            String after = m.replaceAll("");
            return after;
        }
        return "";
    }

    public static boolean saveBase64Image(String stringImage) {
        // The decoded bytes are written unchanged as a .jpg under the "mebike" folder of external
        // storage.
        byte[] b = Base64.decode(stringImage, Base64.DEFAULT);
        File pictureFile = new File(Environment.getExternalStorageDirectory(), "mebike");
        // mkdir creates only this last folder and its result is not checked; if the folder is
        // missing, the write below fails and the method returns false.
        if (!pictureFile.exists()) {
            pictureFile.mkdir();
        }
        // Naming by the current millisecond gives each save its own file.
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(pictureFile, name);
        boolean result = FileUtils.writeBytes(file, b);
        if (result) {
            try {
                // A failed copy into the media store is only logged; the method still returns
                // true, because the file itself was written.
                MediaStore.Images.Media.insertImage(App.getAppContext().getContentResolver(), file.getAbsolutePath(), name, null);
                LogUtils.log("图片保存成功啦");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                LogUtils.log("图片保存失败！！");
            }
            // The scan broadcast asks the media scanner to index the saved file as well.
            App.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            FileCleaner.clean(pictureFile);
            return true;
        }
        // False only when writing the decoded bytes failed.
        return false;
    }

    public static void hideSoftInput(Activity activity, View editTextView) {
        InputMethodManager systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window supplies the token, and no flags are passed.
        systemService.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
    }

    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start from a non-activity context such as the
        // application.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 9) {
            // From API 9 on, the app's details screen opens for a URI of the form package:<name>.
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (apiLevel <= 8) {
            // Older levels target the settings app's details activity by class name and pass the
            // package as an extra.
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    public static String encodePathToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream inputStream = null;
        String data = null;
        try {
            inputStream = new FileInputStream(path);
            // For a FileInputStream, available() gives the bytes left in the file, and the buffer
            // is sized to that.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            // Base64.DEFAULT inserts line breaks, so the result spans several lines for larger
            // files.
            data = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null for an empty path, or when opening or reading fails.
        return data;
    }

    /**
     * Works like encodePathToBase64 but takes a File. It returns null for a null file or on
     * IOException, and closes the stream whenever it was opened.
     */
    public static String encodeFileToBase64(File file) {
        if (file == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String data = Base64.encodeToString(buffer, Base64.DEFAULT);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static LayoutInflater getLayoutInflater() {
        Context context = App.getInstance();
        // Uses the App singleton rather than a caller's context, and gives null when that instance
        // is not set.
        return context != null ? (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow(int op, int uid, String package) and the OP_POST_NOTIFICATION
            // constant are reached through reflection; any lookup or call failure ends in false.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored and the constant's int value
            // is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Notifications count as enabled only when the op mode for this uid and package is
            // MODE_ALLOWED.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showNotification(Context mContext, String notifyTitle, String notifyContext, Class clazz) {
        if (mContext == null) {
            return;
        }
        String CHANNEL_ID = "com.dalribex.mebikeCommonNotification";
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // From Android O on, a notification needs a channel. The channel is created on every call,
        // and creating an existing id again keeps the importance it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(mContext.getApplicationContext(), CHANNEL_ID);
            createNotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW, notificationManager);
        } else {
            builder = new NotificationCompat.Builder(mContext.getApplicationContext());
        }
        builder.setSmallIcon(com.dalribex.mebike.R.mipmap.ic_launcher);
        // A custom layout replaces the standard content, and only notifyContext is placed in it,
        // in title_notify.
        RemoteViews remoteViews = new RemoteViews("com.dalribex.mebike", com.dalribex.mebike.R.layout.layout_notify);
        remoteViews.setTextViewText(com.dalribex.mebike.R.id.title_notify, notifyContext);
        builder.setContent(remoteViews);
        // PendingIntent 点击通知后所跳转的页面
        builder.setContentIntent(createContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0,mContext,clazz));
        builder.setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        Notification notification = builder.build();
        // This assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The tag and id are fixed, so each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(CHANNEL_ID, 7, notification);
    }

    public static PendingIntent createContentIntent(int flags, Context context,Class clazz) {
        Intent intent = new Intent(context, clazz);
        // Request code 1 is used for every target class.
        return PendingIntent.getActivity(context, 1, intent, flags);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(String CHANNEL_ID, String appName, int importance, NotificationManager notificationManager) {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, appName, importance);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static boolean hasPermission(Context context, String permission) {
        // runtime permissions only exist from Android M on; older versions grant at install time
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Any result other than PERMISSION_GRANTED, including denial, gives false.
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
