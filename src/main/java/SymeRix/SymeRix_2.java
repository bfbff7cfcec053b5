/*
 * Binds JNA with the stdcall convention to native calls for a test call, channel registration and
 * single-point Yc and Yx writes.
 */
package SymeRix;

import com.sun.jna.win32.StdCallLibrary;

public interface SymeRix_2 extends StdCallLibrary
{
     int TestDllFun();
     int RegChannelInfo_CS(long ChannelIdx ,byte[] ChannelName,int ModuleCount,byte[] ModuleName,byte[] ModuleEnable);
     int WriteOneYc(long ChannelIdx ,int ModuleIdx , YcWValue_CS.ByReference writeycvalue);
     int WriteOneYx(long ChannelIdx ,int ModuleIdx , YxWValue_CS.ByReference writeyxvalue);
}
