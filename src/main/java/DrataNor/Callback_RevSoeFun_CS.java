/*
 * Callback type the native library calls through stdcall with a block of soecount event records.
 */
package DrataNor;

import com.sun.jna.Pointer;
import com.sun.jna.win32.StdCallLibrary;

public interface Callback_RevSoeFun_CS extends StdCallLibrary.StdCallCallback
{
    /**
     * soe是SoeRValue_CS结构类型，详见文档。
     */
    void RevSoeFun(Pointer soe, int soecount);
}
