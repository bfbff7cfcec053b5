/*
 * Declares the same native entry points as DrataNor_2 through a plain JNA Library, with callback
 * parameters typed Callback_RevSoeFun_Linux and Callback_RevYkRetFun_Linux. It also carries its
 * own copies of the two decoding callbacks. Each callback reads its native record from a Pointer
 * at fixed byte offsets, builds SoeRValue or YkWValue objects and hands them to the listeners
 * added through its static method. These listener sets are separate from the ones in DrataNor_2,
 * so a listener must be added to the class whose callback instance was registered with the
 * library.
 */
package DrataNor;

import ReadData.ReadDataTypes;
import ReadData.RevSoeEvent;
import ReadData.RevSoeEventListener;
import ReadData.RevYkReturnEvent;
import ReadData.RevYkReturnEventListener;
import ReadData.SoeRValue;
import ReadData.YkWValue;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Same functions as DrataNor_2, but with the default calling convention instead of stdcall.
 */
public interface ReadData_Linux extends Library {

	 /**
    * 测试供应商动态库信息
    */
   int TestDllFun();
   /**
    * 初始化供应商动态库
    */
   void ReadData_Init();
   /**
    * 反初始化供应商动态库
    */
   void ReadData_Destroy();
   /**
    * 获取通道信息
    */
   byte GetChannelInfo_CS(long ChannelIdx, ChannelInfo_CS.ByReference pchannelinfo);
   /**
    * 根据厂站索引、模块索引读取该模块的遥测信息
    */
   int ReadModuleYc_CS(long ChannelIdx, int ModuleIdx, IntByReference count, YcRValue_CS[]  Allycs);
   /**
    * 根据厂站索引、模块索引读取该模块的遥信信息
    */
   int ReadModuleYx_CS(long ChannelIdx, int ModuleIdx , IntByReference count, YxRValue_CS[] Allyxs);
   /**
    * 根据厂站索引读取该厂站所有模块的遥测信息
    */
   int ReadChannelYc_CS(long ChannelIdx, IntByReference count, int[] ModuleYcCount, YcRValue_CS[]  ycValues);
   /**
    * 根据厂站索引读取该厂站所有模块的遥信信息
    */
   int ReadChannelYx_CS(long ChannelIdx, IntByReference count, int[] ModuleYxCount, YxRValue_CS[] yxValues);
   /**
    * 根据数据在数据库中的ID批量读取数据
    */
   int ReadAnyDatasID_CS(long[] ycIds, YcRValue_CS[] ycValues, int ycCount, long[] yxIds, YxRValue_CS[] yxValues, int yxCount);
   /**
    * 发送遥控或者功率因数调整命令
    */
   int SendOrder_CS(YkWValue_CS.ByReference ykOrder);
   /**
   * 注册soefunc函数到模块中，当注册后，模块会将返回的soe等信号给调用它的模块
   */
   int RegSoeRecFunc_CS(Callback_RevSoeFun_Linux soefunc);
   /**
   * 注册ykfunc函数到模块中，当注册后，模块会将返回的yk信号给调用它的模块
   */
   int RegYkReturnFunc_CS(Callback_RevYkRetFun_Linux ykfunc);
	
/**
 * Walks soecount records of 416 bytes each; record i begins at i * 416, so record 1 spans bytes
 * 416 to 831.
 */
class RevSoeFun_Realize implements Callback_RevSoeFun_Linux
{
   @Override
   public void RevSoeFun(Pointer soe, int soecount)
   {
       List<SoeRValue> soelist = new ArrayList<SoeRValue>();
       for(int i = 0; i < soecount; i++)
       {
           SoeRValue tmp = new SoeRValue();
           long[] longbuf = new long[1];
           int[] intbuf = new int[2];
           short[] shortbuf = new short[1];
           byte[] bytebuf = new byte[256];

           soe.read(0 + i * 416,longbuf , 0, 1);
           tmp.ID = longbuf[0];

           soe.read(8 + i * 416, intbuf, 0, 2);
           // Ordinal lookups: an out-of-range Kind or State throws, and no listener receives the
           // batch.
           tmp.Kind = ReadDataTypes.ESoeKind.values()[intbuf[0]];
           tmp.State = ReadDataTypes.ESoeState.values()[intbuf[1]];

           try
           {
               soe.read(16 + i * 416, shortbuf, 0, 1);
               // Bytes 18 to 23 of the record hold Month, Day, Dayofweak, Hour, Minute and Sec.
               // Dayofweak is not used, and Month minus one gives the zero-based Calendar month.
               soe.read(18 + i * 416, bytebuf, 0, 6);
               Calendar tmptime = Calendar.getInstance();
               tmptime.set(shortbuf[0], bytebuf[0] -1, bytebuf[1], bytebuf[3], bytebuf[4], bytebuf[5]);
               // Any exception or error while building the time is swallowed, which leaves ActTime
               // unset for that record only.
               soe.read(24 + i * 416, shortbuf, 0, 1);
               tmptime.set(Calendar.MILLISECOND, shortbuf[0]);
               tmp.ActTime = tmptime.getTime();
               
           }
           catch(Exception e)
           {

           }
           catch(Error e)
           {
           	
           }

           // OpCount is limited to 0..16, the size of the native OpValue array; a count of 0 skips
           // the read and leaves an empty array.
           soe.read(28 + i * 416, intbuf, 0, 1);
           if (intbuf[0] > 16)
               intbuf[0] = 16;
           else if (intbuf[0] < 0)
               intbuf[0] = 0;
           tmp.OpValue = new double[intbuf[0]];
           if(intbuf[0] > 0)
           {
           	soe.read(32 + i * 416, tmp.OpValue, 0, intbuf[0]);
           }

           // Offset 160 is 32 + 16 * 8, the end of the OpValue doubles.
           soe.read(160 + i * 416, bytebuf, 0, 256);
           try
           {
               tmp.Explain = new String(bytebuf, "UTF-8");
           }
           catch (UnsupportedEncodingException e)
           {
               e.printStackTrace();
           }
           soelist.add(tmp);

       }
       // Sends one notification per callback, carrying every record decoded from this call.
       notifies(soelist);

   }

