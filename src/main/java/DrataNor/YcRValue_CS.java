/*
 * Mirrors a native telemetry-value record filled by ReadModuleYc_CS, ReadChannelYc_CS and
 * ReadAnyDatasID_CS. setValue copies the values into a ReadData YcRValue and joins the split date
 * fields into one Date.
 */
package DrataNor;

import ReadData.YcRValue;

import com.sun.jna.Structure;

import java.util.Calendar;

@Structure.FieldOrder({"Value", "q", "Year", "Month", "Day", "Dayofweak", "Hour", "Minute", "Sec", "MSecond", "OrignalValue", "LastValidValue"})
public class YcRValue_CS extends Structure
{
	public static class ByReference extends YcRValue_CS implements Structure.ByReference{}
	public static class ByValue extends YcRValue_CS implements Structure.ByValue{}
	
    public double Value;
    public short q; //按位解析：以16为编号，第7位为是否置了置位，第9位是否置位
    public short Year;
    public byte Month; 
    public byte Day;
    public byte Dayofweak;//0-周日，1-周一
    public byte Hour;
    public byte Minute;
    public byte Sec;
    public short MSecond;
    public double OrignalValue;  //遥测原始值
    public double LastValidValue; //上一个时标内的最后一个遥测值

    // The native month is one-based and Calendar months are zero-based, so 1 becomes JANUARY;
    // Dayofweak is ignored. Any exception or error leaves info.Time unchanged, while the values
    // copied before it stay set.
    public void setValue(YcRValue info)
    {
        info.Value = Value;
        info.q = q;
        info.OrignalValue = OrignalValue;
        info.LastValidValue = LastValidValue;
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
