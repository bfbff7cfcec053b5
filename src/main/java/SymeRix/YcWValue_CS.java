/*
 * Mirrors a native record that holds a point index, a double value, a quality flag and a timestamp
 * split into calendar fields. WriteOneYc receives it through the ByReference subclass, and
 * fromValue fills it from Java values.
 */
package SymeRix;

import com.sun.jna.Structure;

import java.util.Calendar;
import java.util.Date;

/**
 * JNA lays the fields out in exactly this order, so the order must match the native record.
 */
@Structure.FieldOrder({"Index", "Value", "q", "Year", "Month", "Day", "Dayofweak", "Hour", "Minute", "Sec", "MSecond"})
public class YcWValue_CS extends Structure
{
	
	public static class ByReference extends YcWValue_CS implements Structure.ByReference {}
	
	
       
        public int Index; //点索引
        public double Value; 
        public short q; //质量标志
        public short Year;
        public byte Month;
        public byte Day; 
        public byte Dayofweak; 
        public byte Hour; 
        public byte Minute; 
        public byte Sec; 
        public short MSecond; 
        // If time is null, setTime throws and the catch leaves the date fields as they were, which
        // is zero on a fresh instance.
        public void fromValue (int index,double value,short q, Date time)
        {
        	this.Index =index;	
        	this.Value=value;
        	this.q=q;
        	try
        	{
        		Calendar tmptime=Calendar.getInstance();
                tmptime.setTime(time);
                this.Year =(short)tmptime.get(Calendar.YEAR);    
                // Calendar months start at 0, so March comes back as 2 and is stored as 3.
                this.Month =(byte)(tmptime.get(Calendar.MONTH)+1);
                this.Day  =(byte)tmptime.get(Calendar.DAY_OF_MONTH);
                this.Hour   = (byte)tmptime.get(Calendar.HOUR_OF_DAY);
                this.Minute = (byte)tmptime.get(Calendar.MINUTE);
                this.Sec    = (byte)tmptime.get(Calendar.SECOND);
                this.MSecond =   (short)tmptime.get(Calendar.MILLISECOND);
                this.Dayofweak = (byte)tmptime.get(Calendar.DAY_OF_WEEK);
        	}
        	catch (Exception | Error ex)
			{ 
				
			}
        }        
        
        
	public static class ByValue extends YcWValue_CS implements Structure.ByValue {}	
	
}