   /**
    * One static set, shared across the instances of this class only.
    */
   private static Set<RevSoeEventListener> listener = new HashSet<RevSoeEventListener>();

   public static void AddRevSoeListener(RevSoeEventListener cel)
   {
       listener.add(cel);
   }

   protected void notifies(List<SoeRValue> soe)
   {
       RevSoeEventListener cel = null;
       Iterator<RevSoeEventListener> iterator = listener.iterator();

       while (iterator.hasNext())
       {
           cel = iterator.next();
           cel.fireRevSoeEvent(new RevSoeEvent(this, soe));
       }

   }
}

/**
 * Reads one command-return record with the offsets of YkWValue_CS: 48 + 1024 * 8 = 8240 and 8244 +
 * 40000 = 48244.
 */
class RevYkRetFun_Realize implements Callback_RevYkRetFun_Linux
{
   @Override
   public void RevYkRetFun(Pointer yk, int ykstatus)
   {
       YkWValue yktmp = new YkWValue();
       long[] longbuf = new long[2];
       int[] intbuf = new int[4];
       short[] shortbuf = new short[1];
       byte[] bytebuf = new byte[256];
       yk.read(0, longbuf, 0, 2);
       yktmp.ID = longbuf[0];
       yktmp.Channel = longbuf[1];

       yk.read(16, intbuf, 0, 4);
       yktmp.Module = intbuf[0];
       yktmp.Index = intbuf[1];
       yktmp.ykIndicate = intbuf[2];
       // An invalid command ordinal throws here, before the time and parameters are read.
       yktmp.YkCommand = ReadDataTypes.EYkCommand.values()[intbuf[3]];

       try
       {
           yk.read(32, shortbuf, 0, 1);
           yk.read(34, bytebuf, 0, 6);
           Calendar tmptime = Calendar.getInstance();
           // Decodes the date as the event records do; failures are ignored and OpTime stays
           // unset.
           tmptime.set(shortbuf[0], bytebuf[0] -1, bytebuf[1], bytebuf[3], bytebuf[4], bytebuf[5]);
           yk.read(40, shortbuf, 0, 1);
           tmptime.set(Calendar.MILLISECOND, shortbuf[0]);
           yktmp.OpTime = tmptime.getTime();
           
       }
       catch(Exception e)
       {

       }
       catch(Error e)
       {
       	
       }

       yk.read(44, intbuf, 0, 1);
       // Clamped to 0..1024, so the read stays within dblParam.
       if (intbuf[0] > 1024)
           intbuf[0] = 1024;
       else if (intbuf[0] < 0)
           intbuf[0] = 0;
       yktmp.dblParam = new double[intbuf[0]];
       if(intbuf[0] > 0)
       {
	       yk.read(48, yktmp.dblParam, 0, intbuf[0]);
       }

       yk.read(8240, intbuf, 0, 1);
       // Clamped to 0..40000, so the read stays within charParam.
       if (intbuf[0] > 40000)
           intbuf[0] = 40000;
       else if (intbuf[0] < 0)
           intbuf[0] = 0;
       yktmp.charParam = new byte[intbuf[0]];
       if(intbuf[0] > 0)
       {
       	yk.read(8244, yktmp.charParam, 0, intbuf[0]);
       }

       yk.read(48244, bytebuf, 0, 256);
       try
       {
           yktmp.Operator = new String(bytebuf, "UTF-8");
       }
       catch (UnsupportedEncodingException e)
       {
           e.printStackTrace();
       }

       // The status argument is an EYkRetStatus ordinal; an out-of-range value throws and no
       // listener is called.
       ReadDataTypes.EYkRetStatus sts = ReadDataTypes.EYkRetStatus.values()[ykstatus];

       notifies(yktmp, sts);

   }

   private static Set<RevYkReturnEventListener> listener = new HashSet<RevYkReturnEventListener>();

   public static void AddRevYkReturnEventListener(RevYkReturnEventListener ryrel)
   {
       listener.add(ryrel);
   }

   protected void notifies(YkWValue yk, ReadDataTypes.EYkRetStatus ykstatus)
   {
       RevYkReturnEventListener cel = null;
       Iterator<RevYkReturnEventListener> iterator = listener.iterator();

       while (iterator.hasNext())
       {
           cel = iterator.next();
           // Each listener gets its own event, wrapping the same YkWValue.
           cel.fireYkReturnEvent(new RevYkReturnEvent(this, yk, ykstatus));
       }

   }
}
}
