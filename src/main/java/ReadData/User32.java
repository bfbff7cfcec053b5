/*
 * Maps two functions of the Windows User32 library through JNA's stdcall interface, loaded once
 * into INSTANCE.
 */
package ReadData;

import com.sun.jna.Native;
import com.sun.jna.win32.StdCallLibrary;

public interface User32 extends StdCallLibrary {
//1.定义接口User32，直接继承于StdCallLibrary接口。
User32 INSTANCE = Native.loadLibrary("User32",User32.class);
//2.在接口里定义的方法，其实就是在动态链接库中的方法的映射
 int GetDesktopWindow();
//注意：接口里面的方法，其参数类型可以和动态链接库中的不同。
//下面的参数 Rect继承了Structure
 int GetWindowRect(int hWnd, Rect rect);
}
