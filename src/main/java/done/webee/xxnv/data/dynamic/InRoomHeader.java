/*
 * A plain holder of public name and desc fields, without Gson or Parceler annotations.
 */
package done.webee.xxnv.data.dynamic;

public class InRoomHeader {

    public InRoomHeader() {
    }

    public String name;

    public String desc;
}
