/*
 * Mirrors the native command record passed by reference to SendOrder_CS. getValue fills it from a
 * ReadData YkWValue, and setValueIndicate copies ykIndicate back. Its layout puts dblParam at 48,
 * charParCount at 8240, charParam at 8244 and Operator at 48244, which are the offsets the return
 * callbacks read.
 */
package DrataNor;

import ReadData.YkWValue;

import com.sun.jna.Structure;

import java.util.Calendar;

@Structure.FieldOrder({"ID", "Channel", "Module", "Index", "ykIndicate", "YkCommand", "Year", "Month", "Day", "Dayofweak", "Hour", "Minute", "Sec", "MSecond", "dblParCount", "dblParam", "charParCount", "charParam", "Operator"})
public class YkWValue_CS extends Structure
{
	public static class ByReference extends YkWValue_CS implements Structure.ByReference{}
	public static class ByValue extends YkWValue_CS implements Structure.ByValue{}
	
    public long ID;
    public long Channel;
    public int Module;
    public int Index;
    public int ykIndicate;
    public int YkCommand;
    public short Year;
    public byte Month;
    public byte Day;
    public byte Dayofweak;
    public byte Hour;
    public byte Minute;
    public byte Sec;
    public short MSecond;
    public int dblParCount;
    public double[] dblParam = new double[1024];

    public int charParCount;
    public byte[] charParam = new byte[40000];
    public byte[] Operator = new byte[256];
    public void getValue(YkWValue info)
    {
    	this.ID = info.ID;
    	this.Channel = info.Channel;
    	this.Module = info.Module;
    	this.Index = info.Index;
    	this.ykIndicate = info.ykIndicate;
    	// A null command leaves YkCommand as it was, which is 0 in a new structure.
    	if(info.YkCommand != null)
    	{
    		this.YkCommand = info.YkCommand.ordinal();
    	}
    	// Splits the Date into native fields; Calendar.MONTH is zero-based, so March (2) is stored
    	// as 3. A null time leaves the date fields unchanged.
    	if(info.OpTime != null)
    	{
	    	Calendar cal = Calendar.getInstance();
	    	cal.setTime(info.OpTime);
	    	this.Year = (short)cal.get(Calendar.YEAR);
	    	this.Month = (byte)(cal.get(Calendar.MONTH) + 1);
	    	this.Day = (byte)cal.get(Calendar.DATE);
	    	this.Dayofweak = (byte)cal.get(Calendar.DAY_OF_WEEK); //1是周日
	    	this.Hour = (byte)cal.get(Calendar.HOUR_OF_DAY);
	    	this.Minute = (byte)cal.get(Calendar.MINUTE);
	    	this.Sec = (byte)cal.get(Calendar.SECOND);
	    	this.MSecond = (short)cal.get(Calendar.MILLISECOND);
    	}
		// The native count equals the Java array length; more than 1024 doubles throws
		// ArrayIndexOutOfBoundsException partway through copying.
		if (info.dblParam != null)
		{
            this.dblParCount = info.dblParam.length;
			for (int i = 0; i < info.dblParam.length; i++)
			{
                this.dblParam[i] = info.dblParam[i];
			}
		}
        else
        {
            this.dblParCount = 0;
        }
		// Follows the same rule for characters, with a 40000-byte limit; entries past the count
		// keep their earlier contents.
		if (info.charParam != null)
		{
            this.charParCount = info.charParam.length;
			for (int i = 0; i < info.charParam.length; i++)
			{
                this.charParam[i] = info.charParam[i];
			}
		}
        else
        {
            this.charParCount = 0;
        }
		if (info.Operator != null)
		{
			// getBytes() uses the platform default charset. More than 256 encoded bytes throws,
			// and the rest of the buffer is zeroed so the name stays terminated.
			byte[] arr = info.Operator.getBytes();
			java.util.Arrays.fill(this.Operator, (byte)0);
			for (int i = 0; i < arr.length; i++)
			{
                this.Operator[i] = arr[i];
			}
		}
    }

    // Copies only ykIndicate from the structure back to the Java object.
    public void setValueIndicate(YkWValue info)
    {
    	info.ykIndicate = this.ykIndicate;
    }
}
