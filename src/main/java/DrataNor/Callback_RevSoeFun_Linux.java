package DrataNor;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Default-convention twin of Callback_RevSoeFun_CS, for ReadData_Linux; soe points to soecount
 * SOE records laid end to end.
 */
public interface Callback_RevSoeFun_Linux extends Callback
{
    void RevSoeFun(Pointer soe, int soecount);
}
