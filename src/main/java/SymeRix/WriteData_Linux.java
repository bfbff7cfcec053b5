package SymeRix;

import com.sun.jna.Library;

/**
 * Linux binding using the default C convention; keep its signatures identical to SymeRix_2.
 */
public interface WriteData_Linux extends Library
{
     int TestDllFun();
     int RegChannelInfo_CS(long ChannelIdx ,byte[] ChannelName,int ModuleCount,byte[] ModuleName,byte[] ModuleEnable);
     int WriteOneYc(long ChannelIdx ,int ModuleIdx , YcWValue_CS.ByReference writeycvalue);
     int WriteOneYx(long ChannelIdx ,int ModuleIdx , YxWValue_CS.ByReference writeyxvalue);
}
