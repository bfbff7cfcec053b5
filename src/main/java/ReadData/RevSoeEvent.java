/*
 * Carries a batch of received SOE records to a RevSoeEventListener, and also keeps the source in
 * its own public field.
 */
package ReadData;

import java.util.EventObject;
import java.util.List;

/*
 * 接收SOE事件，SDK类传递数据并触发事件
 *
 */

public class RevSoeEvent extends EventObject{
    public List<SoeRValue> Soe;
    public Object source;

    public RevSoeEvent(Object source,List<SoeRValue> soe) {
        super(source);
        Soe = soe;
        this.source = source;
    }

}
