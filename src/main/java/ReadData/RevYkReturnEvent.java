/*
 * Carries a yk command and its EYkRetStatus to a RevYkReturnEventListener, and also keeps the
 * source in its own public field.
 */
package ReadData;

import java.util.EventObject;

/*
 * 接收遥控事件，SDK类传递数据并触发事件
 *
 */

public class RevYkReturnEvent extends EventObject {
    public YkWValue Ykv;
    public ReadDataTypes.EYkRetStatus Ykstatus;
    public Object source;

    public RevYkReturnEvent(Object source,YkWValue ykv,ReadDataTypes.EYkRetStatus ykstatus) {
        super(source);
        Ykv = ykv;
        Ykstatus = ykstatus;
        this.source = source;
    }

}
