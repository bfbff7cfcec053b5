package DrataNor;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Default-convention twin of Callback_RevYkRetFun_CS, for ReadData_Linux; yk points to one native
 * command record.
 */
public interface Callback_RevYkRetFun_Linux extends Callback
{
    void RevYkRetFun(Pointer yk, int ykstatus);
}
