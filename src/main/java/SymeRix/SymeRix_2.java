package SymeRix;

import com.sun.jna.win32.StdCallLibrary;

/**
 * Windows binding using the stdcall convention; its methods must match WriteData_Linux one for
 * one.
 */
public interface SymeRix_2 extends StdCallLibrary
{
     int TestDllFun();
     int RegChannelInfo_CS(long MsgID ,byte[] ycslist,int ycscnt,byte[] yxslist,byte[] yxsvallist);
     int WriteOneYc(long MsgID ,int devid , YcWValue_CS.ByReference writeycvalue);
     int WriteOneYx(long MsgID ,int devid , YxWValue_CS.ByReference writeyxvalue);
}
