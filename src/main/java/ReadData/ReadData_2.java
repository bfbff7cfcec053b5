/*
 * Wraps a native read library and a native write library, loaded through JNA, behind one
 * process-wide instance. ReadData_Init picks the binding pair once: DrataNor_2 with SymeRix_2, or
 * ReadData_Linux with WriteData_Linux. The data methods then dispatch on EnvType to the matching
 * pair. Reads copy fixed-size native structure buffers into the caller's Java lists, while channel
 * registration and single-point writes go through the write library. ReadData_Init must succeed
 * before any data call, because the library fields stay null until then; SOE and yk return
 * callbacks are registered during init and reach the listeners added here.
 */
package ReadData;

import DrataNor.Callback_RevSoeFun_CS;
import DrataNor.Callback_RevSoeFun_Linux;
import DrataNor.Callback_RevYkRetFun_CS;
import DrataNor.Callback_RevYkRetFun_Linux;
import DrataNor.ChannelInfo_CS;
import DrataNor.DrataNor_2;
import DrataNor.ReadData_Linux;
import DrataNor.YcRValue_CS;
import DrataNor.YkWValue_CS;
import DrataNor.YxRValue_CS;

import SymeRix.SymeRix_2;
import SymeRix.WriteData_Linux;
import SymeRix.YcWValue_CS;
import SymeRix.YxWValue_CS;

