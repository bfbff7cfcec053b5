/*
 * Mirrors the native event record, 416 bytes with natural alignment; RevSoeFun in DrataNor_2 and
 * ReadData_Linux reads its field offsets directly from a Pointer.
 */
package DrataNor;

import ReadData.YkWValue;

import com.sun.jna.Structure;

@Structure.FieldOrder({"ID", "Kind", "State", "Year", "Month", "Day", "Dayofweak", "Hour", "Minute", "Sec", "MSecond", "OpCount", "OpValue", "Explain"})
public class SoeRValue_CS extends Structure
{
	public static class ByReference extends SoeRValue_CS implements Structure.ByReference{}
	public static class ByValue extends SoeRValue_CS implements Structure.ByValue{}
	
    public long ID;//ID 是该条SOE在SOE列表中的ID
    public int Kind;
    public int State;
    public short Year;
    public byte Month; 
    public byte Day;
    public byte Dayofweak;//0-周日，1-周一
    public byte Hour;
    public byte Minute;
    public byte Sec;
    public short MSecond;
    public int OpCount;
    // Fixed at 16 doubles; OpCount says how many are meaningful, and the callbacks clamp it to
    // this size.
    public double[] OpValue = new double[16];
    public byte[] Explain = new byte[256];
    
    public void getValue(YkWValue info)
    {
    	
    }
}
