/*
 * Asks for confirmation in an AlertDialog and starts the call only on 拨打; 取消 just dismisses it.
 */
package cn.com.lorsatia.menpiao.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class DialogUtil {

    /**
     * 确认后拨打客服电话
     */
    public static void Dialog_Phone(final Context context) {
        // The builder needs a context that can host a dialog, such as an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("确认拨打客服电话吗？");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String number = "01000000000";
                // ACTION_CALL dials at once instead of opening the dialer, so it needs the
                // CALL_PHONE permission; the number is the fixed string above.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