import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReadData_2 {

    /**
     * Static, so the callback objects stay reachable while native code may call them; JNA
     * callbacks that get garbage-collected can no longer be invoked. Both pairs are created, but
     * only the pair matching EnvType is registered.
     */
    static private Callback_RevSoeFun_CS regsoe = new DrataNor_2.RevSoeFun_Realize();
    static private Callback_RevYkRetFun_CS regyk = new DrataNor_2.RevYkRetFun_Realize();
    static private Callback_RevSoeFun_Linux regsoe_linux = new ReadData_Linux.RevSoeFun_Realize();
    static private Callback_RevYkRetFun_Linux regyk_linux = new ReadData_Linux.RevYkRetFun_Realize();

    /**
     * The single shared instance; the private constructor prevents any others.
     */
    public static ReadData_2 Instance = new ReadData_2();
    private ReadData_2(){}

    private DrataNor_2 DrataNor_Instance=null;
    private SymeRix_2 SymeRix_Instance=null;
    private ReadData_Linux ReadData_Linux_Instance=null;
    private WriteData_Linux WriteData_Linux_Instance=null;

    /**
     * Only ReadData_Init sets this. 0 selects the DrataNor_2/SymeRix_2 bindings and 1
     * selects the Linux ones.
     */
    private int EnvType=0;//0:windows 1:linux

    /**
     * Set only after a full successful init; once true, ReadData_Init returns true at once without
     * loading again.
     */
    private boolean inited = false;

    public int TestDllFun(){
        return 1;
    }

    /**
     * Each library path is dllpath concatenated directly with the file name, so dllpath needs its
     * trailing separator, e.g. "/home/hz3000/" + "lib_demo.so". Returns false, with inited still
     * false, if either load yields null.
     */
    public boolean ReadData_Init(String dllpath,String readDataName,String writeDataName)
    {
        if(inited == true) return true;
        // Only the read library name decides the platform: after trimming and lowercasing, a name
        // ending in "so", such as "lib_demo.so", sets EnvType to 1; any other name keeps 0.
        if(readDataName.trim().toLowerCase().endsWith("so")){
            EnvType=1;
        }
        if(EnvType==0){

            DrataNor_Instance = Native.loadLibrary(dllpath+readDataName, DrataNor_2.class);
            SymeRix_Instance = Native.loadLibrary(dllpath+writeDataName, SymeRix_2.class);

            if(DrataNor_Instance==null || SymeRix_Instance==null)
                return false;

            // Both callbacks are registered before the native ReadData_Init runs, and the Linux
            // branch keeps the same order.
            DrataNor_Instance.RegSoeRecFunc_CS(regsoe);
            DrataNor_Instance.RegYkReturnFunc_CS(regyk);

            DrataNor_Instance.ReadData_Init();

            inited = true;
            return true;

        }
        else{
            ReadData_Linux_Instance = Native.loadLibrary(dllpath+readDataName, ReadData_Linux.class);
            WriteData_Linux_Instance = Native.loadLibrary(dllpath+writeDataName, WriteData_Linux.class);

            if(ReadData_Linux_Instance==null || WriteData_Linux_Instance==null)
                return false;

            ReadData_Linux_Instance.RegSoeRecFunc_CS(regsoe_linux);
            ReadData_Linux_Instance.RegYkReturnFunc_CS(regyk_linux);

            ReadData_Linux_Instance.ReadData_Init();

            inited = true;
            return true;
        }
    }

    /**
     * Registers the channel with modules named InfoModule1 to InfoModuleN, all enabled; here a
     * nonzero native result means success.
     */
    public boolean RegistChannel(long channelIndex,String ChannelName,int moduleCount)
    {

        // The name's bytes, in the platform default charset, go into a zero-filled 256-byte
        // buffer, and the unused bytes stay zero.
        byte[] channelname = new byte[256]  ;
        byte[] copycbyte = ChannelName.getBytes();
        for(int i=0;i<copycbyte.length;i++){
            channelname[i]=copycbyte[i];
        }
        // Module names occupy 128 slots of 256 bytes each, with module i starting at byte i*256;
        // for example, i = 2 puts "InfoModule3" at offset 512. The first moduleCount enable flags
        // are set to 1.
        byte[] modulename = new byte[256*128]  ;
        byte[] moduleEnable = new byte[128]  ;
        for(int i=0;i<moduleCount;i++){
            moduleEnable[i]=1;
            String moduleName = "InfoModule"+(i+1);
            copycbyte = moduleName.getBytes();
            for(int j=0;j<copycbyte.length;j++){
                modulename[i*256+j]=copycbyte[j];
            }
        }

        int ret=0;
        if(EnvType==0){
            ret = SymeRix_Instance.RegChannelInfo_CS(channelIndex, channelname, moduleCount, modulename, moduleEnable);
        }
        else{
            ret = WriteData_Linux_Instance.RegChannelInfo_CS(channelIndex,channelname,moduleCount,modulename,moduleEnable);
        }

        if(ret!=0) return true;
        else return false;
    }

    /**
     * Packs the value, its quality (narrowed to short) and its timestamp into a native structure;
     * a nonzero native result means success.
     */
    public boolean WriteOneYc( long channelIndex, int moduleIndex, int pointIndex,double val, int q, Date time )
    {
        YcWValue_CS.ByReference yc = new YcWValue_CS.ByReference();
        yc.fromValue(pointIndex, val, (short)q, time);
        int ret=0;
        if(EnvType==0){
            ret=SymeRix_Instance.WriteOneYc(channelIndex, moduleIndex, yc);
        }
        else{
            ret = WriteData_Linux_Instance.WriteOneYc(channelIndex, moduleIndex, yc);
        }
        if(ret!=0) return true;
        else return false;
    }

    /**
     * Follows the same flow as WriteOneYc for a boolean point.
     */
    public boolean WriteOneYx(long channelIndex, int moduleIndex, int pointIndex, boolean val, int q, Date time)
    {
        YxWValue_CS.ByReference yx = new YxWValue_CS.ByReference();
        yx.fromValue(pointIndex, val, (short)q, time);
        int ret=0;
        if(EnvType==0){
            ret = SymeRix_Instance.WriteOneYx(channelIndex, moduleIndex, yx);
        }
        else{
            ret = WriteData_Linux_Instance.WriteOneYx(channelIndex, moduleIndex, yx);
        }
        if(ret!=0) return true;
        else return false;
    }

    public void ReadData_Destroy()
    {
        if(EnvType==0)
            DrataNor_Instance.ReadData_Destroy();
        else
            ReadData_Linux_Instance.ReadData_Destroy();
    }

    /**
     * Copies into the caller's chinfo only when the native call returns nonzero; otherwise chinfo
     * is untouched. The read methods below use the opposite rule, where zero means success.
     */
    public boolean GetChannelInfo(long ChannelIdx,ChannelInfo chinfo)
    {
        ChannelInfo_CS.ByReference chinfocs = new ChannelInfo_CS.ByReference();
        byte ret=0;
        if(EnvType==0)
            ret = DrataNor_Instance.GetChannelInfo_CS(ChannelIdx, chinfocs);
        else
            ret = ReadData_Linux_Instance.GetChannelInfo_CS(ChannelIdx, chinfocs);
        if(ret != 0){
            chinfocs.setValue(chinfo);
            return true;
        }
        else return false;
    }

    /**
     * The native side fills a contiguous 5000-structure buffer and reports the count through
     * yccount_CS, and only that many entries are converted. Value is cleared and refilled only on
     * a zero result, so on rdFail it keeps its old contents.
     */
    public ReadDataTypes.EReadDataRet ReadModulelYc(long ChannelIdx, int ModuleIndx, List<YcRValue> Value)
    {
        YcRValue_CS[] value_CS=(YcRValue_CS[])new YcRValue_CS().toArray(5000);
        IntByReference yccount_CS = new IntByReference();
        int ret = 0;
        if(EnvType==0)
            ret = DrataNor_Instance.ReadModuleYc_CS(ChannelIdx, ModuleIndx, yccount_CS, value_CS);
        else
            ret = ReadData_Linux_Instance.ReadModuleYc_CS(ChannelIdx, ModuleIndx, yccount_CS, value_CS);
        if(ret==0){
            Value.clear();
            int yccount = yccount_CS.getValue();
            for(int j=0;j<yccount;j++){
                YcRValue tmp = new YcRValue();
                value_CS[j].setValue(tmp);
                Value.add(tmp);
            }
            return ReadDataTypes.EReadDataRet.rdSuccess;
        }
        return ReadDataTypes.EReadDataRet.rdFail;
    }


    /**
     * Follows the same flow as ReadModulelYc for digital points.
     */
    public ReadDataTypes.EReadDataRet ReadModulelYx(long ChannelIdx, int ModuleIndx, List<YxRValue> Value )
    {
        YxRValue_CS[] value_CS=(YxRValue_CS[])new YxRValue_CS().toArray(5000);
        IntByReference yxcount_CS = new IntByReference();
        int ret=0;
        if(EnvType==0)
            ret = DrataNor_Instance.ReadModuleYx_CS(ChannelIdx, ModuleIndx, yxcount_CS, value_CS);
        else
            ret = ReadData_Linux_Instance.ReadModuleYx_CS(ChannelIdx, ModuleIndx, yxcount_CS, value_CS);
        if(ret==0){
            Value.clear();
            int yxcount = yxcount_CS.getValue();
            for(int j=0;j<yxcount;j++){
                YxRValue tmp = new YxRValue();
                value_CS[j].setValue(tmp);
                Value.add(tmp);
            }
            return ReadDataTypes.EReadDataRet.rdSuccess;
        }
        return ReadDataTypes.EReadDataRet.rdFail;
    }

    /**
     * Buffers are sized for 128 modules of 5000 points each. yccount[i] receives module i's count,
     * and module i's values start at slot i*5000, so module 2, point 3 is slot 10003. One inner
     * list is added per module, including empty ones.
     */
    public ReadDataTypes.EReadDataRet ReadChannelYc(long ChannelIdx, List<List<YcRValue> > Value ){
        IntByReference modulecount_CS = new IntByReference();
        int[] yccount = new int[128];//暂不支持超过128个模块
        YcRValue_CS[] value_CS=(YcRValue_CS[])new YcRValue_CS().toArray(128*5000);
        int ret=0;
        if(EnvType==0)
            ret = DrataNor_Instance.ReadChannelYc_CS(ChannelIdx, modulecount_CS, yccount, value_CS);
        else
            ret = ReadData_Linux_Instance.ReadChannelYc_CS(ChannelIdx, modulecount_CS, yccount, value_CS);
        if(ret==0){
            Value.clear();
            int modulecount = modulecount_CS.getValue();
            for(int i=0;i<modulecount;i++){
                Value.add(new ArrayList<ReadData.YcRValue>());
                for(int j=0;j<yccount[i];j++){
                    YcRValue tmp = new YcRValue();
                    value_CS[i * 5000 + j ].setValue(tmp);
                    Value.get(i).add(tmp);
                }
            }
            return ReadDataTypes.EReadDataRet.rdSuccess;
        }
        return ReadDataTypes.EReadDataRet.rdFail;
    }

    /**
     * Digital counterpart of ReadChannelYc, with the same 128-by-5000 layout.
     */
    public ReadDataTypes.EReadDataRet ReadChannelYx(long ChannelIdx, List<List<YxRValue>> Value )
    {
        IntByReference modulecount_CS = new IntByReference();
        int[] yxcount = new int[128];//暂不支持超过128个模块
        YxRValue_CS[] value_CS=(YxRValue_CS[])new YxRValue_CS().toArray(128*5000);
        int ret = 0;
        if(EnvType==0)
            ret = DrataNor_Instance.ReadChannelYx_CS(ChannelIdx, modulecount_CS, yxcount, value_CS);
        else
            ret = ReadData_Linux_Instance.ReadChannelYx_CS(ChannelIdx, modulecount_CS, yxcount, value_CS);
        if(ret==0){
            Value.clear();
            int modulecount = modulecount_CS.getValue();
            for(int i=0;i<modulecount;i++){
                Value.add(new ArrayList<ReadData.YxRValue>());
                for(int j=0;j<yxcount[i];j++){
                    YxRValue tmp = new YxRValue();
                    value_CS[i * 5000 + j].setValue(tmp);
                    Value.get(i).add(tmp);
                }
            }
            return ReadDataTypes.EReadDataRet.rdSuccess;
        }
        return ReadDataTypes.EReadDataRet.rdFail;
    }

    /**
     * Each value buffer has one slot per ID, and result j comes from slot j, so each list lines up
     * with its ID array.
     */
    public ReadDataTypes.EReadDataRet ReadAnyDatasID(long[] YcID, List<YcRValue> YcV, long[] YxID, List<YxRValue> YxV )
    {
        YcRValue_CS[] ycvalue_CS=null;
        YxRValue_CS[] yxvalue_CS=null;
        // A null ID array becomes an empty one, passed with count 0 together with a one-element
        // buffer.
        if(YcID==null){
            YcID= new long[0];
            ycvalue_CS=(YcRValue_CS[])new YcRValue_CS().toArray(1);
        }
        else
            ycvalue_CS=(YcRValue_CS[])new YcRValue_CS().toArray(YcID.length);

        if(YxID==null){
            YxID = new long[0];
            yxvalue_CS=(YxRValue_CS[])new YxRValue_CS().toArray(1);
        }
        else
            yxvalue_CS=(YxRValue_CS[])new YxRValue_CS().toArray(YxID.length);

        int ret =0;
        if(EnvType==0)
            ret = DrataNor_Instance.ReadAnyDatasID_CS(YcID, ycvalue_CS, YcID.length, YxID, yxvalue_CS, YxID.length);
        else
            ret = ReadData_Linux_Instance.ReadAnyDatasID_CS(YcID, ycvalue_CS, YcID.length, YxID, yxvalue_CS, YxID.length);
        if(ret==0){
            int idcount = YcID.length;
            // A list is cleared and refilled only when its ID array is non-empty; for null or
            // empty IDs the caller's list keeps its old contents even on rdSuccess.
            if(idcount>0){
                YcV.clear();
                for(int j=0;j<idcount;j++){
                    YcRValue tmp = new YcRValue();
                    ycvalue_CS[j].setValue(tmp);
                    YcV.add(tmp);
                }
            }

            idcount = YxID.length;
            if(idcount>0){
                YxV.clear();
                for(int j=0;j<idcount;j++){
                    YxRValue tmp = new YxRValue();
                    yxvalue_CS[j].setValue(tmp);
                    YxV.add(tmp);
                }
            }
            return ReadDataTypes.EReadDataRet.rdSuccess;
        }
        return ReadDataTypes.EReadDataRet.rdFail;
    }


    /**
     * YkV goes to getValue before the native call and to setValueIndicate after a successful one.
     * A nonzero result is used directly as an EYkRetStatus ordinal; for example, 2 gives
     * yrsChannelErr.
     */
    public ReadDataTypes.EYkRetStatus SendOrder( YkWValue YkV)
    {
        YkWValue_CS.ByReference  yk = new YkWValue_CS.ByReference();
        yk.getValue(YkV);
        int ret=0;
        if(EnvType==0)
            ret = DrataNor_Instance.SendOrder_CS(yk);
        else
            ret = ReadData_Linux_Instance.SendOrder_CS(yk);
        if(ret == 0){
            yk.setValueIndicate(YkV);
            return ReadDataTypes.EYkRetStatus.yrsSuccess;
        }
        else return ReadDataTypes.EYkRetStatus.values()[ret];
    }

    /**
     * Call this after ReadData_Init: before init EnvType is 0, so the listener would go to the
     * DrataNor_2 callback even on Linux.
     */
    public void AddRevSoeListener( RevSoeEventListener rsel )
    {
        if(EnvType==0)
            DrataNor_2.RevSoeFun_Realize.AddRevSoeListener(rsel);
        else
            ReadData_Linux.RevSoeFun_Realize.AddRevSoeListener(rsel);
    }


    /**
     * Follows the same EnvType dispatch and call-order rule as AddRevSoeListener.
     */
    public void AddRevYkReturnEventListener(RevYkReturnEventListener ryrel){
        if(EnvType==0)
            DrataNor_2.RevYkRetFun_Realize.AddRevYkReturnEventListener(ryrel);
        else
            ReadData_Linux.RevYkRetFun_Realize.AddRevYkReturnEventListener(ryrel);
    }
}
