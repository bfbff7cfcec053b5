/*
 * Callback type the native library calls through stdcall with one command-return record and its
 * status code.
 */
package DrataNor;

import com.sun.jna.Pointer;
import com.sun.jna.win32.StdCallLibrary;

public interface Callback_RevYkRetFun_CS extends StdCallLibrary.StdCallCallback
{
    /**
    *yk是YkWValue_CS结构类型，翻译时以指针代之，内容详见文档。
    */
    void RevYkRetFun(Pointer yk, int ykstatus);
}
