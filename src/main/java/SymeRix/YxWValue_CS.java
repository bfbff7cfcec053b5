/*
 * Mirrors a native record that holds a point index, a type code, a one-byte state, a quality flag
 * and a timestamp split into calendar fields. WriteOneYx receives it through the ByReference
 * subclass, and fromValue fills it from Java values.
 */
package SymeRix;

import com.sun.jna.Structure;

import java.util.Calendar;
import java.util.Date;

@Structure.FieldOrder({"Index", "YxType", "Value", "q", "Year", "Month", "Day", "Dayofweak", "Hour", "Minute", "Sec", "MSecond"})
public class YxWValue_CS extends Structure
{
	
	public static class ByReference extends YxWValue_CS implements Structure.ByReference {}
	
	
       public int Index; //点索引
        public int YxType; //遥信类型
        public byte Value; //遥信值，1为true，0为false
        public short q; //质量标志
        public short Year;
        public byte Month;
        public byte Day; 
        public byte Dayofweak; 
        public byte Hour; 
        public byte Minute; 
        public byte Sec; 
        public short MSecond; 
        // Always sets YxType to 0 and stores the boolean as 1 or 0. A null time is swallowed by
        // the catch, which leaves the date fields unchanged.
        public void fromValue (int index,boolean value,short q, Date time)
        {
        	this.Index =index;	
        	this.YxType=0;
        	if (value)
        	{
        		this.Value=1;
        	}
        	else
        	{
        		this.Value=0;
        	}
        	this.q=q;
        	try
        	{
        		Calendar tmptime=Calendar.getInstance();
                tmptime.setTime(time);
                this.Year =(short)tmptime.get(Calendar.YEAR);    
                // The zero-based Calendar month gets 1 added, so December, returned as 11, is
                // stored as 12.
                this.Month =(byte)(tmptime.get(Calendar.MONTH)+1);
                this.Day  =(byte)tmptime.get(Calendar.DAY_OF_MONTH);
                this.Hour   = (byte)tmptime.get(Calendar.HOUR_OF_DAY);
                this.Minute = (byte)tmptime.get(Calendar.MINUTE);
                this.Sec    = (byte)tmptime.get(Calendar.SECOND);
                this.MSecond =   (short)tmptime.get(Calendar.MILLISECOND);
                // Calendar numbers weekdays from Sunday as 1 to Saturday as 7.
                this.Dayofweak = (byte)tmptime.get(Calendar.DAY_OF_WEEK);
        	}
        	catch (Exception | Error ex)
			{ 
				
			}
        }      
	public static class ByValue extends YxWValue_CS implements Structure.ByValue {}	
	
}
