package SymeRix;

import com.sun.jna.Library;

/**
 * Linux binding using the default C convention; keep its signatures identical to SymeRix_2.
 */
public interface WriteData_Linux extends Library
{
     int TestDllFun();
     int RegChannelInfo_CS(long MsgID ,byte[] ycslist,int ycscnt,byte[] yxslist,byte[] yxsvallist);
     int WriteOneYc(long MsgID ,int devid , YcWValue_CS.ByReference writeycvalue);
     int WriteOneYx(long MsgID ,int devid , YxWValue_CS.ByReference writeyxvalue);
}
