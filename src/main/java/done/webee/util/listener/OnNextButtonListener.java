package done.webee.util.listener;

/**
 * "点击下一步"的监听器
 */
public interface OnNextButtonListener {

    /**
     * 点击完成后的执行方法
     */
    public void onNextButtonClick();

}
