package done.webee.util.listener;

import android.content.Intent;

/**
 * listen the Activity.onActivityResult()
 */
public interface OnActivityResultListener {
    /**
     * listen the Activity.onActivityResult()
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
