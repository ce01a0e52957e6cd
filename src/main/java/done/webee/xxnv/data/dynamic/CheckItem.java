/*
 * A Data entry with a mutable checked flag, which starts as false.
 */
package done.webee.xxnv.data.dynamic;

public class CheckItem extends Data {

    public CheckItem() {
    }

    /**
     * 是否选中，默认都是没有选中
     */
    public boolean isChecked;
}
