/*
 * Mirrors the native channel-information record, so JNA can fill it when it is passed by reference
 * to GetChannelInfo_CS. setValue then converts it into a ReadData ChannelInfo. It turns the status
 * integers into enum constants by ordinal, decodes the byte buffers as UTF-8 and splits the packed
 * module-name block into one string per module. The field order and the fixed array sizes define
 * the native memory layout.
 */
package DrataNor;

import ReadData.ChannelInfo;
import ReadData.ReadDataTypes;

import com.sun.jna.Structure;

import java.io.UnsupportedEncodingException;

@Structure.FieldOrder({"ChannelIdx", "ChannelName", "ChannelStatus", "ModuleCount", "ModuleName", "ModuleEnable", "ModuleStatus", "SrvName", "IpAddr"})
public class ChannelInfo_CS extends Structure
{
	public static class ByReference extends ChannelInfo_CS implements Structure.ByReference {}
	public static class ByValue extends ChannelInfo_CS implements Structure.ByValue{}
	
    // A Java long is 64 bits, so the native channel index occupies 8 bytes at the start of the
    // record.
    public long ChannelIdx; 
    public byte[] ChannelName = new byte[256];
    public int ChannelStatus;
    public int ModuleCount;
    // Holds 128 module names packed back to back, 256 bytes each; moduleToString cuts out one
    // slot.
    public byte[] ModuleName = new byte[128 * 256];
    public byte[] ModuleEnable = new byte[128];
    public int[] ModuleStatus = new int[128];
    public byte[] SrvName = new byte[256];
    public byte[] IpAddr = new byte[24];
    
    public void setValue(ChannelInfo info)
    {
    	info.ChannelIdx = ChannelIdx;
        try
        {
            info.ChannelName = new String(this.ChannelName, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Ordinal lookup: a ChannelStatus of 0 maps to the first EChannelStatus constant, and a
        // value outside the enum's range throws.
        info.ChannelStatus = ReadDataTypes.EChannelStatus.values()[ChannelStatus];
        info.ModuleCount = this.ModuleCount;
        info.ModuleName = new String[info.ModuleCount]; //每个String对象的默认值为null,所以注意下面，每个string开头均创建String对象
        info.ModuleStatus = new ReadDataTypes.EModuleStatus[info.ModuleCount];
        info.ModuleEnable = new boolean[info.ModuleCount]; //boolean默认值为false
        // Every index below ModuleCount reads the 128-slot native arrays, so ModuleCount must lie
        // between 0 and 128.
        for (int i = 0; i < info.ModuleCount; i++)
        {
            info.ModuleName[i] = moduleToString(this.ModuleName, i);
            info.ModuleStatus[i] = ReadDataTypes.EModuleStatus.values()[ModuleStatus[i]];
            // A nonzero byte maps to true (enabled), a zero byte to false.
            info.ModuleEnable[i] = ModuleEnable[i] != 0;
 
        }
        try
        {
            info.SrvName = new String(this.SrvName, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        try
        {
            info.IpAddr = new String(this.IpAddr, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        
    }
    
    // Copies the 256-byte slot for one module and decodes it as UTF-8; for index 2 that is source
    // bytes 512 through 767. If decoding fails, it returns the empty string.
    private String moduleToString(byte[] source, int index)
    {
        byte[] tmp = new byte[256];
        int lower = index * 256;
        for (int i = 0; i < 256; i++)
        {
            tmp[i] = source[lower + i];
        }
        String ret = "";
        try
        {
            ret = new String(tmp, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return ret;
    }
}
