/*
 * Mirrors a native status-value record filled by ReadModuleYx_CS, ReadChannelYx_CS and
 * ReadAnyDatasID_CS; setValue converts it into a ReadData YxRValue.
 */
package DrataNor;

import ReadData.ReadDataTypes;
import ReadData.YxRValue;

import com.sun.jna.Structure;

import java.util.Calendar;

@Structure.FieldOrder({"YxType", "Value", "q", "Year", "Month", "Day", "Dayofweak", "Hour", "Minute", "Sec", "MSecond"})
public class YxRValue_CS extends Structure {
	public static class ByReference extends YxRValue_CS implements Structure.ByReference{}
	public static class ByValue extends YxRValue_CS implements Structure.ByValue{}
		
	    public int YxType; 
	    public byte Value; //0-分，1-合
	    public short q;
	    public short Year; 
	    public byte Month;
	    public byte Day;
	    public byte Dayofweak; //0-周日，1-周一
	    public byte Hour;
	    public byte Minute;
	    public byte Sec;
	    public short MSecond;

	 // Normalizes any nonzero native Value to 1, and a YxType at or above the number of EYxTpye
	 // constants falls back to yxOneBit. The time is built with a zero-based month, so a native 12
	 // becomes DECEMBER, and it stays unset if building it fails.
	 public void setValue(YxRValue info)
	 {   info.Value = Value != 0 ? (byte)1 : (byte)0;
	     info.q = q;
	     if (YxType < ReadDataTypes.EYxTpye.values().length)
	     {
	         info.YxType = ReadDataTypes.EYxTpye.values()[YxType];
	     }
	     else
	     {
	         info.YxType = ReadDataTypes.EYxTpye.yxOneBit;
	     }
	     try
	     {
	         Calendar tmptime = Calendar.getInstance();
	         tmptime.set(Year, Month -1, Day, Hour, Minute, Sec);
	         tmptime.set(Calendar.MILLISECOND, MSecond); 
	         info.Time = tmptime.getTime();
	     }
	     catch(Exception e)
	     {

	     }
	     catch(Error e)
	     {
	     	
	     }
	     

	 }
}
